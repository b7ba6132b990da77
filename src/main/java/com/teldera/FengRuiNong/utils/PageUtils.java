/*
 * Routes taps to app screens by building explicit Intents with named extras and starting them from
 * the caller's Context. Several entry points first check the login flag in MyPreference. When that
 * flag is false they call goLog instead, which shows a prompt and opens the login screen. The
 * string constants are item and section codes that callers compare against. Each destination must
 * read its extras under the same key and with the same type that is put here.
 */
package com.teldera.FengRuiNong.utils;

import android.content.Context;
import android.content.Intent;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.MainBean;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.chat.im.ChatActivity;
import com.teldera.FengRuiNong.ui.main.JobInfoActivity;
import com.teldera.FengRuiNong.ui.main.RentEditActivity;
import com.teldera.FengRuiNong.ui.main.RentListActivity;
import com.teldera.FengRuiNong.ui.me.CommentStoryActivity;
import com.teldera.FengRuiNong.ui.other.ArticleWebActivity;
import com.teldera.FengRuiNong.ui.other.RegOrLogActivity;
import com.teldera.FengRuiNong.ui.publicc.UserListActivity;
import com.teldera.FengRuiNong.ui.school.ArticleListActivity;
import com.teldera.FengRuiNong.ui.school.LiveActivity;
import com.teldera.FengRuiNong.ui.school.VideoPalyActivity;
import com.teldera.FengRuiNong.ui.yicun.BackLognfoActivity;
import com.teldera.FengRuiNong.ui.yicun.CircleCommentActivity;
import com.teldera.FengRuiNong.ui.yicun.CircleVideoActivity;
import com.teldera.FengRuiNong.ui.yicun.ServiceCounterInfoActivity;
import com.teldera.FengRuiNong.ui.yicun.TaskReceiveUserActivity;
import com.teldera.FengRuiNong.ui.yicun.WorkImplementInfoActivity;
import com.teldera.FengRuiNong.ui.yicun.YiCunArticleListActivity;

public class PageUtils {

    /**
     * Item-type codes are held as strings, so callers compare them with equals rather than as
     * numbers; ITEM_FLAG_WEB and ITEM_FLAG_JOB carry no label here.
     */
    public static final String ITEM_FLAG_RENT = "2";//景区流转
    public static final String ITEM_FLAG_EXTRACTIVE = "3";//土特餐饮
    public static final String ITEM_FLAG_SERVICE = "4";//附近服务
    public static final String ITEM_FLAG_POLICY = "5";//村务公开
    public static final String ITEM_FLAG_FAMER = "6";//农人分享
    public static final String ITEM_FLAG_EXPERT = "7";//专家问诊
    public static final String ITEM_FLAG_WEB = "8";
    public static final String ITEM_FLAG_JOB = "9";
    /**
     * Shares the value "5" with ITEM_FLAG_POLICY, so any string that matches one of them also
     * matches the other.
     */
    public static final String YICUN_VILLAGE = "5";//村务公开

    /**
     * This is a separate set of section codes whose values overlap the ITEM_FLAG codes, so a code
     * only has meaning next to the set it is compared with.
     */
    public static final String YICUN_PETITION = "1";//信访代表
    public static final String YICUN_WEB_SHARE = "2";//走进仙游
    public static final String YICUN_ARTICLE_LIST = "3";//党务公开
    public static final String PARTY_BRANCH = "4";//党风廉政
    public static final String YICUN_POVERTY_TEAM = "6";//脱贫攻坚
    public static final String YICUN_TARGET = "7";//仙游指数
    public static final String YICUN_MAIL = "8";//书写心声
    public static final String YICUN_DEMANDS = "9";//发布需求

