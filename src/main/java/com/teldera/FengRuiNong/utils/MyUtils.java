package com.teldera.FengRuiNong.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.NullBean;
import com.teldera.FengRuiNong.config.NewConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

/**
 * General helpers: the server's answer envelope, text checks, date formatting, screen sizes,
 * images, timers and small system actions.
 *
 * Answer envelope: {"result":"0","msg":"...","data":...}; "result" "0" is success and "msg" is the
 * text to show.
 *
 * Date helpers: the plain ones take a Date; the ones ending in "Add" take the server's Unix time
 * in seconds as a string (the "000" that makes milliseconds is added here). A time text that is
 * not a number is shown as it came.
 */
public class MyUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Timer timer;

    // ============================== answer envelope ==============================

    /**
     * True when the answer's "result" is "0".
     */
    public static boolean isSuccess(JsonObject object) {
        return "0".equals(getResult(object));
    }

    /**
     * The answer's "result" as a string, "" when there is none.
     */
    public static String getResult(JsonObject object) {
        if (object == null) {
            return "";
        }
        JsonElement result = object.get("result");
        if (result == null || result.isJsonNull()) {
            return "";
        }
        return result.isJsonPrimitive() ? result.getAsString() : result.toString();
    }

    /**
     * Shows the answer's "msg" as a toast; an answer without one shows nothing.
     */
    public static void showMsg(Context context, JsonObject object) {
        if (object == null) {
            return;
        }
        JsonElement msg = object.get("msg");
        if (msg != null && !msg.isJsonNull()) {
            ToastUtils.showToast(context, msg.getAsString());
        }
    }

    // ============================== text checks ==============================

    /**
     * True for text that is not null, not blank and not the word "null".
     */
    public static boolean isString(String str) {
        return str != null && !str.trim().isEmpty() && !"null".equals(str.trim());
    }

    /**
     * True for a text that is a number (a chart value); "12", "0" and "3.5" pass, "" and "abc" do
     * not.
     */
    public static boolean isValue(String value) {
        if (!isString(value)) {
            return false;
        }
        try {
            Double.parseDouble(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * A mainland mobile number: 11 digits starting with 1 and a second digit 3 to 9.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile.trim());
    }

    /**
     * True when the text is not empty and all its characters are Chinese (CJK ideographs or the
     * middle dot of names such as 阿依·买买提).
     */
    public static boolean isChinese(String str) {
        return str != null && Pattern.matches("^[\\u4e00-\\u9fa5·]+$", str.trim());
    }

    // ============================== dates ==============================

    private static String format(String pattern, Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Formats the Unix time in seconds given as text; text that is no number comes back as it is.
     */
    private static String formatSeconds(String pattern, String seconds) {
        if (seconds == null) {
            return "";
        }
        try {
            return format(pattern, new Date(Long.parseLong(seconds.trim()) * 1000L));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    public static String getDateFormateY(Date date) {
        return format("yyyy", date);
    }

    public static String getDateFormateYM(Date date) {
        return format("yyyy-MM", date);
    }

    public static String getDateFormateYMD(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static String getDateFormateYMDHM(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    public static String getDateFormateMDHM(Date date) {
        return format("MM-dd HH:mm", date);
    }

    public static String getDateFormateHM(Date date) {
        return format("HH:mm", date);
    }

    public static String getDateFormateHMS(Date date) {
        return format("HH:mm:ss", date);
    }

    /**
     * Seconds to "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDateFormate(String seconds) {
        return formatSeconds("yyyy-MM-dd HH:mm:ss", seconds);
    }

    public static String getDateFormateYMAdd(String seconds) {
        return formatSeconds("yyyy-MM", seconds);
    }

    public static String getDateFormateYMDAdd(String seconds) {
        return formatSeconds("yyyy-MM-dd", seconds);
    }

    /**
     * Seconds to "yyyy/MM/dd".
     */
    public static String getDateFormateYMDAdd2(String seconds) {
        return formatSeconds("yyyy/MM/dd", seconds);
    }

    /**
     * Seconds to "yyyy年MM月dd日".
     */
    public static String getDateFormateYMDAdd3(String seconds) {
        return formatSeconds("yyyy年MM月dd日", seconds);
    }

    public static String getDateFormateYMDHMAdd(String seconds) {
        return formatSeconds("yyyy-MM-dd HH:mm", seconds);
    }

    public static String getDateFormateMDHMAdd(String seconds) {
        return formatSeconds("MM-dd HH:mm", seconds);
    }

    public static String getDateFormateMDADD(String seconds) {
        return formatSeconds("MM-dd", seconds);
    }

    public static String getDateFormateHMAdd(String seconds) {
        return formatSeconds("HH:mm", seconds);
    }

    /**
     * Reads a date text ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd") or a Unix time
     * in seconds; null when it is neither.
     */
    public static Date strToDate(String str) {
        if (str == null) {
            return null;
        }
        String s = str.trim();
        if (s.matches("\\d{9,}")) {
            return new Date(Long.parseLong(s) * 1000L);
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                format.setLenient(false);
                return format.parse(s);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    /**
     * The date text in the given pattern as milliseconds since 1970, as text; "" when it does not
     * match the pattern.
     */
    public static String date2TimeStamp(String date, String pattern) {
        if (date == null) {
            return "";
        }
        try {
            return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" text to Unix time in seconds, as text; "" when it does not match.
     */
    public static String getStringToDate(String date) {
        String millis = date2TimeStamp(date, "yyyy-MM-dd HH:mm:ss");
        return millis.isEmpty() ? "" : String.valueOf(Long.parseLong(millis) / 1000L);
    }

    /**
     * How long ago a moment was: "刚刚", "N分钟前", "N小时前", "N天前" (under 30 days), else the
     * date "yyyy-MM-dd".
     */
    private static String ago(long millis) {
        long diff = System.currentTimeMillis() - millis;
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            return diff / minute + "分钟前";
        } else if (diff < day) {
            return diff / hour + "小时前";
        } else if (diff < 30 * day) {
            return diff / day + "天前";
        }
        return format("yyyy-MM-dd", new Date(millis));
    }

    /**
     * A moment given as milliseconds since 1970 (as text) shown as how long ago it was; text that
     * is no number comes back as it is.
     */
    public static String getTimeFormatStamp(String millis) {
        if (millis == null) {
            return "";
        }
        try {
            return ago(Long.parseLong(millis.trim()));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    /**
     * A duration in seconds as "HH:mm:ss".
     */
    public static String getTimeFormatStamp(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * A server time (a date text or Unix seconds, see strToDate) shown as how long ago it was;
     * anything else comes back as it is.
     */
    public static String getTimeFormatText(String time) {
        Date date = strToDate(time);
        return date == null ? (time == null ? "" : time) : ago(date.getTime());
    }

    /**
     * The current month, 1 to 12.
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * The first day of the current month, "yyyy-MM-dd".
     */
    public static String getMonthStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return getDateFormateYMD(calendar.getTime());
    }

    /**
     * The last day of the current month, "yyyy-MM-dd".
     */
    public static String getMonthEnd() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return getDateFormateYMD(calendar.getTime());
    }

    // ============================== screen and views ==============================

    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int px2dip(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    /**
     * Width of the app's window in pixels.
     */
    public static int getWindowWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height of the app's window in pixels.
     */
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the whole screen in pixels, system bars included.
     */
    public static int getScreenHeight(Context context) {
        return getScreenSize(context)[1];
    }

    /**
     * Width and height of the whole screen in pixels.
     */
    public static int[] getScreenSize(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (manager != null) {
            manager.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * Height of the status bar in pixels, 0 when the system does not say.
     */
    public static int calcStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The view's height: its laid-out height, or the height it measures to when it has not been
     * laid out yet.
     */
    public static int getViewHieght(View view) {
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }

    /**
     * Width in pixels of the text drawn at the given size in sp.
     */
    public static float getTextWidth(Context context, String text, int sp) {
        Paint paint = new Paint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
        return paint.measureText(text == null ? "" : text);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True when the activity is gone or going, so no UI work should start for it.
     */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * An image for the live room's like effect: one of the given drawables, picked at random, that
     * rises from the bottom centre of its RelativeLayout parent with a little sideways drift while
     * it grows and fades, and then takes itself out of the parent.
     */
    public static ImageView getAnimationImageView(Context context, List<Integer> res, Random random) {
        final ImageView imageView = new ImageView(context);
        if (res != null && !res.isEmpty()) {
            imageView.setImageResource(res.get(random.nextInt(res.size())));
        }
        int size = dp2px(context, 40);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageView.setLayoutParams(params);

        AnimationSet set = new AnimationSet(true);
        float drift = (random.nextFloat() - 0.5f) * 2f;
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, drift,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -0.8f));
        set.addAnimation(new ScaleAnimation(0.6f, 1.2f, 0.6f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(2500 + random.nextInt(1000));
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removing a view inside its own animation callback is not allowed, so it is posted.
                imageView.post(() -> {
                    if (imageView.getParent() instanceof android.view.ViewGroup) {
                        ((android.view.ViewGroup) imageView.getParent()).removeView(imageView);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        imageView.setAnimation(set);
        set.start();
        return imageView;
    }

    // ============================== images and files ==============================

    /**
     * JPEG bytes of the bitmap, of at most 32 KB (WeChat's limit for a share thumbnail): the quality
     * is lowered step by step, and the image scaled down when that is not enough. A null bitmap
     * gives an empty array.
     */
    public static byte[] compressImage(Bitmap bitmap) {
        if (bitmap == null) {
            return new byte[0];
        }
        final int limit = 32 * 1024;
        Bitmap current = bitmap;
        while (true) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 100;
            current.compress(Bitmap.CompressFormat.JPEG, quality, out);
            while (out.size() > limit && quality > 10) {
                quality -= 10;
                out.reset();
                current.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            if (out.size() <= limit || current.getWidth() <= 16 || current.getHeight() <= 16) {
                return out.toByteArray();
            }
            current = Bitmap.createScaledBitmap(current, current.getWidth() / 2, current.getHeight() / 2, true);
        }
    }

    /**
     * The view drawn into a bitmap of its laid-out size.
     */
    public static Bitmap loadBitmapFromView(View view) {
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(android.graphics.Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap as a JPEG in the photo folder (NewConfig.DIRECTORY_PHOTO) and announces it to
     * the gallery. Returns 2 when saved, 1 when the bitmap is null, -1 when writing failed.
     */
    public static int saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return 1;
        }
        File dir = new File(NewConfig.DIRECTORY_PHOTO);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            MyLog.d("save image failed: " + e);
            return -1;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return 2;
    }

    /**
     * Keeps the splash ad image at NewConfig.AD_PATH for the next start.
     */
    public static void saveAdBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        File file = new File(NewConfig.AD_PATH);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            MyLog.d("save ad image failed: " + e);
        }
    }

    /**
     * Hands the video on for upload or sending, calling back on the calling thread: onOk with the
     * path of the file to use, or onError when there is no such file. This build has no video
     * transcoder, so the file is passed on as recorded, not re-encoded.
     */
    public static void compressVideo(Context context, String path, int duration, VideoProcessorCallBack callBack) {
        if (path != null && new File(path).isFile()) {
            callBack.onOk(path);
        } else {
            MyLog.d("compressVideo: no video file at " + path + " (duration " + duration + ")");
            callBack.onError();
        }
    }

    /**
     * The content Uri of the video file at path in the media store, or a file Uri when the store
     * does not list it.
     */
    public static Uri getMediaUriFromPath(Context context, String path) {
        Uri mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(mediaUri, null,
                MediaStore.Video.Media.DATA + "=?", new String[]{path}, null);
        Uri uri = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                uri = Uri.withAppendedPath(mediaUri, String.valueOf(id));
            }
            cursor.close();
        }
        return uri != null ? uri : Uri.fromFile(new File(path));
    }

    /**
     * Size of a file in bytes, 0 when it does not exist.
     */
    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0;
    }

    /**
     * Total size in bytes of the files under the folder.
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * A byte count as text with a unit, e.g. "0K", "12.50KB", "3.20MB", "1.05GB".
     */
    public static String getFormatSize(double size) {
        double kilo = size / 1024;
        if (kilo < 1) {
            return "0K";
        }
        double mega = kilo / 1024;
        if (mega < 1) {
            return new BigDecimal(kilo).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double giga = mega / 1024;
        if (giga < 1) {
            return new BigDecimal(mega).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(giga).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }

    /**
     * Deletes the files under the folder at path, and the folder itself too when deleteThisPath.
     */
    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath || !file.isDirectory()) {
            file.delete();
        }
    }

    // ============================== device and system ==============================

    /**
     * The phone's maker as the system reports it (Build.MANUFACTURER), e.g. "Xiaomi", "HUAWEI";
     * "" when unknown.
     */
    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Registers a receiver for the app's own broadcasts so that other apps cannot reach it:
     * not exported from API 33, below that guarded by the app's signature-level permission.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone)));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Plays the default notification sound for a new message.
     */
    public static void notice(Context context) {
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = RingtoneManager.getRingtone(context.getApplicationContext(), uri);
        if (ringtone != null) {
            ringtone.play();
        }
    }

    /**
     * Straight-line distance in metres between two points given in degrees.
     */
    public static double getDistance2(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * 6378137.0;
    }

    // ============================== timing ==============================

    /**
     * Runs callBack on the main thread after the given number of seconds.
     */
    public static void delay(int seconds, MyCallBack callBack) {
        MAIN.postDelayed(callBack::onDelay, seconds * 1000L);
    }

    /**
     * Starts the shared timer: callBack runs on the main thread every period milliseconds until
     * closeTimer. A running timer is replaced.
     */
    public static void loadStart(long period, TimerCallBack callBack) {
        closeTimer();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                MAIN.post(callBack::onTimer);
            }
        }, period, period);
    }

    public static void closeTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Lets go of what MyUtils keeps between calls (the shared timer), for a screen that is closing.
     */
    public static void setNull() {
        closeTimer();
    }

    // ============================== chat and speech ==============================

    /**
     * The action of a chat command message from its body's text, which the chat SDK writes as
     * cmd:"action" (its stand-in as cmd::action:).
     */
    public static String paseCmd(String body) {
        if (body == null) {
            return "";
        }
        String s = body.trim();
        if (s.startsWith("cmd:")) {
            s = s.substring(4);
        }
        while (s.startsWith(":")) {
            s = s.substring(1);
        }
        while (s.endsWith(":")) {
            s = s.substring(0, s.length() - 1);
        }
        if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            s = s.substring(1, s.length() - 1);
        }
        return s;
    }

    /**
     * The text of an iFlytek dictation result: the first candidate word ("cw"[0]."w") of each
     * segment of "ws", joined. A result that is not such JSON gives "".
     */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            JsonArray words = object.getAsJsonArray("ws");
            if (words == null) {
                return "";
            }
            for (JsonElement word : words) {
                JsonArray candidates = word.getAsJsonObject().getAsJsonArray("cw");
                if (candidates != null && candidates.size() > 0) {
                    JsonElement w = candidates.get(0).getAsJsonObject().get("w");
                    if (w != null && !w.isJsonNull()) {
                        text.append(w.getAsString());
                    }
                }
            }
        } catch (RuntimeException e) {
            MyLog.d("parseIatResult: " + e);
        }
        return text.toString();
    }

    // ============================== callbacks ==============================

    public interface MyCallBack {
        void onDelay();
    }

    public interface TimerCallBack {
        void onTimer();
    }

    public interface VideoProcessorCallBack {
        void onOk(String path);

        void onError();
    }

    /**
     * Placeholder rows for a list that has no data of its own yet: count empty items.
     */
    public static List<NullBean> getTestBeans(int count) {
        List<NullBean> beans = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            beans.add(new NullBean());
        }
        return beans;
    }

    /**
     * The image shown in placeholder rows: the app's default head image.
     */
    public static int getTestImg() {
        return R.mipmap.morentouxiang;
    }
}
