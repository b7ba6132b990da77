package com.teldera.FengRuiNong.config;

/**
 * @Description: MSG类型
 */

public class HttpMsgType {
    /**
     * Message codes. The fields are public static but not final: any code can reassign them, and
     * they cannot be used as switch case labels.
     */
    public static int HTTP_MEG_ERROR = 100; //错误
    public static int HTTP_MEG_GET_CATEGORYLIST = 138; // 获取商品分类列表
    public static int HTTP_MEG_GET_COMMODITY = 139;// 获取商品
    public static int HTTP_MEG_ADD_CART = 141; // 添加购物车
    public static int HTTP_MEG_GET_MY_SHOP_INFO = 158; // 获取店铺信息
    public static int HTTP_MEG_GET_UPDATE_GOODS = 159;// 获取某个商品详情
    public static int HTTP_MEG_GET_SHOP_COMMIT_INFO = 213; // 获取店铺信息

    public static int HTTP_MEG_GET_SHOP_COMMIT = 214;// 获取店铺评论
    public static int HTTP_MEG_FOLLOW = 215; // 关注
    public static int HTTP_MEG_LIVER_DATA = 217; // 提交资质
    public static int HTTP_MEG_INTI_HEALTH_APPLY = 225;// 获取初始化 自检自查  健康证申请数据
    public static int HTTP_MEG_COMMIT_HEALTH_APPLY = 226;// 提交初始化 自检自查  健康证申请数据
    public static int HTTP_MEG_GET_LIVE_LIST = 701; // 获取直播列表
}