    /**
     * Handles a tap on a main-page banner. The item at position in data's ad list is cast to
     * AdListBean, so position must be a valid index and the list must hold that type. Logged-out
     * users go to goLog before the type is read. Type "0" opens the ad link as an article titled
     * with R.string.info. Type "1" with link "0" only sends the FENGRUINONGPAGE_SCHOOL broadcast.
     * Any other type or link does nothing.
     */
    public static void doClickMainBanner(MainBean.DataBean data, int position, MyPreference preference, Context context) {
        MainBean.DataBean.AdListBean bean = (MainBean.DataBean.AdListBean) data.getAd_list().get(position);
        if (preference.getIsLog()) {
            if (bean.getType().equals("0")) {
                // Goes through the four-argument overload, so a null or empty ad link ends
                // silently without opening anything.
                goWebArticle(context, bean.getAd_link(), context.getString(R.string.info), "0");
            } else if (bean.getType().equals("1")) {
                if (bean.getAd_link().equals("0")) {//仙游学堂
                    // This is an implicit broadcast by action string and starts no activity here,
                    // so what happens depends on whichever receiver registered this action.
                    Intent intent = new Intent("FENGRUINONGPAGE_SCHOOL");
                    context.sendBroadcast(intent);
                }

            }
        } else {
            goLog(context);
        }

    }

    /**
     * Login-gated article opener; unlike the four-argument overload it does not check url, so a
     * null or empty url is still passed on as the "url" extra.
     */
    public static void goWebArticle(Context context, String url, String title, String type, MyPreference preference) {
        if (preference.getIsLog()) {
            Intent intent = new Intent(context, ArticleWebActivity.class);
            intent.putExtra("url", url);
            // The flag is fixed at "0" in both plain overloads, while goWebArticleShare leaves it
            // out.
            intent.putExtra("flag", "0");
            intent.putExtra("title", title);
            intent.putExtra("type", type);
            context.startActivity(intent);
        } else {
            goLog(context);
        }
    }

