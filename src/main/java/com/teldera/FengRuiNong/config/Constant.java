/*
 * Defines string codes for item types, video sharing and one service type, and inherits
 * EaseConstant's constants as well.
 */
package com.teldera.FengRuiNong.config;

import com.hyphenate.easeui.EaseConstant;

public class Constant extends EaseConstant {

    //超市
    public static final String ITEM_FLAG_SUPERMARKET = "1";

    //租
    public static final String ITEM_FLAG_RENT = "2";

    //征
    public static final String ITEM_FLAG_EXTRACTIVE = "3";

    //养老
    public static final String ITEM_FLAG_SERVICE = "4";

    //政
    public static final String ITEM_FLAG_POLICY = "5";

    //农
    public static final String ITEM_FLAG_FAMER = "6";

    //专
    public static final String ITEM_FLAG_EXPERT = "7";

    //网页
    public static final String ITEM_FLAG_WEB = "8";

    //金融
    public static final String ITEM_FLAG_JOB = "9";


    //是否发布到视频广场  (发布视频)
    public static final String SHAIR_YES = "1";
    /**
     * All codes are Strings, so compare them with equals rather than ==. SERVICE_DRUG reuses "1",
     * the same value as ITEM_FLAG_SUPERMARKET and SHAIR_YES, so a code only has meaning together
     * with the field it came from.
     */
    public static final String SHAIR_NO = "0";

    //康养类型： 医药
    public static final String SERVICE_DRUG = "1";
}
