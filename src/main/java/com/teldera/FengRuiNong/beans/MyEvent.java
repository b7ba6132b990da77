/*
 * Holds one EventBus message: an int type taken from the constants below and at most one payload,
 * chosen by which constructor is called: a String, an EMMessage, a Map or any other Object.
 * Receivers branch on getType() and then read the getter that matches the sender's constructor.
 * The other payload fields stay null unless a setter fills them. MyApplication, for example, posts
 * new MyEvent(PUSH, regId), so the id comes back from getData() while getObject() returns null.
 */
package com.teldera.FengRuiNong.beans;

import com.hyphenate.chat.EMMessage;

import java.util.Map;

/**
 * @Description: 事件类型的数据类
 */
public class MyEvent {
    /**
     * Type codes are compared as plain ints, so each must be unique. The values are not in order
     * and skip some numbers (43 and 44), so check the whole list before adding one.
     */
    public static final int EVENT_FARM_FILTER = 0;//筛选农场
    public static final int EVENT_RENT_CHANGE = 1;
    public static final int GO_LIVE_PAGE = 2;
    public static final int GO_SCHOOL_PAGE_GO_LIVE = 3;
    public static final int EVENT_REFRESH_CIRCLE_COMMENT = 4;
    public static final int REFRESH_CIRCLE_LIST = 5;
    public static final int CIRCLE_SELECT_LOOK = 6;
    public static final int REFRESH_PETITION = 7;
    public static final int REFRESH_SECRETARY_EMAIL = 8;//更新秘书发来的邮件未读
    public static final int REFRESH_WORK = 9;//更新办公认证用户信息
    public static final int HELP_MEMBER = 10;//选择帮扶责任人
    public static final int HELP_PROJECT = 11;//选择帮扶项目
    public static final int REFRESH_DIARY = 12;//刷新日志列表
    public static final int REFRESH_VISIT = 13;//刷新走访列表
    public static final int REFRESH_TASK = 14;
    public static final int SELECT_RECEIVE_USER_DATA = 15;
    public static final int SELECT_CC_USER_DATA = 16;//选择接收人
    public static final int REFRESH_ME = 17;
    public static final int VILLAGE_DATA = 18;//更改某一条村级信息
    public static final int REFRESH_RENZHENG = 19;
    public static final int FINISH = 20;
    public static final int REFRESH_YICUN = 21;//刷新资产已存
    public static final int LOG_OUT = 22;//退出登录
    public static final int CHANGE_PWD_OK = 23;//修改密码成功
    public static final int LOG_SUCCESS = 24;//登录成功
    public static final int FINISH_LOG_OR_REG_ACTIVITY = 25;//结束登录或注册Activity
    public static final int FINISH_CHAT = 26;//结束聊天窗口
    public static final int SEND_ADDRESS = 27;//给CreateGroupActivity传值
    public static final int REFRESH_CONVERSATION_LIST = 28;//通知列表删除某个聊天
    public static final int REFRESH_FRIEND_LIST = 29;
    public static final int NEW_FRIEND = 30;//收到好友申请通知
    public static final int MESSAGE_BACK = 31;
    public static final int REFRESH_GROUP_MEMBER = 32;
    public static final int GET_UNREAD_COUNT = 33;//接收未读信息统计信息
    public static final int TRAIN_SELECT = 34;//  selectTrainFragment 选择课程后返回课程
    public static final int REFRESH_LIVE = 35;//   刷新 直播列表
    public static final int IS_FLLOW = 36;
    public static final int REFRESH_TASK_REPLY = 37;//更新任务留言未读
    public static final int REFRESH_TASK_UNREAD = 38;//更新任务未读
    public static final int REFRESH_MESSAGE = 39;//通知消息 类型为 接收个推 message 进行分类 跳转 refresh message
    public static final int RECEIVE_CLIENT_ID = 40;//接收到个推 clientID
    public static final int RECEIVE_GETUI_MESSAGE = 41;//接收到个推 message 进行分类 跳转
    public static final int LABOR_ADDRESS_DATA = 42;
    public static final int JOB_FILTER = 45;//筛选岗位管理信息
    public static final int JOB_FILTER_ADDRESS = 46;
    public static final int JOB_FILTER_ADDRESS_1 = 47;
    public static final int VILLAGE_FORM_CHANGE = 48;//切换村级
    public static final int VILLAGE_ID = 49;//切换村级返回村级id
    public static final int SELECT_PATROL = 50;//选择巡护类型
    public static final int INTEGRAL_USER = 51;//获取积分
    public static final int REFRESH_HELP_LIST = 52;//刷新求助列表
    public static final int REFRESH_FRIENT_CACHE = 53;//刷新好友缓存
    public static final int REFRESH_WORK_IMPLEMENT = 54;//刷新岗位管理执行中
    public static final int SELECT_TIME = 55;//岗位管理响应选择时间
    public static final int REFRESH_INTEGRAL = 56;//刷新个人积分
    public static final int CLICK_MAIN_ITEM = 57;//主页点击某个item，进入对应的Fragment
    public static final int REFRESH_GROUP_LIST = 58;//更新群组列表
    /**
     * These two codes sit far above the rest, and the list returns to 59 after them, so a new code
     * must avoid both ranges.
     */
    public static final int COMPANY_FILTER = 423;
    public static final int REFRESH_MY_CREATE_BACKLOG = 424;
    public static final int NEW_WORK_NOTICE = 59;
    public static final int REFRESH_GRID_WORK = 60;
    public static final int PUSH = 61;//手机自带推送的regesit id
    /**
     * Set by every constructor, and the only field a receiver can count on being filled.
     */
    private int type;
    /**
     * Each of these four payload fields is filled by exactly one constructor, so an event built
     * with MyEvent(type) carries all four as null.
     */
    private String data;
    private EMMessage message;
    private Map<String, Object> datas;
    private Object object;

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public MyEvent(int type) {
        this.type = type;
    }

    public MyEvent(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public MyEvent(int type, EMMessage message) {
        this.type = type;
        this.message = message;
    }

    /**
     * Overload resolution picks the most specific parameter type, so a String, EMMessage or Map
     * argument goes to its own constructor, not here; only other types land in object. A bare null
     * argument does not compile without a cast, because the String, EMMessage and Map overloads
     * are equally specific.
     */
    public MyEvent(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    /**
     * Keeps the caller's map reference itself, so later changes the sender makes to that map are
     * seen by the receiver.
     */
    public MyEvent(int type, Map<String, Object> map) {
        this.type = type;
        this.datas = map;
    }

    public Map<String, Object> getDatas() {
        return datas;
    }

    public void setDatas(Map<String, Object> datas) {
        this.datas = datas;
    }

    public EMMessage getMessage() {
        return message;
    }

    public void setMessage(EMMessage message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