    /**
     * Ungated variant; for example, a banner whose link is "" returns at the first check and the
     * user sees no change.
     */
    public static void goWebArticle(Context context, String url, String title, String type) {
        if (null == url || url.equals("")) {
            return;
        }
        Intent intent = new Intent(context, ArticleWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("flag", "0");
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Opens the comment screen for one circle post; position travels as an int "index" and the
     * count as a String, so the receiver must read them with matching getters.
     */
    public static void goCircleComment(Context context, String circleId, int position, String commentCount) {
        Intent intent = new Intent(context, CircleCommentActivity.class);
        intent.putExtra("id", circleId);
        intent.putExtra("index", position);
        intent.putExtra("count", commentCount);
        context.startActivity(intent);
    }

    /**
     * Sends the same extras and keys as goCircleComment, but to the story comment screen instead.
     */
    public static void goCStoryComment(Context context, String circleId, int position, String commentCount) {
        Intent intent = new Intent(context, CommentStoryActivity.class);
        intent.putExtra("id", circleId);
        intent.putExtra("index", position);
        intent.putExtra("count", commentCount);
        context.startActivity(intent);
    }

    /**
     * Login-gated article opener that also carries share data; the description and share title go
     * under "describe" and "shairTitle", which the receiving screen must read with that exact
     * spelling.
     */
    public static void goWebArticleShare(Context context, String url, String title, String type, String img, String descirbe, String shareTitle, MyPreference preference) {
        if (preference.getIsLog()) {
            Intent intent = new Intent(context, ArticleWebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            intent.putExtra("type", type);
            intent.putExtra("img", img);
            intent.putExtra("describe", descirbe);
            intent.putExtra("shairTitle", shareTitle);
            context.startActivity(intent);
        } else {
            goLog(context);
        }
    }

    /**
     * chatType 1 marks a one-to-one chat, and this is the only chat variant that sends a head
     * image.
     */
    public static void goChatSingle(Context context, String chatid, String chatTitle, String headImg) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chat_user_headimg", headImg);
        intent.putExtra("chat_user_name", chatTitle);
        intent.putExtra("conversationId", chatid);
        intent.putExtra("chatType", 1);
        context.startActivity(intent);
    }

    /**
     * chatType 2 marks a group conversation, and no "chat_user_headimg" extra is added.
     */
    public static void goChatGroup(Context context, String chatid, String chatTitle) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chat_user_name", chatTitle);
        intent.putExtra("conversationId", chatid);
        intent.putExtra("chatType", 2);
        context.startActivity(intent);
    }

    /**
     * Shared fallback for the login-gated methods here: it shows the please_log text first and
     * then starts the login screen.
     */
    public static void goLog(Context context) {
        ToastUtils.Toast(context, context.getResources().getString(R.string.please_log));
        context.startActivity(new Intent(context, RegOrLogActivity.class));
    }

    public static void goUserList(Context context, String type, String id) {
        Intent intent = new Intent(context, UserListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void circleVideoPlay(Context context, String url) {
        Intent intent = new Intent(context, CircleVideoActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Login-gated; the type is put as an int, unlike the String "type" extras elsewhere in this
     * class.
     */
    public static void goVideoPlay(Context context, String id, int type, MyPreference preference) {
        if (preference.getIsLog()) {
            Intent intent = new Intent(context, VideoPalyActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", type);
            context.startActivity(intent);
        } else {
            goLog(context);
        }
    }

    /**
     * Generic opener for callers that choose the target class themselves and need no extras.
     */
    public static void goPage(Context context, Class class1) {
        Intent intent = new Intent(context, class1);
        context.startActivity(intent);
    }

    /**
     * Java picks this overload or the int one by the argument's static type, and the receiver must
     * read the extra with the matching getter.
     */
    public static void goPage(Context context, String name, String id, Class classMain) {
        Intent intent = new Intent(context, classMain);
        intent.putExtra(name, id);
        context.startActivity(intent);
    }

    public static void goPage(Context context, String name, int type, Class classMain) {
        Intent intent = new Intent(context, classMain);
        intent.putExtra(name, type);
        context.startActivity(intent);
    }

    /**
     * Coordinates go as doubles here, whereas goRent and rentEdit pass them as Strings under the
     * same "lat" and "lng" keys.
     */
    public static void goJobInfo(Context context, String itemId, double lat, double lng,Class classMain) {
        Intent intent = new Intent(context, classMain);
        intent.putExtra("id", itemId);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        context.startActivity(intent);
    }

    /**
     * The data and type values are put as given, and any parsing of data is left to the target
     * screen.
     */
    public static void goBackLogUserList(Context context, String type, String data , Class classMain) {
        Intent intent = new Intent(context, classMain);
        intent.putExtra("data", data);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void goJobAddress(Context context, String name, String code , Class classMain) {
        Intent intent = new Intent(context, classMain);
        intent.putExtra("name", name);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    /**
     * The way value is stored under the "type" key, so the receiver reads it as "type".
     */
    public static void goBackLogInfo(Context context, String id, String way) {
        Intent intent = new Intent(context, BackLognfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", way);
        context.startActivity(intent);
    }

    /**
     * The id is sent as "cateId", not "id" as most other methods here use.
     */
    public static void goArticleList(Context context, String id) {
        Intent intent = new Intent(context, ArticleListActivity.class);
        intent.putExtra("cateId", id);
        context.startActivity(intent);
    }

    /**
     * Latitude and longitude travel as Strings, so the list screen must use getStringExtra for
     * them.
     */
    public static void goRent(Context context, String lat, String lng) {
        Intent intent = new Intent(context, RentListActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        context.startActivity(intent);
    }

    public static void goEditContent(Context context, String type, String id, Class classMain) {
        Intent intent = new Intent(context, classMain);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void goYiCunArticleList(Context context, String id, String title) {
        Intent intent = new Intent(context, YiCunArticleListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Sends the same String "lat" and "lng" extras as goRent, but to the edit screen.
     */
    public static void rentEdit(Context context, String lat, String lng) {
        Intent intent = new Intent(context, RentEditActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        context.startActivity(intent);
    }

    /**
     * The count is passed as a String, not a number.
     */
    public static void goLive(Context context, String url, String id, String count) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("id", id);
        intent.putExtra("count", count);
        context.startActivity(intent);
    }

    public static void goServiceCounter(Context context, String id, String title) {
        Intent intent = new Intent(context, ServiceCounterInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void goTaskReceive(Context context, String id, String type) {
        Intent intent = new Intent(context, TaskReceiveUserActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Fixed-target overload that opens JobInfoActivity with a title; the other goJobInfo lets the
     * caller pick the class and sends coordinates.
     */
    public static void goJobInfo(Context context, String id, String title) {
        Intent intent = new Intent(context, JobInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * The status value goes under the "type" key, and button is passed through as a String.
     */
    public static void goWorkImplementInfo(Context context, String id, String status, String button) {
        Intent intent = new Intent(context, WorkImplementInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", status);
        intent.putExtra("button", button);
        context.startActivity(intent);
    }
}
