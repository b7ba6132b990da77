/*
 * Sets up Universal Image Loader for the app and offers bitmap helpers for compressing, saving and
 * downsampling images. Static fields build a shared loader configuration and a set of display
 * options, and the loader singleton is initialized with that configuration when the class loads.
 * initImageLoader can later tear the singleton down and reinitialize it with a configuration that
 * caches to a given directory. The compression helpers re-encode a bitmap as JPEG at falling
 * quality until it fits about 30 KB, then either return the bytes or write a file and signal a
 * Handler. getSmallBitmap reads only the image bounds first, then decodes with a sample size from
 * calculateInSampleSize.
 */
package com.teldera.FengRuiNong.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.config.Config;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUitl {

    /**
     * Built from the external storage root at class load. ILCFT below reads this field, so it must
     * stay declared above ILCFT, because static fields initialize in text order.
     */
    public static File cacheDir = new File(android.os.Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + "/fengruinong/imageCache/");// 缓存图片路径


    //Android-Universal-Image-Loader的配置管理类：ImageLoaderConfiguration
    public static ImageLoaderConfiguration ILCFT = new ImageLoaderConfiguration.Builder(Config.mContext)
            .threadPoolSize(3)// 线程池内加载的数量
            .tasksProcessingOrder(QueueProcessingType.FIFO)
            .denyCacheImageMultipleSizesInMemory()
            .threadPriority(1)
            .memoryCache(new WeakMemoryCache())//使用弱引用将bitmap对象存入内存
            .memoryCacheSize(3 * 1024 * 1024)
            .memoryCacheSizePercentage(13)
            .diskCache(new UnlimitedDiscCache(cacheDir))//本地硬盘
            .diskCacheSize(50 * 1024 * 1024)
            .diskCacheFileCount(1000)
            .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())//将保存的时候的URI名称用HASHCODE加密
            .imageDownloader(new BaseImageDownloader(Config.mContext))
            .imageDecoder(new BaseImageDecoder(false))
            .defaultDisplayImageOptions(DisplayImageOptions.createSimple())//默认图片显示配置
            .writeDebugLogs()//打印调试日志
            .build();


    /**
     * Set during class loading by calling getImageLoader, which reads ILCFT, so this must come
     * after ILCFT. ILCFT is built from Config.mContext, so that context has to be set before this
     * class is first used.
     */
    public static ImageLoader mImageLoader = getImageLoader();

    /**
     * 圆角，小图片
     */
    public static DisplayImageOptions optionCircle = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.moren_zhengfangxing)//设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.mipmap.moren_zhengfangxing)//设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.mipmap.moren_zhengfangxing)//设置图片加载/解码过程中错误时候显示的图片
            .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)//设置图片以如何的编码方式显示
            .cacheInMemory(true)//设置下载的图片是否缓存在内存中
            .considerExifParams(true)//是否考虑JPEG图像EXIF参数（旋转，翻转）
            .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
            .displayer(new RoundedBitmapDisplayer(5))
            .build();

    /**
     * 圆角，大图片
     */
    public static DisplayImageOptions optionCircle20 = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.moren_zhengfangxing)//设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.mipmap.moren_zhengfangxing)//设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.mipmap.moren_zhengfangxing)//设置图片加载/解码过程中错误时候显示的图片
            .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)//设置图片以如何的编码方式显示
            .cacheInMemory(false)//设置下载的图片是否缓存在内存中
            .considerExifParams(true)//是否考虑JPEG图像EXIF参数（旋转，翻转）
            .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
            .displayer(new RoundedBitmapDisplayer(40))
            .build();

    /**
     * 圆角，头像
     */
    public static DisplayImageOptions optionCircle1 = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.moren_zhengfangxing)//设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.mipmap.moren_zhengfangxing)//设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.mipmap.moren_zhengfangxing)//设置图片加载/解码过程中错误时候显示的图片
            .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)//设置图片以如何的编码方式显示
            .cacheInMemory(false)//设置下载的图片是否缓存在内存中
            .considerExifParams(true)//是否考虑JPEG图像EXIF参数（旋转，翻转）
            .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
            .displayer(new RoundedBitmapDisplayer(90))
            .build();

    /**
     * 方形
     */
    public static DisplayImageOptions optionPublic = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.moren_changfangxing)//设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.mipmap.moren_changfangxing)//设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.mipmap.moren_changfangxing)//设置图片加载/解码过程中错误时候显示的图片
            .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)//设置图片以如何的编码方式显示
            .cacheInMemory(true)//设置下载的图片是否缓存在内存中
            .considerExifParams(true)//是否考虑JPEG图像EXIF参数（旋转，翻转）
            .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
            .build();

    /**
     * 方形圆角
     */
    public static DisplayImageOptions optionRound = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.moren_zhengfangxing)//设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.mipmap.moren_zhengfangxing)//设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.mipmap.moren_zhengfangxing)//设置图片加载/解码过程中错误时候显示的图片
            .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)//设置图片以如何的编码方式显示
            .cacheInMemory(true)//设置下载的图片是否缓存在内存中
            .considerExifParams(true)//是否考虑JPEG图像EXIF参数（旋转，翻转）
            .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
            .build();

    /**
     * Same settings as optionCircle1 apart from the placeholder image: a 90 px corner radius and
     * no memory caching, so redisplays are read back from the disk cache rather than from memory.
     */
    public static DisplayImageOptions friendList = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.contact_moren)//设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.mipmap.contact_moren)//设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.mipmap.contact_moren)//设置图片加载/解码过程中错误时候显示的图片
            .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)//设置图片以如何的编码方式显示
            .cacheInMemory(false)//设置下载的图片是否缓存在内存中
            .considerExifParams(true)//是否考虑JPEG图像EXIF参数（旋转，翻转）
            .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
            .displayer(new RoundedBitmapDisplayer(90))
            .build();

    /**
     * 环信好友列表
     */
    public static DisplayImageOptions optionFriend = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ease_default_avatar)//设置图片在下载期间显示的图片
            .showImageForEmptyUri(R.drawable.ease_default_avatar)//设置图片Uri为空或是错误的时候显示的图片
            .showImageOnFail(R.drawable.ease_default_avatar)//设置图片加载/解码过程中错误时候显示的图片
            .cacheOnDisk(true)//设置下载的图片是否缓存在SD卡中
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)//设置图片以如何的编码方式显示
            .cacheInMemory(false)//设置下载的图片是否缓存在内存中
            .considerExifParams(true)//是否考虑JPEG图像EXIF参数（旋转，翻转）
            .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
            .displayer(new RoundedBitmapDisplayer(5))
            .build();

    /**
     * 使用universalImageLoader框架，获取ImageLoader实例对象
     *
     * @return
     */
    public static ImageLoader getImageLoader() {
        // ImageLoader is a process-wide singleton. Because of the isInited check, only the first
        // call applies ILCFT. Later calls, including calls after initImageLoader has reconfigured
        // the singleton, return the instance with whatever configuration it already has.
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited())//防止重复加载
            imageLoader.init(ILCFT);
        return imageLoader;
    }


    /**
     * 改变头像缓存
     *
     * @param context
     * @param imageLoader
     * @param filePath
     * @return
     */
    public static ImageLoader initImageLoader(Context context,
                                              ImageLoader imageLoader, String filePath) {
        // Works on the same singleton as getImageLoader and mImageLoader, so reconfiguring here
        // changes image loading across the whole app.
        imageLoader = ImageLoader.getInstance();
        // Destroying first is required because the library ignores init on an instance that
        // already has a configuration. Destroy also stops its running tasks.
        if (imageLoader.isInited())
            imageLoader.destroy();
        // The new configuration caches to filePath with MD5-based file names and LIFO order,
        // unlike the FIFO, hash-code-named setup in ILCFT.
        imageLoader.init(initImageLoaderConfig(context, filePath));

        return imageLoader;
    }

    /**
     * 设置缓存
     *
     * @param context
     * @param path
     * @return
     */
    public static ImageLoaderConfiguration initImageLoaderConfig(
            Context context, String path) {

        // Memory cache size comes from getMemoryCacheSize, one eighth of the app's memory class.
        // Thread priority is Thread.NORM_PRIORITY - 2, which is 3.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                // 设置当前线程的优先级 Thread.NORM_PRIORITY - 2
                .threadPoolSize(3)
                // 线程池内加载的数量
                .memoryCacheSize(getMemoryCacheSize(context))
                // 内存缓存
                .denyCacheImageMultipleSizesInMemory()
                // 默认true禁止在内存中缓存多种大小的UIL图像.
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                // md5加密存储文件名
                .discCache(new UnlimitedDiscCache(new File(path)))
                .tasksProcessingOrder(QueueProcessingType.LIFO)//设置图片下载和显示的工作队列
                .build();
        return config;
    }

    /**
     * 获取内存缓存
     *
     * @param context
     * @return
     */
    public static int getMemoryCacheSize(Context context) {
        int memoryCacheSize;
        // API levels below 5 fall back to a fixed 2 MB.
        if (Build.VERSION.SDK_INT >= 5) {
            ActivityManager am = ((ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE));
            // getMemoryClass returns megabytes, and the division happens before scaling. A 64 MB
            // class gives 64 / 8 = 8, then 8 * 1024 * 1024 = 8388608 bytes. A 20 MB class gives 2
            // MB, because 20 / 8 truncates to 2.
            memoryCacheSize = am.getMemoryClass() / 8 * 1024 * 1024;
        } else {
            memoryCacheSize = 2 * 1024 * 1024;
        }
        return memoryCacheSize;
    }

    /**
     * 保存广告图片
     * @param mBitmap
     */
    public static void saveBitmap(Bitmap mBitmap) {

        // Writing only happens when external storage is mounted; otherwise the call does nothing
        // and reports nothing.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {

            File sdCardDir = new File(Config.AD_PHOTO);
            if(!sdCardDir.exists()){
                sdCardDir.mkdirs();
            }
            // The file name is fixed, so each call overwrites the previous ad image in the same
            // folder.
            File file = new File(Config.AD_PHOTO, "ad" + ".jpg");

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // Encodes as JPEG at quality 90. If the stream could not be opened, fos stays null
                // and the flush and close below are skipped.
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 压缩Bitmap，返回字节流
     * @param src
     * @return
     */
    public static byte[] BitmapToBytes60(Bitmap src) {

        // A null bitmap yields null rather than an empty array, so callers must check for it.
        if (src == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A single pass at fixed quality 60 with no size target, unlike compressImage.
        src.compress(Bitmap.CompressFormat.JPEG, 60, out);
        return out.toByteArray();
    }


    /**
     * 图片质量压缩返回字节流
     * @param image
     * @return
     */
    public static byte[] compressImage(Bitmap image) {
        int temp = 90;
        int size = 0;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Worked example: if quality 100 gives 120 KB, the loop re-encodes at 90 (say 70 KB), then
        // at 80 (say 45 KB), then at 70 (say 29 KB). It then stops and returns the quality-70
        // bytes.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩
        // Every pass re-encodes the original bitmap rather than the previous output, so the losses
        // don't stack. Quality runs 100, then 90, 80, and so on, until the result is at most 30
        // KB or quality 0 has been used.
        while (true){
            // Sizes are truncated to whole kilobytes, so anything under 31744 bytes counts as 30
            // and ends the loop. If even quality 0 is above 30 KB, temp becomes -10 and the
            // quality-0 bytes are returned.
            size = baos.toByteArray().length / 1024;
            if (size > 30 && temp >= 0) {
                baos.reset(); // 清空 baos
                image.compress(Bitmap.CompressFormat.JPEG, temp, baos);//这里压缩options%， 把压缩后的数据存放到baos中
                temp -= 10;
            }else {
                break;
            }
        }
        //1M = 1024kb

        return baos.toByteArray();
    }

    /**
     * 图片质量压缩，保存到file
     * @param image
     */
    public static void compressImageToFile(Bitmap image, File file , final Handler handler) {
        // Any existing file is removed before the new data is written.
        if(file.exists()){
            file.delete();
        }
        int temp = 90;
        int size = 0;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩
        while (true){
            // This is the same step-down as compressImage: quality 100, then 90, 80, and so on,
            // until the size reaches 30 KB or less, or quality 0 has been used. Re-encoding
            // always starts from the source bitmap.
            size = baos.toByteArray().length / 1024;
            if (size > 30 && temp >= 0) {
                baos.reset(); // 清空 baos
                image.compress(Bitmap.CompressFormat.JPEG, temp, baos);//这里压缩options%， 把压缩后的数据存放到baos中
                temp -= 10;
            }else {
                break;
            }
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();

            // The Handler gets what = 10086 only after the write and close succeed. If writing
            // throws, the exception is printed and no message is sent, so a caller waiting on this
            // message receives nothing.
            Message message = new Message();
            message.what = 10086;

            handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes again in case the write threw before the close inside the try block.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 把图片变成Bitmap对象
     * @param path
     * @return
     */
    public static Bitmap getSmallBitmap(String path) {
        // The first pass decodes bounds only: with inJustDecodeBounds set, BitmapFactory fills
        // outWidth and outHeight without allocating pixels.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The target box is 480 wide by 800 high; calculateInSampleSize picks the reduction
        // factor.
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        // The second pass decodes pixels at the reduced size. It returns null if the file can't be
        // decoded.
        return BitmapFactory.decodeFile(path, options);
    }


    /**
     * 计算图片采样率，避免OOM
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Reads the dimensions that a bounds-only decode stored in options, so that decode must
        // run first.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Images already within the requested size keep a factor of 1, so they are neither shrunk
        // nor enlarged.
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // Keeps the smaller of the two rounded ratios, which shrinks the image less. Example:
            // a 3000 x 4000 image against 480 x 800 gives heightRatio round(5.0) = 5 and
            // widthRatio round(6.25) = 6, so the factor is 5. Rounding can push a side below its
            // target: a height of 1240 gives round(1.55) = 2 and a decoded height of 620.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

}
