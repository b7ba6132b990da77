/*
 * Defines int message codes, each labelled in its comment with the request it names, with 100 set
 * aside for errors. The fields are static but not final, so they are not compile-time constants. A
 * switch cannot use them as case labels, and each comparison reads the field's current value at
 * run time.
 */
package com.teldera.FengRuiNong.config;

/**
 * @Description: MSG类型
 */

public class HttpMsgType {
    /**
     * Codes are grouped in blocks by hundreds (100s, 200s, 300s, 600s, 700s, 800s) with gaps
     * inside blocks, so check a new value against the whole list to keep it unique.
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
    public static int HTTP_MEG_GET_DEFULT_ADDRESS = 227; // 获取默认收货地址
    public static int HTTP_MEG_COMMIT_pay = 228; // 提交订单并支付
    public static int HTTP_MEG_GET_FRIEND_INFO = 301; // 获取好友资料
    public static int HTTP_MEG_DELETE_FRIEND = 302; // 删除好友
    public static int HTTP_MEG_ADD_FRIEND = 303; // 添加好友
    public static int HTTP_MEG_GET_TOGETHER_FRIEND = 304; // 获取共同好友
    public static int HTTP_MEG_LIVE_CREATE_CHAT_ROOM = 305; // 创建聊天室
    /**
     * The 601 to 610 block runs without gaps, so 611 is the next free value there.
     */
    public static int HTTP_MEG_GET_SYJ_MAIN = 601;// 食药监首页
    public static int HTTP_MEG_GET_SYJ_ASK_LIST = 602;// 食药监咨询列表
    public static int HTTP_MEG_GET_SYJ_ASK_COMMIT = 603;// 食药监提交咨询
    public static int HTTP_MEG_GET_SYJ_ADVISE = 604;// 食药监建议列表
    public static int HTTP_MEG_GET_SYJ_ADVISE_COMMIT = 605;// 食药监提交建议
    public static int HTTP_MEG_GET_SYJ_APPLY_LIST = 606;// 食药监依申请公开列表
    public static int HTTP_MEG_GET_SYJ_APPLY = 607;// 食药监提交依申请公开
    public static int HTTP_MEG_GET_SYJ_REPORT = 608;// 食药监提交投诉举报
    public static int HTTP_MEG_GET_SYJ_INFOL = 609;// 食药监详情
    public static int HTTP_MEG_GET_SYJ_NEWSLIST = 610;// 食药监专栏文章列表
    public static int HTTP_MEG_GET_LIVE_LIST = 701; // 获取直播列表
    public static int HTTP_MEG_GET_USER_INFO = 801; // 获取用户信息
    public static int HTTP_MEG_SIGN = 802; // 签到
    public static int HTTP_MEG_GET_NEW_MESSAGE = 803; // 是否有新消息
}
