package com.teldera.FengRuiNong.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.teldera.FengRuiNong.config.NewConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stamps a photo with the current time and the coordinates where it was taken, for the grid work
 * records.
 */
public class WatermarkSettings {

    /**
     * Draws the time and the coordinates in the lower left corner of the photo at path and saves
     * the result as NewConfig.WALTER_PHOTO + name + ".jpg". A photo that cannot be read is returned
     * unchanged as a File of path.
     */
    public static File savaWaterparkFile(Context context, String path, String name, String lat, String lng) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1920) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inMutable = true;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return new File(path);
        }
        Bitmap bitmap = source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        float textSize = Math.max(bitmap.getWidth() / 30f, 12f);
        paint.setTextSize(textSize);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        String place = "经度:" + lng + " 纬度:" + lat;
        float x = textSize / 2;
        canvas.drawText(place, x, bitmap.getHeight() - textSize / 2, paint);
        canvas.drawText(time, x, bitmap.getHeight() - textSize * 1.8f, paint);

        File dir = new File(NewConfig.WALTER_PHOTO);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            MyLog.d("watermark save failed: " + e);
            return new File(path);
        }
        return file;
    }
}
