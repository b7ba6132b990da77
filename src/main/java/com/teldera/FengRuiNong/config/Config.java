/*
 * Collects app-wide settings in static fields: server base addresses, endpoint URLs built from
 * them, fixed web page links, local storage paths, a few flags and a shared Context. It extends
 * EaseConstant, so the inherited constants can also be reached through Config. All values are
 * computed during static initialisation, including ROOT_PATH, which asks Environment for the
 * external storage directory when the class loads, and the paths built under it.
 */
package com.teldera.FengRuiNong.config;

import android.content.Context;
import android.os.Environment;

import com.hyphenate.easeui.EaseConstant;

public class Config extends EaseConstant {
    //域名
    public static String DOMAN = System.getProperty("farmapp.domain", "https://api.farmapp.example");

    /**
     * Read once at class load with a fallback default; only PERSION and LIVE are built from it.
     */
    public static String LIVE_DOMAN = System.getProperty("farmapp.live.domain", "http://qcloud.farmapp.example");

    public static final String protocol = "https://api.farmapp.example/Public/agreement";


    //隐私政策
    public static final String PRIVACY = "https://api.farmapp.example/Public/privacyPolicy";

    //sharepreference等的context容器
    public static Context mContext;

    /**
     * Public, mutable static flag that starts true; nothing in this class reads it.
     */
    public static boolean isDebug = true;

    /**
     * These URLs are concatenated once when the class loads, from DOMAN and LIVE_DOMAN as read from
     * the system properties farmapp.domain and farmapp.live.domain, so set those before first use.
     */
    public static String SEND_REG_CODE = DOMAN + "/User";
    /**
     * These fields are non-final and built only once, so assigning a new value to DOMAN later does
     * not change them; each URL would have to be reassigned on its own.
     */
    public static String GET_CITY = DOMAN + "/Index";
    public static String REG = DOMAN + "/User";
    /**
     * SEND_REG_CODE, REG, LOG, UPDATE_PWD and USER all resolve to the same /User address, and
     * GET_CITY and INDEX both resolve to /Index.
     */
    public static String LOG = DOMAN + "/User";
    public static String UPDATE_PWD = DOMAN + "/User";
    public static String INDEX = DOMAN + "/Index";
    public static String LABOR = DOMAN + "/Labor";
    public static String VIDEO = DOMAN + "/Video";
    public static String MESSAGE = DOMAN + "/Message";
    public static String UPLOAD = DOMAN + "/Upload";
    public static String ARTICLE = DOMAN + "/Article";
    public static String STORY = DOMAN + "/Story";
    public static String EXPERT = DOMAN + "/Expert";
    public static String USER = DOMAN + "/User";
    public static String RENT = DOMAN + "/Rent";
    public static String GROUP = DOMAN + "/Group";
    public static String ANALYSIS = DOMAN + "/Analysis";
    public static String SHOP = DOMAN + "/Shop";
    public static String CART = DOMAN + "/Cart";
    public static String PERSION = LIVE_DOMAN + "/Person";
    public static String KNOWLEAGE = DOMAN + "/Knowledge";
    public static String ADDRESS = DOMAN + "/Address";
    public static String ORDER = DOMAN + "/Order";
    public static String FDA = DOMAN + "/Fda";
    public static String EAB = DOMAN + "/Eab";
    public static String AUCTION = DOMAN + "/Auction";
    public static String LIVE = LIVE_DOMAN + "/Live";
    public static String APIYICUN = DOMAN + "/EvillageIndex";
    public static String EVILLAGE = DOMAN + "/EvillageSecond";
    public static String EvillageIntegral = DOMAN + "/EvillageIntegral";

    //各页面跳转地址
    public static final String about = "http://web.farmapp.example/Public/about";                        //关于我们
    /**
     * These page links are fixed literals and do not follow DOMAN or the system properties.
     */
    public static final String ruleUrl = "http://web.farmapp.example/Public/rule";                       //服务协议
    /**
     * HEALTH_START and HEALTH_INDEX end in /uid/, so a user id must be appended to form a complete
     * page address.
     */
    public static final String HEALTH_START = "http://web.farmapp.example/Health/stat/uid/";             //心率检测页面
    public static final String HEALTH_INDEX = "http://web.farmapp.example/Health/index/uid/";            //心理健康
    //版本更新地址
    public static String UPDATA = "http://web.farmapp.example/public/update?versonname=";

    public static final String JOB_MAP = "http://map.hrbjy.org.cn/";                                //作业分析中的地图
    /**
     * Public and non-final, so any code may change it at runtime; it starts true.
     */
    public static boolean IS_LINE = true;

    //文件下载的路径  根目录为fengruinong
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fengruinong";

    //相机相册 创建目录
    public static final String DIRECTORY_PHOTO = ROOT_PATH + "/photo/";

    //上传视频的路径
    public static final String UPLOAD_VIDEO_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/fengruinong/upload.mp4";

    //广告页保存的图片文件
    public static final String AD_PHOTO = ROOT_PATH + "/ad/";

    //下载文件的目录
            public static final String DOWN_LOAD = ROOT_PATH + "/download/";
}
