package com.teldera.FengRuiNong.config;

/**
 * These values are compared as values, so changing one changes every match on it. Result codes 400
 * to 402 must stay distinct. Notice codes are not in declaration order: task reply is "3" and new
 * task is "2".
 */
public class StaticData {

	/**
	 * 项目前缀
	 */
	public static final String PAC = "FENGRUINONG";
	/**
	 * APP and ARTICLE_VIDEO do not use PAC; they carry their own fixed prefix.
	 */
	public static final String APP = "SHAIR_APP";
	public static final String ARTICLE_VIDEO = "SHAIR_ARTICLE_VIDEO";

	/**
	 * 注册成功
	 */
	public static final String REG_OK = PAC + "REG_OK";

	/**
	 * Fragment通知刷新页面
	 */
	public static final String PAGE_MAIN = PAC + "PAGE_MAIN";
	/**
	 * PAC is joined with no separator, so this value is "FENGRUINONGUPDATE_PAGE_MAIN".
	 */
	public static final String UPDATE_PAGE_MAIN = PAC + "UPDATE_PAGE_MAIN";
	public static final String PAGE_SCHOOL = PAC + "PAGE_SCHOOL";
	public static final String PAGE_CIRCLE = PAC + "PAGE_CIRCLE";
	public static final String PAGE_CHAT = PAC + "PAGE_CHAT";
	public static final String PAGE_MYSELF = PAC + "PAGE_MYSELF";

	/**
	 * Intent获取内容
	 */
	public static final String KEY = "para";

	/**
	 * Fragment主页通知刷新页面
	 */
	public static final String REFRESH_HOME = PAC + "REFRESH_HOME";

	/**
	 * Fragment圈子通知刷新页面
	 */
	public static final String REFRESH_CIRCLE = PAC + "REFRESH_CIRCLE";

	/**
	 * Fragment我的通知刷新页面
	 */
	public static final String REFRESH_MYSELF = PAC + "REFRESH_MYSELF";

	/**
	 * 是否展示App类型
	 */
	public static final String SHAIR_YES = "1";
	/**
	 * "1" and "0" are reused across groups with different meanings. In the DONT_DISTURB pair, "1"
	 * means closed, which is the reverse of the SHAIR_YES sense.
	 */
	public static final String SHAIR_NO = "0";

	/**
	 * 认证审核中
	 */
	public static final String CERTIFICATION_AUDIT = "1";

	/**
	 * 认证通过
	 */
	public static final String CERTIFICATION_OK = "2";

	/**
	 * 认证被拒绝
	 */
	public static final String CERTIFICATION_REFUSED = "3";

	/**
	 * 会话列表需要的好友和群信息
	 */
	public static final String CHAT_USERS = PAC + "CHAT_USERS";

	/**
	 * 消息撤回
	 */
	public static final String BACK_MESSAGE = "message_revoke";

	/**
	 * 微信支付回调
	 */
	public static final String PAY_WEIXIN = PAC + "PAY_WEIXIN";

	/**
	 * 消息ID
	 */
	public static final String MESSAGE_ID = "messageId";

	/**
	 * 访客申请的RESULT_CODE
	 */
	public static final int START_VISIT_INFO = 400;

	/**
	 * 刷新访客列表的RESULT_CODE
	 */
	public static final int REFRESH_VISITLIST = 401;

	/**
	 * 刷新工作弹出框的RESULT_CODE
	 */
	public static final int REFRESH_WORK = 402;

	/**
	 * 关闭消息免打扰
	 */
	public static final String DONT_DISTURB_CLOSE = "1";

	/**
	 * 打开消息免打扰
	 */
	public static final String DONT_DISTURB_OPEN = "0";

	/**
	 * 获取验证码 —— 作用是注册
	 */
	public static final String GET_CODE_TYPE_REG = "0";

	/**
	 * 获取验证码 —— 作用是密码
	 */
	public static final String GET_CODE_TYPE_PWD = "1";

	//通知--文章
	public static final String NOTICE_ARTICLE = "1";
	//通知--接收任务回复
	public static final String NOTICE_RECEIVE_TASK_REPLY = "3";
	//通知--接收新任务
	public static final String NOTICE_NEW_TASK = "2";
	//通知--接收直播通知
	public static final String NOTICE_NEW_LIVE = "4";

}
