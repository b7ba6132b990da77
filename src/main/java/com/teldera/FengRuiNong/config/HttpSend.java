/*
 * Builds the request bodies for a server API that picks its operation from an "action" field. Each
 * public static method puts a fixed action name and its arguments, sometimes under renamed keys
 * and sometimes with constant values, into a string map and hands it to getPost. getPost turns the
 * map into JSON through getGson and, when NewConfig.IS_RSA is set, returns what
 * Rsa.encryptByPublicKey makes of that JSON instead. Nothing here opens a connection; callers get
 * back only the body string. The only shared state is the static gson field, and the builders can
 * be called in any order.
 */
package com.teldera.FengRuiNong.config;

import com.teldera.FengRuiNong.beans.PatrolLatLngBean;
import com.teldera.FengRuiNong.beans.UserInfoBean;
import com.teldera.FengRuiNong.utils.Rsa;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.teldera.FengRuiNong.bean.ApplyEntity;
import com.teldera.FengRuiNong.bean.SyjReportEntity;

/**
 * Many actions are built by more than one method with different key sets (getCommentList, comment,
 * report, delCircle, buildChatRoom, getFansList, getCollectionList, setAttention, detail_work), so
 * changing one builder leaves its siblings untouched; check call sites before merging or renaming
 * any of them.
 */
public class HttpSend {
    /**
     * Public and mutable; getGson returns this instance when it is non-null, and while it is null
     * every call gets a Gson of its own.
     */
    public static Gson gson;

    public static Gson getGson() {
        // The fallback Gson below is not stored back into gson, so each call made while gson is
        // null builds and uses a fresh default instance.
        if (gson != null) {
            return gson;
        }
        return new Gson();
    }

    /**
     * The single exit of every builder. The map becomes one JSON object whose key order follows
     * HashMap iteration rather than the order of the put calls, so reordering puts in a builder
     * changes nothing. A null argument stays in the map as a null value, and a default Gson leaves
     * such entries out of the JSON, so the key is missing rather than empty.
     */
    public static String getPost(Map<String, String> map) {
        // The flag is checked on every call; when it is set, the returned string is whatever
        // Rsa.encryptByPublicKey produces from the JSON, not the JSON itself.
        if (NewConfig.IS_RSA) {
            // The JSON is built first in both branches; only this branch passes it on for
            // encryption.
            String data = getGson().toJson(map);
            return Rsa.encryptByPublicKey(data);
        } else {
            // Plain branch: for example a map holding action=login, phone=p and password=q comes
            // back as a JSON object with exactly those three string members.
            return getGson().toJson(map);
        }
    }

    /**
     * Sends action getTypeList with type and user_id; getPartyArticleList below sends the same two
     * plus pid under action getMoreArticleList.
     */
    public static String getPartyArticle(String userId, String type) {
        // The raw Map reaches getPost(Map<String, String>) by unchecked conversion; that holds
        // here because every value put into it is a String.
        Map map = new HashMap<String, String>();
        map.put("action", "getTypeList");
        map.put("type", type);
        map.put("user_id", userId);
        return getPost(map);
    }

    /**
     * module_id and user_id are passed through as given; moduleContent sends the same ids under
     * action moduleContent and adds pid.
     */
    public static String module(String module_id, String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "module");
        map.put("module_id", module_id);
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * Sends action deleteUser keyed only by current_uid, so the body carries one id and nothing
     * else.
     */
    public static String cancellation(String current_uid) {
        Map map = new HashMap<String, String>();
        map.put("action", "deleteUser");
        map.put("current_uid", current_uid);
        return getPost(map);
    }

    /**
     * The body holds nothing but the action name; no file content or file name is part of the
     * string this returns.
     */
    public static String doUploadBugFile() {
        Map map = new HashMap<String, String>();
        map.put("action", "doUploadBugFile");
        return getPost(map);
    }

    /**
     * Parameter order is userId, type, pid and the keys are user_id, type and pid; all three are
     * Strings, so a swapped call still compiles.
     */
    public static String getPartyArticleList(String userId, String type, String pid) {
        Map map = new HashMap<String, String>();
        map.put("action", "getMoreArticleList");
        map.put("user_id", userId);
        map.put("type", type);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * Parameters are camelCase but the keys are module_id, pid and user_id; note the order differs
     * from module, which takes module_id before user_id.
     */
    public static String moduleContent(String moduleId, String pid, String userId) {
        Map map = new HashMap<String, String>();
        map.put("action", "moduleContent");
        map.put("module_id", moduleId);
        map.put("pid", pid);
        map.put("user_id", userId);
        return getPost(map);
    }

    /**
     * Sends action send_validate_code; type is passed through untouched, so the caller alone
     * decides its value.
     */
    public static String regCode(String phone, String type) {
        Map map = new HashMap<String, String>();
        map.put("action", "send_validate_code");
        map.put("phone", phone);
        map.put("type", type);
        return getPost(map);
    }

    /**
     * Sends action recordedRecord with user_id, flag and id, all passed through without checks.
     */
    public static String recordVideo(String user_id, String flag, String id) {
        Map map = new HashMap<String, String>();
        map.put("action", "recordedRecord");
        map.put("user_id", user_id);
        map.put("flag", flag);
        map.put("id", id);
        return getPost(map);
    }

    /**
     * Sends action modifyGroup. The description goes under the key des here, while createGroup
     * sends its description under desc.
     */
    public static String editGroup(String group_id, String group_name, String des) {
        Map map = new HashMap<String, String>();
        map.put("action", "modifyGroup");
        map.put("group_id", group_id);
        map.put("group_name", group_name);
        map.put("des", des);
        return getPost(map);
    }

    /**
     * users is one string; any joining of several ids into it happens before this call.
     * delGroupMembers sends the same two keys under its own action.
     */
    public static String addGroupMembers(String group_id, String users) {
        Map map = new HashMap<String, String>();
        map.put("action", "addGroupMembers");
        map.put("group_id", group_id);
        map.put("users", users);
        return getPost(map);
    }

    /**
     * Mirrors addGroupMembers key for key; only the action string differs.
     */
    public static String delGroupMembers(String group_id, String users) {
        Map map = new HashMap<String, String>();
        map.put("action", "delGroupMembers");
        map.put("group_id", group_id);
        map.put("users", users);
        return getPost(map);
    }

    /**
     * Sends action buildGroup. pub goes under the key public, a Java keyword that cannot serve as
     * a parameter name, and maxnum is passed as text, not as a number.
     */
    public static String createGroup(String group_name, String desc, String maxnum, String pub, String owner, String members) {
        Map map = new HashMap<String, String>();
        map.put("action", "buildGroup");
        map.put("group_name", group_name);
        map.put("desc", desc);
        map.put("public", pub);
        map.put("owner", owner);
        map.put("maxnum", maxnum);
        map.put("members", members);
        return getPost(map);
    }

    /**
     * Only group_id besides the action; getGroup sends the same key under action getGroupDetail.
     */
    public static String getGroupUsers(String group_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getGroupUsers");
        map.put("group_id", group_id);
        return getPost(map);
    }

    /**
     * current_uid and user_id both identify users and both are Strings, so keep the argument
     * order: a swapped pair compiles and sends the ids under the wrong keys.
     */
    public static String getTogetherFriends(String current_uid, String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getTogetherFriends");
        map.put("current_uid", current_uid);
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * Sends action resetPassword with phone, code and password. The password leaves this method as
     * given; only the IS_RSA path in getPost changes the body.
     */
    public static String updatePwd(String phone, String code, String password) {
        Map map = new HashMap<String, String>();
        map.put("action", "resetPassword");
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);
        return getPost(map);
    }

    /**
     * Sends action addMemberList with group_id and current_uid.
     */
    public static String addMemberList(String group_id, String current_uid) {
        Map map = new HashMap<String, String>();
        map.put("action", "addMemberList");
        map.put("group_id", group_id);
        map.put("current_uid", current_uid);
        return getPost(map);
    }

    /**
     * Sends action getNewFriends, plural, keyed by current_uid alone.
     */
    public static String getNewFriend(String current_uid) {
        Map map = new HashMap<String, String>();
        map.put("action", "getNewFriends");
        map.put("current_uid", current_uid);
        return getPost(map);
    }

    /**
     * myId goes under current_uid and userId under user_id, the same split that getUserInfo and
     * deleteFriend use.
     */
    public static String doAddFriend(String myId, String userId) {
        Map map = new HashMap<String, String>();
        map.put("action", "doAddFriend");
        map.put("current_uid", myId);
        map.put("user_id", userId);
        return getPost(map);
    }

    /**
     * apply_info is passed as typed; a null value is kept in the map and then dropped by getPost's
     * serialization.
     */
    public static String applyAddFriend(String current_uid, String user_id, String apply_info) {
        Map map = new HashMap<String, String>();
        map.put("action", "applyAddFriend");
        map.put("current_uid", current_uid);
        map.put("user_id", user_id);
        map.put("apply_info", apply_info);
        return getPost(map);
    }

    /**
     * Two-argument form: action getUserInfo with current_uid and user_id. The one-argument
     * overload further down sends a different action, getPersonInfo.
     */
    public static String getUserInfo(String myId, String id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getUserInfo");
        map.put("current_uid", myId);
        map.put("user_id", id);
        return getPost(map);
    }

    /**
     * delId goes under user_id; the caller's own id goes under current_uid.
     */
    public static String deleteFriend(String myId, String delId) {
        Map map = new HashMap<String, String>();
        map.put("action", "deleteFriend");
        map.put("current_uid", myId);
        map.put("user_id", delId);
        return getPost(map);
    }

    /**
     * The body holds only action getCityInfo; getCounty, getTown and getVillage each take one code
     * keyed as the level above them.
     */
    public static String getCity() {
        Map map = new HashMap<String, String>();
        map.put("action", "getCityInfo");
        return getPost(map);
    }

    /**
     * Sends action getArea with parent_id, a separate lookup from the city_code, county_code and
     * town_code chain that follows.
     */
    public static String getArea(String parent_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getArea");
        map.put("parent_id", parent_id);
        return getPost(map);
    }

    /**
     * city_code goes to getCountyInfo; getTown sends county_code and getVillage sends town_code,
     * so each call is keyed by the code of the level picked before it.
     */
    public static String getCounty(String city_code) {
        Map map = new HashMap<String, String>();
        map.put("action", "getCountyInfo");
        map.put("city_code", city_code);
        return getPost(map);
    }

    public static String getTown(String county_code) {
        Map map = new HashMap<String, String>();
        map.put("action", "getTownInfo");
        map.put("county_code", county_code);
        return getPost(map);
    }

    public static String getVillage(String town_code) {
        Map map = new HashMap<String, String>();
        map.put("action", "getVillageInfo");
        map.put("town_code", town_code);
        return getPost(map);
    }

    /**
     * Ten String parameters in a row: a swapped pair still compiles, so match call sites against
     * this order: password, phone, realname, code, then province, city, county, town and village
     * ids and area_code.
     */
    public static String reg(String password, String phone, String realname, String code,
                             String province_id, String city_id, String county_id, String town_id,
                             String village_id, String area_code) {
        Map map = new HashMap<String, String>();
        map.put("action", "register");
        map.put("phone", phone);
        map.put("password", password);
        map.put("code", code);
        map.put("realname", realname);
        map.put("province_id", province_id);
        map.put("city_id", city_id);
        map.put("county_id", county_id);
        map.put("town_id", town_id);
        map.put("village_id", village_id);
        map.put("area_code", area_code);
        return getPost(map);
    }

    /**
     * Sends action login with phone and password only; nothing else identifies the device or user.
     */
    public static String logIn(String phone, String password) {
        Map map = new HashMap<String, String>();
        map.put("action", "login");
        map.put("phone", phone);
        map.put("password", password);
        return getPost(map);
    }

    /**
     * Sends action getStartAdvert with pid.
     */
    public static String getAd(String pid) {
        Map map = new HashMap<String, String>();
        map.put("action", "getStartAdvert");
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * The body is the action getColor alone.
     */
    public static String getColor() {
        Map map = new HashMap<String, String>();
        map.put("action", "getColor");
        return getPost(map);
    }

    /**
     * The body is the action getSymptomInfo alone.
     */
    public static String getSymptomInfo() {
        Map map = new HashMap<String, String>();
        map.put("action", "getSymptomInfo");
        return getPost(map);
    }

    /**
     * Sends action getGroupDetail with group_id.
     */
    public static String getGroup(String groupId) {
        Map map = new HashMap<String, String>();
        map.put("action", "getGroupDetail");
        map.put("group_id", groupId);
        return getPost(map);
    }

    /**
     * owner goes under user_id, not owner.
     */
    public static String delGroup(String groupId, String owner) {
        Map map = new HashMap<String, String>();
        map.put("action", "delGroup");
        map.put("group_id", groupId);
        map.put("user_id", owner);
        return getPost(map);
    }

    /**
     * Sends action getMainPage with no other key.
     */
    public static String getMain() {
        Map map = new HashMap<String, String>();
        map.put("action", "getMainPage");
        return getPost(map);
    }

    /**
     * brand is sent as mobile_brand and token as push_id; userId goes under user_id.
     */
    public static String getPushToken(String userId, String brand, String token) {
        Map map = new HashMap<String, String>();
        map.put("action", "getPushToken");
        map.put("user_id", userId);
        map.put("mobile_brand", brand);
        map.put("push_id", token);
        return getPost(map);
    }

    /**
     * Sends action sign with user_id.
     */
    public static String sign(String userId) {
        Map map = new HashMap<String, String>();
        map.put("action", "sign");
        map.put("user_id", userId);
        return getPost(map);
    }

    /**
     * Uses the key uid, not user_id, as does deductIntegrate; module_id is passed through.
     */
    public static String setIntegrate(String uid, String module_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "setIntegrate");
        map.put("uid", uid);
        map.put("module_id", module_id);
        return getPost(map);
    }

    /**
     * Sends action getVideoInfo with video_id before user_id in the parameter list.
     */
    public static String getVideoInfo(String video_id, String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getVideoInfo");
        map.put("video_id", video_id);
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * uid stays uid and videoId becomes video_id.
     */
    public static String deductIntegrate(String uid, String videoId) {
        Map map = new HashMap<String, String>();
        map.put("action", "deductIntegrate");
        map.put("uid", uid);
        map.put("video_id", videoId);
        return getPost(map);
    }

    /**
     * Sends action setCollection with user_id and video_id.
     */
    public static String setCollection(String userId, String videoId) {
        Map map = new HashMap<String, String>();
        map.put("action", "setCollection");
        map.put("user_id", userId);
        map.put("video_id", videoId);
        return getPost(map);
    }

    /**
     * Sends action videoSupport with user_id and video_id.
     */
    public static String videoZan(String user_id, String video_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "videoSupport");
        map.put("user_id", user_id);
        map.put("video_id", video_id);
        return getPost(map);
    }

    /**
     * One-argument overload: sends action getPersonInfo, not getUserInfo, with the id under
     * user_id.
     */
    public static String getUserInfo(String uid) {
        Map map = new HashMap<String, String>();
        map.put("action", "getPersonInfo");
        map.put("user_id", uid);
        return getPost(map);
    }

    /**
     * Sends action start_train with the id under user_id.
     */
    public static String getTrainData(String uid) {
        Map map = new HashMap<String, String>();
        map.put("action", "start_train");
        map.put("user_id", uid);
        return getPost(map);
    }

    /**
     * The eight-argument overload below uses the same action with a different key set.
     */
    public static String getLaborDetail(String name) {
        // This form sends only name besides the action.
        Map map = new HashMap<String, String>();
        map.put("action", "getLaborDetail");
        map.put("name", name);
        return getPost(map);
    }

    /**
     * phone travels alongside user_id under action addRecommendId.
     */
    public static String addRecommendId(String user_id, String phone) {
        Map map = new HashMap<String, String>();
        map.put("action", "addRecommendId");
        map.put("user_id", user_id);
        map.put("phone", phone);
        return getPost(map);
    }

    /**
     * Sends action getIntegralLog with user_id and pid.
     */
    public static String getIntegralLog(String userId, String pid) {
        Map map = new HashMap<String, String>();
        map.put("action", "getIntegralLog");
        map.put("user_id", userId);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * Sends action getLaborList; all seven filters are passed through untouched, including
     * labor_time.
     */
    public static String getJob(String pid, String province_id, String city_id, String county_id, String town_id, String job, String labor_time) {
        Map map = new HashMap<String, String>();
        map.put("action", "getLaborList");
        map.put("pid", pid);
        map.put("province_id", province_id);
        map.put("city_id", city_id);
        map.put("county_id", county_id);
        map.put("town_id", town_id);
        map.put("job", job);
        map.put("labor_time", labor_time);
        return getPost(map);
    }

    /**
     * Each of the eight filters keeps its parameter name as its key; nothing is renamed or
     * defaulted.
     */
    public static String getLaborDetail(String job, String pid, String county_id,
                                        String education, String pay, String jy, String company_hy, String type) {
        Map map = new HashMap<String, String>();
        map.put("action", "getLaborDetail");
        map.put("job", job);
        map.put("pid", pid);
        map.put("county_id", county_id);
        map.put("education", education);
        map.put("pay", pay);
        map.put("jy", jy);
        map.put("company_hy", company_hy);
        map.put("type", type);
        return getPost(map);
    }

    /**
     * Uses the same action and keys as circleReport.
     */
    public static String yicunInsReflect(String user_id, String article_id, String type, String source) {
        Map map = new HashMap<String, String>();
        map.put("action", "report");
        map.put("user_id", user_id);
        map.put("article_id", article_id);
        map.put("type", type);
        map.put("source", source);
        return getPost(map);
    }

    /**
     * storyReport also sends action report, but with topic_id and content in place of article_id,
     * type and source.
     */
    public static String circleReport(String user_id, String article_id, String type, String source) {
        Map map = new HashMap<String, String>();
        map.put("action", "report");
        map.put("user_id", user_id);
        map.put("article_id", article_id);
        map.put("type", type);
        map.put("source", source);
        return getPost(map);
    }

    /**
     * locationX and locationY arrive as strings; no number formatting happens here, so the
     * caller's text is exactly what is sent.
     */
    public static String getNearList(String locationX, String locationY, String pid) {
        Map map = new HashMap<String, String>();
        map.put("action", "getNearList");
        map.put("locationX", locationX);
        map.put("locationY", locationY);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * The body is the action getSearchList alone.
     */
    public static String getSearchList() {
        Map map = new HashMap<String, String>();
        map.put("action", "getSearchList");
        return getPost(map);
    }

    /**
     * Same action as getCollectionList further down, but this form sends no pid.
     */
    public static String getJobCollectionList(String userId) {
        Map map = new HashMap<String, String>();
        map.put("action", "getCollectionList");
        map.put("user_id", userId);
        return getPost(map);
    }

    /**
     * Sends action getDiffAccountInfo with no other key.
     */
    public static String getSwitchIds() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getDiffAccountInfo");
        return getPost(map);
    }

    /**
     * id is sent as pid, not id.
     */
    public static String secretaryEmail(String userId, String id) {
        Map map = new HashMap<String, String>();
        map.put("action", "secretaryEmail");
        map.put("user_id", userId);
        map.put("pid", id);
        return getPost(map);
    }


    /**
     * Sends action getPovertyDetails with user_id and id.
     */
    public static String getPovertyDetails(String userId, String id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getPovertyDetails");
        map.put("user_id", userId);
        map.put("id", id);
        return getPost(map);
    }

    /**
     * id is sent as module_id; getTeam uses the same mapping under action getTeam.
     */
    public static String getTarget(String userId, String id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getTarget");
        map.put("user_id", userId);
        map.put("module_id", id);
        return getPost(map);
    }

    public static String getTeam(String userId, String id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getTeam");
        map.put("user_id", userId);
        map.put("module_id", id);
        return getPost(map);
    }

    /**
     * Sends action getPageArticleList with user_id, module_id and pid.
     */
    public static String getPageArticleList(String userId, String module_id, String pid) {
        Map map = new HashMap<String, String>();
        map.put("action", "getPageArticleList");
        map.put("user_id", userId);
        map.put("module_id", module_id);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * Same action as jobLike; collection leaves type out, jobLike adds it.
     */
    public static String collection(String userId, String labor_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "collection");
        map.put("user_id", userId);
        map.put("labor_id", labor_id);
        return getPost(map);
    }

    /**
     * Sends action collection, the same as the method above, plus type.
     */
    public static String jobLike(String userId, String labor_id, String type) {
        Map map = new HashMap<String, String>();
        map.put("action", "collection");
        map.put("user_id", userId);
        map.put("labor_id", labor_id);
        map.put("type", type);
        return getPost(map);
    }

    /**
     * Sends action getJobInfo with the job id first and user_id second.
     */
    public static String getJobInfo(String id, String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getJobInfo");
        map.put("id", id);
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * labor_id comes first, then user_id, unlike most builders here that take the user first.
     */
    public static String signUp(String labor_id, String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "signUp");
        map.put("labor_id", labor_id);
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * Sends action getVillageCommittee with user_id.
     */
    public static String getVillageCommittee(String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getVillageCommittee");
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * Sends action getPartyBranchInfo with user_id.
     */
    public static String getPartyBranchInfo(String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getPartyBranchInfo");
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * Nine String parameters with no checks; a swapped pair such as leader_job and leader_name
     * still compiles and lands under the wrong keys.
     */
    public static String addVisitRecord(String user_id, String title, String desc, String leader_job,
                                        String leader_name,
                                        String visit_time,
                                        String other_name,
                                        String leader_company,
                                        String record_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "addVisitRecord");
        map.put("user_id", user_id);
        map.put("title", title);
        map.put("desc", desc);
        map.put("leader_job", leader_job);
        map.put("leader_name", leader_name);
        map.put("visit_time", visit_time);
        map.put("other_name", other_name);
        map.put("leader_company", leader_company);
        map.put("record_id", record_id);
        return getPost(map);
    }


    /**
     * Sends action partyNoteDelete with user_id and note_id.
     */
    public static String partyNoteDelete(String user_id, String note_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "partyNoteDelete");
        map.put("user_id", user_id);
        map.put("note_id", note_id);
        return getPost(map);
    }

    /**
     * Sends action gridStatistic with user_id.
     */
    public static String gridStatistic(String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "gridStatistic");
        map.put("user_id", user_id);
        return getPost(map);
    }


    /**
     * getCheckList takes the same arguments but sends create_time where this sends patrol_time.
     */
    public static String getPatrol(String user_id, String act, String patrol_time, String name, String county_code, String town_code, String village_code) {
        Map map = new HashMap<String, String>();
        map.put("action", "getPatrol");
        map.put("user_id", user_id);
        map.put("act", act);
        map.put("patrol_time", patrol_time);
        map.put("name", name);
        map.put("county_code", county_code);
        map.put("town_code", town_code);
        map.put("village_code", village_code);
        return getPost(map);
    }


    /**
     * checkDate is sent as check_date.
     */
    public static String getUserPatrol(String user_id, String checkDate) {
        Map map = new HashMap<String, String>();
        map.put("action", "getUserPatrol");
        map.put("user_id", user_id);
        map.put("check_date", checkDate);
        return getPost(map);
    }

    /**
     * createTime is sent as create_time; the other six keys match getPatrol.
     */
    public static String getCheckList(String user_id, String act, String createTime, String name, String county_code, String town_code, String village_code) {
        Map map = new HashMap<String, String>();
        map.put("action", "getCheckList");
        map.put("user_id", user_id);
        map.put("act", act);
        map.put("create_time", createTime);
        map.put("name", name);
        map.put("county_code", county_code);
        map.put("town_code", town_code);
        map.put("village_code", village_code);
        return getPost(map);
    }

    /**
     * Five-argument overload; the one-argument getGroupList further down sends current_uid
     * instead, under the same action.
     */
    public static String getGroupList(String cityId, String county_id, String town_id, String village_id, String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getGroupList");
        map.put("city_id", cityId);
        map.put("county_id", county_id);
        map.put("town_id", town_id);
        map.put("village_id", village_id);
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * Same five keys as the five-argument getGroupList, under action getAreaList.
     */
    public static String getAreaList(String cityId, String county_id, String town_id, String village_id, String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getAreaList");
        map.put("city_id", cityId);
        map.put("county_id", county_id);
        map.put("town_id", town_id);
        map.put("village_id", village_id);
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * Sends action getHelpRecordList with user_id and pid.
     */
    public static String getHelpRecordList(String user_id, String pid) {
        Map map = new HashMap<String, String>();
        map.put("action", "getHelpRecordList");
        map.put("user_id", user_id);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * id becomes patrol_id.
     */
    public static String doImage(String user_id, String longitude, String latitude, String id, String remark) {
        Map map = new HashMap<String, String>();
        map.put("action", "doImage");
        map.put("user_id", user_id);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("patrol_id", id);
        map.put("remark", remark);
        return getPost(map);
    }

    /**
     * All six text fields are sent whatever log_type holds; nothing here blanks the ones a given
     * log type might not use.
     */
    public static String doGridLog(String user_id, String log_type, String month_work, String work_content
            , String quarterly_summary, String responsibility, String annual_task) {
        Map map = new HashMap<String, String>();
        map.put("action", "doGridLog");
        map.put("user_id", user_id);
        map.put("log_type", log_type);
        map.put("month_work", month_work);
        map.put("work_content", work_content);
        map.put("quarterly_summary", quarterly_summary);
        map.put("responsibility", responsibility);
        map.put("annual_task", annual_task);
        return getPost(map);
    }

    /**
     * coordinates is turned into a JSON string first, so the outer body carries that array as an
     * escaped string value, not as a nested array.
     */
    public static String doPatrol(String user_id, String km, String patrol_time, String patrol_length,
                                  String temperature, String humidity, List<PatrolLatLngBean> coordinates,
                                  String patrol_id, String is_status) {
        Map map = new HashMap<String, String>();
        map.put("action", "doPatrol");
        map.put("user_id", user_id);
        map.put("km", km);
        map.put("patrol_time", patrol_time);
        map.put("patrol_length", patrol_length);
        map.put("temperature", temperature);
        map.put("humidity", humidity);
        // With null coordinates the key is never put, so the body has no coordinates member at
        // all.
        if (coordinates != null)
            map.put("coordinates", getGson().toJson(coordinates));
        map.put("patrol_id", patrol_id);
        map.put("is_status", is_status);
        return getPost(map);
    }

    /**
     * Sends action getPartyNoteList with user_id, pid and title.
     */
    public static String getPartyNoteList(String user_id, String pid, String title) {
        Map map = new HashMap<String, String>();
        map.put("action", "getPartyNoteList");
        map.put("user_id", user_id);
        map.put("pid", pid);
        map.put("title", title);
        return getPost(map);
    }

    /**
     * id goes under patrol_id, as in getImageList.
     */
    public static String getPatrolDetail(String user_id, String id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getPatrolDetail");
        map.put("user_id", user_id);
        map.put("patrol_id", id);
        return getPost(map);
    }

    public static String getImageList(String user_id, String id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getImageList");
        map.put("user_id", user_id);
        map.put("patrol_id", id);
        return getPost(map);
    }

    /**
     * Sends action getPatrolList with user_id and act.
     */
    public static String getPatrolList(String user_id, String act) {
        Map map = new HashMap<String, String>();
        map.put("action", "getPatrolList");
        map.put("user_id", user_id);
        map.put("act", act);
        return getPost(map);
    }

    /**
     * Mapping: guard → mount_guard, temperature → mount_guard_temperature, start_time →
     * disinfection_start_time, fever → is_fever.
     */
    public static String doEpidemic(String user_id, String report_time, String guard,
                                    String temperature,
                                    String start_time,
                                    String city_content,
                                    String fever,
                                    String is_risk,
                                    String is_disinfection) {
        Map map = new HashMap<String, String>();
        map.put("action", "doEpidemic");
        map.put("user_id", user_id);
        map.put("report_time", report_time);
        map.put("mount_guard", guard);
        map.put("mount_guard_temperature", temperature);
        map.put("disinfection_start_time", start_time);
        map.put("city_content", city_content);
        map.put("is_fever", fever);
        // is_risk and is_disinfection keep their own names.
        map.put("is_risk", is_risk);
        map.put("is_disinfection", is_disinfection);
        return getPost(map);
    }

    /**
     * time is sent as report_time.
     */
    public static String getEpidemicList(String user_id, String time) {
        Map map = new HashMap<String, String>();
        map.put("action", "getEpidemicList");
        map.put("user_id", user_id);
        map.put("report_time", time);
        return getPost(map);
    }

    /**
     * Overloaded by a no-argument getCategoryList further down; both send the same action, this
     * one adding user_id.
     */
    public static String getCategoryList(String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getCategoryList");
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * time is sent as create_time.
     */
    public static String doIntegralRecord(String user_id, String username, String record_id, String record_name,
                                          String time, String score, String integral_json) {
        Map map = new HashMap<String, String>();
        map.put("action", "doIntegralRecord");
        map.put("user_id", user_id);
        map.put("username", username);
        map.put("record_id", record_id);
        map.put("record_name", record_name);
        map.put("create_time", time);
        map.put("score", score);
        // integral_json is a ready string, so it is escaped inside the outer JSON rather than
        // nested.
        map.put("integral_json", integral_json);
        return getPost(map);
    }

    /**
     * Sends action getIntegralList with user_id.
     */
    public static String getIntegralList(String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getIntegralList");
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * Sends action getIntegral with user_id.
     */
    public static String getIntegral(String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getIntegral");
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * The window is whatever the caller passes; nothing here computes dates.
     */
    public static String getIntegralRank(String user_id, String start_time, String end_time) {
        Map map = new HashMap<String, String>();
        map.put("action", "integral_rank");
        map.put("user_id", user_id);
        map.put("start_time", start_time);
        map.put("end_time", end_time);
        return getPost(map);
    }

    /**
     * Sends action integral_record in snake case, unlike the camelCase getIntegralLog.
     */
    public static String getIntegralRecord(String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "integral_record");
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * Sends action exchange_record with user_id.
     */
    public static String getExchangeRecord(String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "exchange_record");
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * Sends action integral_goods with user_id.
     */
    public static String getIntegralGoods(String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "integral_goods");
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * Sends action exchange with the goods id under id.
     */
    public static String exchangeGoods(String user_id, String id) {
        Map map = new HashMap<String, String>();
        map.put("action", "exchange");
        map.put("user_id", user_id);
        map.put("id", id);
        return getPost(map);
    }

    /**
     * id goes under integral_id.
     */
    public static String getIntegralDetails(String id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getIntegralDetails");
        map.put("integral_id", id);
        return getPost(map);
    }

    /**
     * Sends action getList; its single argument goes under user_id.
     */
    public static String getIntegralUserList(String id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getList");
        map.put("user_id", id);
        return getPost(map);
    }

    /**
     * Each camelCase parameter becomes a snake_case key, for example superiorDepartment to
     * superior_department and oneTime to one_time.
     */
    public static String doJobLog(String user_id, String userName, String superiorDepartment,
                                  String responsibilityName, String finishTime, String oneTime, String twoTime,
                                  String workRequirement, String workMeasure) {
        Map map = new HashMap<String, String>();
        map.put("action", "doJobLog");
        map.put("user_id", user_id);
        map.put("user_name", userName);
        map.put("superior_department", superiorDepartment);
        map.put("responsibility_name", responsibilityName);
        map.put("finish_time", finishTime);
        map.put("one_time", oneTime);
        map.put("two_time", twoTime);
        map.put("work_requirement", workRequirement);
        map.put("work_measure", workMeasure);
        return getPost(map);
    }

    /**
     * Sends action getVisitRecord with user_id, pid and title.
     */
    public static String getVisitRecord(String user_id, String pid, String title) {
        Map map = new HashMap<String, String>();
        map.put("action", "getVisitRecord");
        map.put("user_id", user_id);
        map.put("pid", pid);
        map.put("title", title);
        return getPost(map);
    }

    /**
     * Sends action getJonList with user_id; the action string matches the method name letter for
     * letter.
     */
    public static String getJonList(String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getJonList");
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * Sends action getJobDetails with id alone.
     */
    public static String getJobDetails(String id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getJobDetails");
        map.put("id", id);
        return getPost(map);
    }

    /**
     * noteId goes under note_id.
     */
    public static String getPartyNoteDetail(String noteId) {
        Map map = new HashMap<String, String>();
        map.put("action", "getPartyNoteDetail");
        map.put("note_id", noteId);
        return getPost(map);
    }

    /**
     * title is the last parameter but is put first; the put order has no effect on the body.
     */
    public static String addHelpRecord(String user_id,
                                       String project_id,
                                       String poor_user_id,
                                       String help_date,
                                       String product_name,
                                       String nums,
                                       String title) {
        Map map = new HashMap<String, String>();
        map.put("action", "addHelpRecord");
        map.put("title", title);
        map.put("user_id", user_id);
        map.put("project_id", project_id);
        map.put("poor_user_id", poor_user_id);
        map.put("help_date", help_date);
        map.put("product_name", product_name);
        map.put("nums", nums);
        return getPost(map);
    }

    /**
     * Sends action getPoorUserList with user_id.
     */
    public static String getPoorUserList(String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getPoorUserList");
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * getVisitRecordDetail, helpRecordDelete and visitRecordDelete also send record_id.
     */
    public static String getHelpRecordDetail(String record_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getHelpRecordDetail");
        map.put("record_id", record_id);
        return getPost(map);
    }

    /**
     * Sends action getVisitRecordDetail with record_id alone.
     */
    public static String getVisitRecordDetail(String record_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getVisitRecordDetail");
        map.put("record_id", record_id);
        return getPost(map);
    }

    /**
     * userId goes under user_id.
     */
    public static String getPoorProjectList(String userId) {
        Map map = new HashMap<String, String>();
        map.put("action", "getPoorProjectList");
        map.put("user_id", userId);
        return getPost(map);
    }

    /**
     * Sends user_id with record_id; visitRecordDelete below sends record_id alone.
     */
    public static String helpRecordDelete(String userId, String record_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "helpRecordDelete");
        map.put("user_id", userId);
        map.put("record_id", record_id);
        return getPost(map);
    }

    /**
     * Only record_id besides the action.
     */
    public static String visitRecordDelete(String record_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "visitRecordDelete");
        map.put("record_id", record_id);
        return getPost(map);
    }

    /**
     * The startTime and endTime keys are camelCase, unlike most keys here.
     */
    public static String searchMission(String user_id,
                                       String startTime,
                                       String endTime,
                                       String title,
                                       String pid) {
        Map map = new HashMap<String, String>();
        map.put("action", "searchMission");
        map.put("user_id", user_id);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("title", title);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * getMissionDetail and completeTask follow the same order: user first, then mission.
     */
    public static String getMissionReplyDetail(String user_id, String mission_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getMissionReplyDetail");
        map.put("user_id", user_id);
        map.put("mission_id", mission_id);
        return getPost(map);
    }

    /**
     * id goes under village_id.
     */
    public static String getMissionDetailVillageUserReply(String mission_id, String id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getMissionDetailVillageUserReply");
        map.put("mission_id", mission_id);
        map.put("village_id", id);
        return getPost(map);
    }

    /**
     * The one-argument overload at the end of the class sends the same action without user_id.
     */
    public static String getMissionDetail(String user_id, String mission_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getMissionDetail");
        map.put("user_id", user_id);
        map.put("mission_id", mission_id);
        return getPost(map);
    }

    /**
     * Takes mission_id before user_id, the reverse of getMissionDetail; both are Strings, so a
     * swapped call still compiles.
     */
    public static String getUserMissionDetail(String mission_id, String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getUserMissionDetail");
        map.put("mission_id", mission_id);
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * Sends action completeTask with user_id and mission_id.
     */
    public static String completeTask(String user_id, String mission_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "completeTask");
        map.put("user_id", user_id);
        map.put("mission_id", mission_id);
        return getPost(map);
    }

    /**
     * Sends action getMissionReplyList with mission_id alone.
     */
    public static String getMissionReplyList(String mission_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getMissionReplyList");
        map.put("mission_id", mission_id);
        return getPost(map);
    }

    /**
     * Sends action getVillageList with user_id.
     */
    public static String getVillageList(String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getVillageList");
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * Sends action getCcUserList with user_id.
     */
    public static String getCcUserList(String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getCcUserList");
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * Sends action getReceiveCcUserList with mission_id.
     */
    public static String getReceiveCcUserList(String mission_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getReceiveCcUserList");
        map.put("mission_id", mission_id);
        return getPost(map);
    }

    /**
     * getBacklogMyCreate sends this same action too, without pid.
     */
    public static String getMissionList(String user_id, String pid) {
        Map map = new HashMap<String, String>();
        map.put("action", "getMissionList");
        map.put("user_id", user_id);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * Sends action getUserMissionList with user_id and pid.
     */
    public static String getUserMissionList(String user_id, String pid) {
        Map map = new HashMap<String, String>();
        map.put("action", "getUserMissionList");
        map.put("user_id", user_id);
        map.put("pid", pid);
        return getPost(map);
    }


    /**
     * Sends action getNotReadMission with user_id and pid.
     */
    public static String getNotReadMission(String user_id, String pid) {
        Map map = new HashMap<String, String>();
        map.put("action", "getNotReadMission");
        map.put("user_id", user_id);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * Sends action getPublicity with village_id and pid.
     */
    public static String getPublicity(String village_id, String pid) {
        Map map = new HashMap<String, String>();
        map.put("action", "getPublicity");
        map.put("village_id", village_id);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * Sends action getShortdes with village_id.
     */
    public static String getShortdes(String village_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getShortdes");
        map.put("village_id", village_id);
        return getPost(map);
    }

    /**
     * all_allow_read is passed through; the three-argument editCircle sends the same key under
     * action release.
     */
    public static String releaseVideo(String userId, String content, String all_allow_read) {
        Map map = new HashMap<String, String>();
        map.put("action", "releaseVideo");
        map.put("user_id", userId);
        map.put("content", content);
        map.put("all_allow_read", all_allow_read);
        return getPost(map);
    }

    public static String getVillageJobUser(String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getVillageJobUser");
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * Sends action publish_work. head_user_ids and images are single strings, so any list encoding
     * is done before this call.
     */
    public static String commitWorkImplement(String cat_id, String userId, String name,
                                             String content, String head_user_ids, String head_user_name,
                                             String stage, String prompt, String finish_time,
                                             String images, String remind_time) {
        Map map = new HashMap<String, String>();
        map.put("action", "publish_work");
        map.put("cat_id", cat_id);
        map.put("user_id", userId);
        map.put("name", name);
        map.put("content", content);
        map.put("head_user_ids", head_user_ids);
        map.put("head_user_name", head_user_name);
        map.put("stage", stage);
        map.put("prompt", prompt);
        map.put("finish_time", finish_time);
        map.put("images", images);
        map.put("remind_time", remind_time);
        return getPost(map);
    }

    //获取我的工作
    public static String getMyWorkImplement(String userId, String cat_id, String status, String month) {
        // The received and mutual lists below send the same keys and differ only in action.
        Map map = new HashMap<String, String>();
        map.put("action", "publish_work_list");
        map.put("user_id", userId);
        map.put("cat_id", cat_id);
        map.put("status", status);
        map.put("month", month);
        return getPost(map);
    }

    //获取自己的工作详情
    public static String getWorkImplementInfo(String userId, String id) {
        // Same body as getWorkImplemetInfo below: action detail_work with user_id and id.
        Map map = new HashMap<String, String>();
        map.put("action", "detail_work");
        map.put("user_id", userId);
        map.put("id", id);
        return getPost(map);
    }

    //获取自己领导安排的工作
    public static String getReceiveWorkImplement(String userId, String cat_id, String status, String month) {
        Map map = new HashMap<String, String>();
        map.put("action", "receive_work_list");
        map.put("user_id", userId);
        map.put("cat_id", cat_id);
        map.put("status", status);
        map.put("month", month);
        return getPost(map);
    }

    //获取我的工作互评
    public static String getEvaluationWorkImplement(String userId, String cat_id, String status, String month) {
        Map map = new HashMap<String, String>();
        map.put("action", "mutual_work_list");
        map.put("user_id", userId);
        map.put("cat_id", cat_id);
        map.put("status", status);
        map.put("month", month);
        return getPost(map);
    }

    /**
     * Sends action crowd_work_list with only user_id and status; no cat_id or month.
     */
    public static String geOthertEvaluationWorkImplement(String userId, String status) {
        Map map = new HashMap<String, String>();
        map.put("action", "crowd_work_list");
        map.put("user_id", userId);
        map.put("status", status);
        return getPost(map);
    }

    /**
     * Builds exactly what getWorkImplementInfo builds.
     */
    public static String getWorkImplemetInfo(String userId, String id) {
        Map map = new HashMap<String, String>();
        map.put("action", "detail_work");
        map.put("user_id", userId);
        map.put("id", id);
        return getPost(map);
    }

    /**
     * Sends action complete_work; finish_images is a single string.
     */
    public static String commitWorkImplemet(String userId, String id, String summarize, String record, String finish_images) {
        Map map = new HashMap<String, String>();
        map.put("action", "complete_work");
        map.put("user_id", userId);
        map.put("id", id);
        map.put("summarize", summarize);
        map.put("record", record);
        map.put("finish_images", finish_images);
        return getPost(map);
    }

    /**
     * The _temp parameters lose the suffix as keys: quality_temp to quality, attitude_temp to
     * attitude, degree_temp to degree.
     */
    public static String commentWorkImplemet(String userId, String id, String type, String quality_temp,
                                             String attitude_temp, String degree_temp) {
        Map map = new HashMap<String, String>();
        map.put("action", "comment_work");
        map.put("user_id", userId);
        map.put("id", id);
        map.put("quality", quality_temp);
        map.put("attitude", attitude_temp);
        map.put("degree", degree_temp);
        map.put("type", type);
        return getPost(map);
    }

    /**
     * Sends action getInformationList with user_id.
     */
    public static String getVillageMessage(String userId) {
        Map map = new HashMap<String, String>();
        map.put("action", "getInformationList");
        map.put("user_id", userId);
        return getPost(map);
    }

    /**
     * status_temp goes under status.
     */
    public static String getReceiveJobUserList(String mission_id, String status_temp) {
        Map map = new HashMap<String, String>();
        map.put("action", "getReceiveJobUserList");
        map.put("mission_id", mission_id);
        map.put("status", status_temp);
        return getPost(map);
    }

    /**
     * storyCommentList and circleCommentList share action getCommentList and differ only in
     * their id key.
     */
    public static String getVideoCommentList(String user_id, String video_id, String pid) {
        Map map = new HashMap<String, String>();
        map.put("action", "getCommentList");
        map.put("user_id", user_id);
        map.put("video_id", video_id);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * Sends action postComment keyed by video_id, while the story and circle comment builders
     * further down use action comment with topic_id or article_id.
     */
    public static String postComment(String user_id, String video_id, String content) {
        Map map = new HashMap<String, String>();
        map.put("action", "postComment");
        map.put("user_id", user_id);
        map.put("video_id", video_id);
        map.put("content", content);
        return getPost(map);
    }

    /**
     * Sends action getJobModule with user_id.
     */
    public static String getJobModule(String userId) {
        Map map = new HashMap<String, String>();
        map.put("action", "getJobModule");
        map.put("user_id", userId);
        return getPost(map);
    }

    /**
     * Sends action setOftenModule with user_id and module_id.
     */
    public static String setOftenModule(String userId, String module_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "setOftenModule");
        map.put("user_id", userId);
        map.put("module_id", module_id);
        return getPost(map);
    }

    /**
     * Sends action selectExamine with user_id.
     */
    public static String getCertification(String userId) {
        Map map = new HashMap<String, String>();
        map.put("action", "selectExamine");
        map.put("user_id", userId);
        return getPost(map);
    }

    /**
     * id goes under letters_id.
     */
    public static String getDetail(String id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getDetail");
        map.put("letters_id", id);
        return getPost(map);
    }

    /**
     * Sends action getPublicLettersList with user_id and type.
     */
    public static String getPublicLettersList(String user_id, String type) {
        Map map = new HashMap<String, String>();
        map.put("action", "getPublicLettersList");
        map.put("user_id", user_id);
        map.put("type", type);
        return getPost(map);
    }

    /**
     * Sends action updateCommentStatus; comment_status is passed through as given.
     */
    public static String updateCommentStatus(String user_id, String letters_id, String comment_status) {
        Map map = new HashMap<String, String>();
        map.put("action", "updateCommentStatus");
        map.put("user_id", user_id);
        map.put("letters_id", letters_id);
        map.put("comment_status", comment_status);
        return getPost(map);
    }

    /**
     * Same keys as getPublicLettersList under action getLettersList.
     */
    public static String getLettersList(String user_id, String type) {
        Map map = new HashMap<String, String>();
        map.put("action", "getLettersList");
        map.put("user_id", user_id);
        map.put("type", type);
        return getPost(map);
    }

    //获取省列表
    public static String getProvList() {
        // The body is the action alone.
        Map map = new HashMap<String, String>();
        map.put("action", "getProvList");
        return getPost(map);
    }

    //获取城市列表
    public static String getCityListByProv(String id) {
        // id goes under province_code.
        Map map = new HashMap<String, String>();
        map.put("action", "getCityListByProv");
        map.put("province_code", id);
        return getPost(map);
    }

    //获取县区列表
    public static String getCountyList(String id) {
        // id goes under city_code.
        Map map = new HashMap<String, String>();
        map.put("action", "getCountyList");
        map.put("city_code", id);
        return getPost(map);
    }

    /**
     * Sends only the action getCList.
     */
    public static String getCList() {
        Map map = new HashMap<String, String>();
        map.put("action", "getCList");
        return getPost(map);
    }

    /**
     * Sends action getCountyListByCity with city_code.
     */
    public static String getCountyListByCity(String city_code) {
        Map map = new HashMap<String, String>();
        map.put("action", "getCountyListByCity");
        map.put("city_code", city_code);
        return getPost(map);
    }

    /**
     * id goes under county_code, not a city key, whatever the method name says.
     */
    public static String getTownByCity(String id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getTownByCity");
        map.put("county_code", id);
        return getPost(map);
    }

    /**
     * id goes under town_code.
     */
    public static String getVillageByTown(String id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getVillageByTown");
        map.put("town_code", id);
        return getPost(map);
    }

    /**
     * Sends action index with user_id.
     */
    public static String getYiCunMain(String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "index");
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * Sends action village_introduce with user_id.
     */
    public static String getVillageInfo(String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "village_introduce");
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * The action string is village_id, the same text as the key it carries.
     */
    public static String getVillageById(String village_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "village_id");
        map.put("village_id", village_id);
        return getPost(map);
    }

    /**
     * Sends action messageNoRead with user_id.
     */
    public static String messageNoRead(String userId) {
        Map map = new HashMap<String, String>();
        map.put("action", "messageNoRead");
        map.put("user_id", userId);
        return getPost(map);
    }

    /**
     * Sends action uploadHead with flag fixed at "1"; no image data is part of the body.
     */
    public static String getUploadHead(String current_uid) {
        Map map = new HashMap<String, String>();
        map.put("action", "uploadHead");
        map.put("current_uid", current_uid);
        map.put("flag", "1");
        return getPost(map);
    }

    /**
     * infoData must be non-null: every value is read from it, and the first getter call on a null
     * bean throws NullPointerException. getUid goes under user_id.
     */
    public static String submitUserInfo(UserInfoBean.DataBean infoData) {
        Map map = new HashMap<String, String>();
        map.put("action", "modifyDetail");
        map.put("user_id", infoData.getUid());
        map.put("realname", infoData.getRealname());
        map.put("nickname", infoData.getNickname());
        map.put("sex", infoData.getSex());
        map.put("headimg", infoData.getHeadimg());
        map.put("birth", infoData.getBirth());
        map.put("province_id", infoData.getProvince_id());
        map.put("city_id", infoData.getCity_id());
        map.put("county_id", infoData.getCounty_id());
        map.put("town_id", infoData.getTown_id());
        map.put("village_id", infoData.getVillage_id());
        map.put("area_code", infoData.getArea_code());
        return getPost(map);
    }

    /**
     * Sends action putRentInfo with flag fixed at "1"; the other nine values are passed through.
     */
    public static String editRent(String user_id, String title, String content, String linkman, String linktel, String locationX,
                                  String locationY, String cate, String type) {
        Map map = new HashMap<String, String>();
        map.put("action", "putRentInfo");
        map.put("user_id", user_id);
        map.put("title", title);
        map.put("content", content);
        map.put("linkman", linkman);
        map.put("linktel", linktel);
        map.put("locationX", locationX);
        map.put("locationY", locationY);
        map.put("cate", cate);
        map.put("type", type);
        map.put("flag", "1");
        return getPost(map);
    }

    /**
     * Sends action putStory. The three-argument overload further down sends action release.
     */
    public static String editCircle(String user_id, String relate_uid, String content,
                                    String locationX, String locationY) {
        Map map = new HashMap<String, String>();
        map.put("action", "putStory");
        map.put("user_id", user_id);
        map.put("content", content);
        map.put("relate_uid", relate_uid);
        map.put("locationX", locationX);
        map.put("locationY", locationY);
        return getPost(map);
    }

    /**
     * cosratio is sent as ratio.
     */
    public static String replyMission(String user_id, String content, String mission_id, String cosratio) {
        Map map = new HashMap<String, String>();
        map.put("action", "replyMission");
        map.put("user_id", user_id);
        map.put("mission_id", mission_id);
        map.put("content", content);
        map.put("ratio", cosratio);

        return getPost(map);
    }

    /**
     * Sends action addPartyNote; title is the last parameter but content is put second.
     */
    public static String addPartyNote(String user_id, String content, String title) {
        Map map = new HashMap<String, String>();
        map.put("action", "addPartyNote");
        map.put("user_id", user_id);
        map.put("title", title);
        map.put("content", content);
        return getPost(map);
    }

    /**
     * pubVideoTask sends the same keys under action releaseVideoMission.
     */
    public static String pubTask(String user_id, String title, String content,
                                 String receive_user, String cc_user, String crontab_time, String cycle, String end_time) {
        Map map = new HashMap<String, String>();
        map.put("action", "releaseMission");
        map.put("user_id", user_id);
        map.put("title", title);
        map.put("content", content);
        map.put("receive_user", receive_user);
        map.put("cc_user", cc_user);
        map.put("crontab_time", crontab_time);
        map.put("cycle", cycle);
        map.put("end_time", end_time);
        return getPost(map);
    }


    public static String pubVideoTask(String user_id, String title, String content,
                                      String receive_user, String cc_user, String crontab_time, String cycle, String end_time) {
        Map map = new HashMap<String, String>();
        map.put("action", "releaseVideoMission");
        map.put("user_id", user_id);
        map.put("title", title);
        map.put("content", content);
        map.put("receive_user", receive_user);
        map.put("cc_user", cc_user);
        map.put("crontab_time", crontab_time);
        map.put("cycle", cycle);
        map.put("end_time", end_time);
        return getPost(map);
    }

    /**
     * Sends action release.
     */
    public static String editCircle(String user_id, String content, String all_allow_read) {
        Map map = new HashMap<String, String>();
        map.put("action", "release");
        map.put("user_id", user_id);
        map.put("content", content);
        map.put("all_allow_read", all_allow_read);
        return getPost(map);
    }

    /**
     * Sends action sendSecretaryEmail with user_id, title and content.
     */
    public static String sendSecretaryEmail(String user_id, String title, String content) {
        Map map = new HashMap<String, String>();
        map.put("action", "sendSecretaryEmail");
        map.put("user_id", user_id);
        map.put("title", title);
        map.put("content", content);
        return getPost(map);
    }

    /**
     * Sends action releaseLetters with user_id, title, content and type.
     */
    public static String releaseLetters(String user_id, String title, String content, String type) {
        Map map = new HashMap<String, String>();
        map.put("action", "releaseLetters");
        map.put("user_id", user_id);
        map.put("title", title);
        map.put("content", content);
        map.put("type", type);
        return getPost(map);
    }

    /**
     * initApply, initUserApply and initHealthApply each send one id under current_uid;
     * initHealthApply's action is initMasterApply.
     */
    public static String initApply(String user_id) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "initApply");
        map.put("current_uid", user_id);
        return getPost(map);
    }

    public static String initUserApply(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "initUserApply");
        map.put("current_uid", userId);
        return getPost(map);
    }

    public static String initHealthApply(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "initMasterApply");
        map.put("current_uid", userId);
        return getPost(map);
    }


    /**
     * Builds the same body as flow further down: action setAttention with user_id and
     * attention_id.
     */
    public static String follow(String user_id, String attention_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "setAttention");
        map.put("user_id", user_id);
        map.put("attention_id", attention_id);
        return getPost(map);
    }

    /**
     * Sends action viewRecord with all nine values passed through; flag and type come from the
     * caller here.
     */
    public static String record(String channel_id, String channel_name, String user_id, String phone, String flag, String live_num,
                                String subject_id, String periods_id, String type) {
        Map map = new HashMap<String, String>();
        map.put("action", "viewRecord");
        map.put("channel_id", channel_id);
        map.put("channel_name", channel_name);
        map.put("user_id", user_id);
        map.put("phone", phone);
        map.put("live_num", live_num);
        map.put("flag", flag);
        map.put("type", type);
        map.put("subject_id", subject_id);
        map.put("periods_id", periods_id);
        return getPost(map);
    }

    /**
     * id is sent as current_uid.
     */
    public static String getLiveUserInfo(String id, String liveuser_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getLiveUserInfo");
        map.put("current_uid", id);
        map.put("liveuser_id", liveuser_id);
        return getPost(map);
    }

    /**
     * Sends action setSupport keyed by current_uid; storySupport uses the same action with
     * topic_id instead.
     */
    public static String like(String user_id, String current_uid) {
        Map map = new HashMap<String, String>();
        map.put("action", "setSupport");
        map.put("user_id", user_id);
        map.put("current_uid", current_uid);
        return getPost(map);
    }

    /**
     * Sends action getChatInfo with chat_id and channel_id.
     */
    public static String getChatInfo(String chat_id, String channel_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getChatInfo");
        map.put("chat_id", chat_id);
        map.put("channel_id", channel_id);
        return getPost(map);
    }

    /**
     * flag is always "1"; subUserApply and subHealthApply send no flag.
     */
    public static String subApply(String current_uid, String name, String code, String auth_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "subApply");
        map.put("current_uid", current_uid);
        map.put("name", name);
        map.put("code", code);
        map.put("auth_id", auth_id);
        map.put("flag", "1");
        return getPost(map);
    }

    /**
     * realname_auth is sent as name. The keys match subHealthApply.
     */
    public static String subUserApply(String current_uid, String realname_auth, String code, String auth_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "subUserApply");
        map.put("current_uid", current_uid);
        map.put("name", realname_auth);
        map.put("code", code);
        map.put("auth_id", auth_id);
        return getPost(map);
    }

    /**
     * This overload sends action toExamine, not subUserApply.
     */
    public static String subUserApply(String user_id, String province_id_select, String city_id_select,
                                      String county_id_select, String town_id_select, String village_id_select,
                                      String village_job_name, String id_card_num, String realname) {
        Map map = new HashMap<String, String>();
        map.put("action", "toExamine");
        map.put("user_id", user_id);
        map.put("province_id", province_id_select);
        map.put("city_id", city_id_select);
        map.put("county_id", county_id_select);
        map.put("town_id", town_id_select);
        map.put("village_id", village_id_select);
        map.put("village_job_name", village_job_name);
        map.put("id_card_num", id_card_num);
        map.put("realname", realname);
        return getPost(map);

    }

    /**
     * Sends action subMasterApply.
     */
    public static String subHealthApply(String current_uid, String realname_auth, String code, String auth_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "subMasterApply");
        map.put("current_uid", current_uid);
        map.put("name", realname_auth);
        map.put("code", code);
        map.put("auth_id", auth_id);
        return getPost(map);
    }

    public static String createChatRoom(String chat_name, String desc, String owner,
                                        String type, String periods_id, String subject_id) {
        // flag is fixed at "1"; the three-argument createChatRoom further down sends no flag,
        // type, periods_id or subject_id.
        Map map = new HashMap<String, String>();
        map.put("action", "buildChatRoom");
        map.put("chat_name", chat_name);
        map.put("desc", desc);
        map.put("owner", owner);
        map.put("periods_id", periods_id);
        map.put("subject_id", subject_id);
        map.put("type", type);
        map.put("flag", "1");
        return getPost(map);
    }


    /**
     * Same as createChatRoom except that it sends user_id instead of owner.
     */
    public static String buildChatRoom(String chat_name, String desc, String user_id,
                                       String type, String periods_id, String subject_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "buildChatRoom");
        map.put("chat_name", chat_name);
        map.put("desc", desc);
        map.put("user_id", user_id);
        map.put("periods_id", periods_id);
        map.put("subject_id", subject_id);
        map.put("type", type);
        map.put("flag", "1");
        return getPost(map);
    }

    /**
     * Sends action validAddGroup with current_uid.
     */
    public static String isJoinGroup(String current_uid) {
        Map map = new HashMap<String, String>();
        map.put("action", "validAddGroup");
        map.put("current_uid", current_uid);
        return getPost(map);
    }

    /**
     * The body is the action getVideoCategory alone, as with the three category builders that
     * follow.
     */
    public static String getVideoCategory() {
        Map map = new HashMap<String, String>();
        map.put("action", "getVideoCategory");
        return getPost(map);
    }

    public static String getRentCategory() {
        Map map = new HashMap<String, String>();
        map.put("action", "getRentCategory");
        return getPost(map);
    }

    public static String getKnowledgeCate() {
        Map map = new HashMap<String, String>();
        map.put("action", "getKnowledgeCate");
        return getPost(map);
    }

    public static String getMarketCategory() {
        Map map = new HashMap<String, String>();
        map.put("action", "getMarketCategory");
        return getPost(map);
    }

    /**
     * id goes under pid.
     */
    public static String getKnowledgeList(String title, String cate_id, String id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getKnowledgeList");
        map.put("title", title);
        map.put("cate_id", cate_id);
        map.put("pid", id);
        return getPost(map);
    }

    /**
     * Sends action getRentInfo; coordinates are strings passed through.
     */
    public static String getRentInfo(String locationX, String locationY, String type, String cate, String pid) {
        Map map = new HashMap<String, String>();
        map.put("action", "getRentInfo");
        map.put("locationX", locationX);
        map.put("locationY", locationY);
        map.put("type", type);
        map.put("cate", cate);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * id goes under cate_id; getRecVideo sends its id under pid instead.
     */
    public static String getVideo(String video_name, String id, String pid) {
        Map map = new HashMap<String, String>();
        map.put("action", "getVideoList");
        map.put("video_name", video_name);
        map.put("cate_id", id);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * id goes under user_id.
     */
    public static String getCollectionList(String id, String pid) {
        Map map = new HashMap<String, String>();
        map.put("action", "getCollectionList");
        map.put("user_id", id);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * Sends action getArticleCollectionList with user_id and pid.
     */
    public static String getArticleCollectionList(String user_id, String pid) {
        Map map = new HashMap<String, String>();
        map.put("action", "getArticleCollectionList");
        map.put("user_id", user_id);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * Sends action getGridLogList with user_id and log_type.
     */
    public static String getGridLogList(String user_id, String log_type) {
        Map map = new HashMap<String, String>();
        map.put("action", "getGridLogList");
        map.put("user_id", user_id);
        map.put("log_type", log_type);
        return getPost(map);
    }

    /**
     * Sends action getLogList with user_id, act and the three area codes.
     */
    public static String getLogList(String user_id, String act, String county_code, String town_code, String village_code) {
        Map map = new HashMap<String, String>();
        map.put("action", "getLogList");
        map.put("user_id", user_id);
        map.put("act", act);
        map.put("county_code", county_code);
        map.put("town_code", town_code);
        map.put("village_code", village_code);
        return getPost(map);
    }

    /**
     * Same action as getMissionList, without pid.
     */
    public static String getBacklogMyCreate(String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getMissionList");
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * crontab_time travels with the ids, as in pubTask.
     */
    public static String missionDel(String user_id, String mission_id, String crontab_time) {
        Map map = new HashMap<String, String>();
        map.put("action", "missionDel");
        map.put("user_id", user_id);
        map.put("mission_id", mission_id);
        map.put("crontab_time", crontab_time);
        return getPost(map);
    }

    /**
     * Sends action getMissionListPerform with user_id and type.
     */
    public static String getMissionListPerform(String user_id, String type) {
        Map map = new HashMap<String, String>();
        map.put("action", "getMissionListPerform");
        map.put("user_id", user_id);
        map.put("type", type);
        return getPost(map);
    }

    /**
     * Sends action getFollowExpertList with user_id.
     */
    public static String getFollowExpertList(String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getFollowExpertList");
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * user_id goes under uid, the key the order, cart and address builders use.
     */
    public static String getOrderList(String user_id, String order_status) {
        Map map = new HashMap<String, String>();
        map.put("action", "getOrderList");
        map.put("uid", user_id);
        map.put("order_status", order_status);
        return getPost(map);
    }

    /**
     * Same keys as getOrderList under action getShopOrderList.
     */
    public static String getShopOrderList(String user_id, String order_status) {
        Map map = new HashMap<String, String>();
        map.put("action", "getShopOrderList");
        map.put("uid", user_id);
        map.put("order_status", order_status);
        return getPost(map);
    }

    /**
     * Sends action confirmSend with order_sn and ent_id.
     */
    public static String confirmSend(String order_sn, String ent_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "confirmSend");
        map.put("order_sn", order_sn);
        map.put("ent_id", ent_id);
        return getPost(map);
    }

    /**
     * payId goes under pay_id and user_id under uid.
     */
    public static String payOrder(String user_id, String order_sn, String payId) {
        Map map = new HashMap<String, String>();
        map.put("action", "payOrder");
        map.put("uid", user_id);
        map.put("order_sn", order_sn);
        map.put("pay_id", payId);
        return getPost(map);
    }

    /**
     * id goes under pid.
     */
    public static String getRecVideo(String video_name, String id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getRecVideoList");
        map.put("video_name", video_name);
        map.put("pid", id);
        return getPost(map);
    }

    /**
     * user_id goes under uid.
     */
    public static String getCartList(String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getCartList");
        map.put("uid", user_id);
        return getPost(map);
    }


    /**
     * The body is the action getFdaMainPage alone.
     */
    public static String getFdaMainPage() {
        Map map = new HashMap<String, String>();
        map.put("action", "getFdaMainPage");
        return getPost(map);
    }

    /**
     * Mapping: user_id → current_uid, name → reflect_name.
     */
    public static String insFdaReflect(String
                                               user_id, String name, String reflect_product, String complaints_name
            , String identity_card, String tel, String des) {
        Map map = new HashMap<String, String>();
        map.put("action", "insFdaReflect");
        map.put("current_uid", user_id);
        map.put("reflect_name", name);
        map.put("reflect_product", reflect_product);
        map.put("complaints_name", complaints_name);
        map.put("identity_card", identity_card);
        map.put("tel", tel);
        map.put("des", des);
        return getPost(map);
    }

    /**
     * zipcode is always an empty string. modifyAddress sends the same keys plus id.
     */
    public static String addAddress(String user_id, String name,
                                    String address,
                                    String mobile) {
        Map map = new HashMap<String, String>();
        map.put("action", "addAddress");
        map.put("uid", user_id);
        map.put("name", name);
        map.put("address", address);
        map.put("zipcode", "");
        map.put("mobile", mobile);
        return getPost(map);
    }

    public static String modifyAddress(String addr_id, String user_id,
                                       String name, String address,
                                       String mobile) {
        // addr_id goes under id and user_id under uid; zipcode is fixed as in addAddress.
        Map map = new HashMap<String, String>();
        map.put("action", "modifyAddress");
        map.put("id", addr_id);
        map.put("uid", user_id);
        map.put("name", name);
        map.put("address", address);
        map.put("zipcode", "");
        map.put("mobile", mobile);
        return getPost(map);
    }

    /**
     * userId goes under uid.
     */
    public static String getAddressList(String userId) {
        Map map = new HashMap<String, String>();
        map.put("action", "getAddressList");
        map.put("uid", userId);
        return getPost(map);
    }


    /**
     * Sends action subGrowExt; commitBreeding, commitAssets, commitMachine and commitMyInfo send
     * the sibling actions subRaiseExt, subAssetsExt, subMachineExt and subOtherExt.
     */
    public static String commitPlanting(String userId, String acreage, String land_type,
                                        String owner_type, String grow_type,
                                        String seed, String fertilizer, String profit) {
        Map map = new HashMap<String, String>();
        map.put("action", "subGrowExt");
        map.put("user_id", userId);
        map.put("acreage", acreage);
        map.put("land_type", land_type);
        map.put("owner_type", owner_type);
        map.put("grow_type", grow_type);
        map.put("seed", seed);
        map.put("fertilizer", fertilizer);
        map.put("profit", profit);
        return getPost(map);

    }

    /**
     * Sends action subRaiseExt with six passthrough values.
     */
    public static String commitBreeding(String userId, String raise_type, String
            raise_num, String space, String feed, String profit) {
        Map map = new HashMap<String, String>();
        map.put("action", "subRaiseExt");
        map.put("user_id", userId);
        map.put("raise_type", raise_type);
        map.put("raise_num", raise_num);
        map.put("space", space);
        map.put("feed", feed);
        map.put("profit", profit);
        return getPost(map);
    }

    /**
     * Sixteen String parameters in a row, all passed through; a swapped pair such as acreage and
     * forest_acreage compiles and lands under the wrong keys.
     */
    public static String commitAssets(String uid, String contract_mode, String
            purpose, String contract_no, String contract_period
            , String contract_user, String identity_card, String acreage, String block_num, String putdate,
                                      String forest_no, String termidate, String use_person,
                                      String right_person, String forest_acreage, String tree_species) {
        Map map = new HashMap<String, String>();
        map.put("action", "subAssetsExt");
        map.put("user_id", uid);
        map.put("contract_mode", contract_mode);
        map.put("purpose", purpose);
        map.put("contract_no", contract_no);
        map.put("contract_period", contract_period);
        map.put("contract_user", contract_user);
        map.put("identity_card", identity_card);
        map.put("acreage", acreage);
        map.put("block_num", block_num);
        map.put("putdate", putdate);
        map.put("forest_no", forest_no);
        map.put("termidate", termidate);
        map.put("use_person", use_person);
        map.put("right_person", right_person);
        map.put("forest_acreage", forest_acreage);
        map.put("tree_species", tree_species);
        return getPost(map);

    }

    /**
     * Sends action subMachineExt with machine_type and isrent.
     */
    public static String commitMachine(String userId, String machine_type, String isrent) {
        Map map = new HashMap<String, String>();
        map.put("action", "subMachineExt");
        map.put("user_id", userId);
        map.put("machine_type", machine_type);
        map.put("isrent", isrent);
        return getPost(map);
    }

    /**
     * Sends action subOtherExt with five passthrough values.
     */
    public static String commitMyInfo(String userId, String interest,
                                      String act, String health, String income, String insurance) {
        Map map = new HashMap<String, String>();
        map.put("action", "subOtherExt");
        map.put("user_id", userId);
        map.put("interest", interest);
        map.put("act", act);
        map.put("health", health);
        map.put("income", income);
        map.put("insurance", insurance);
        return getPost(map);
    }

    /**
     * flag is passed through here, unlike the builders that fix it at "1".
     */
    public static String initUserExtInfo(String userId, String flag) {
        Map map = new HashMap<String, String>();
        map.put("action", "initUserExtInfo");
        map.put("user_id", userId);
        map.put("flag", flag);
        return getPost(map);
    }

    /**
     * addr_id goes under id and user_id under uid.
     */
    public static String modifyDefaultAddress(String addr_id, String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "modifyDefaultAddress");
        map.put("id", addr_id);
        map.put("uid", user_id);
        return getPost(map);
    }

    /**
     * Same keys as modifyDefaultAddress under action deleteAddress.
     */
    public static String deleteAddress(String addr_id, String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "deleteAddress");
        map.put("id", addr_id);
        map.put("uid", user_id);
        return getPost(map);
    }

    /**
     * Sends action getArticleList with title, cate_id and pid.
     */
    public static String getArticleList(String title, String cate_id, String pid) {
        Map map = new HashMap<String, String>();
        map.put("action", "getArticleList");
        map.put("title", title);
        map.put("cate_id", cate_id);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * Sends action RentList, starting with a capital letter.
     */
    public static String getRentList(
            String user_id) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "RentList");
        map.put("user_id", user_id);
        return getPost(map);
    }

    /**
     * str_id goes under id; the action is RentDel.
     */
    public static String rentDelte(String str_id) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "RentDel");
        map.put("id", str_id);
        return getPost(map);
    }


    /**
     * type is the first parameter; the three-argument overload near the end has no type.
     */
    public static String getChannelList(String type, String pageno, String pagesize, String user_id) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getChannelList");
        map.put("user_id", user_id);
        map.put("type", type);
        map.put("pageno", pageno);
        map.put("pagesize", pagesize);
        return getPost(map);
    }

    /**
     * Sends action getRentDetails with rentid.
     */
    public static String getRentDetails(String rentid) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getRentDetails");
        map.put("rentid", rentid);
        return getPost(map);
    }


    /**
     * province_id is always an empty string.
     */
    public static String getMarketInfo(String pid, String city_id, String area_id, String cate_id) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getMarketInfo");
        map.put("province_id", "");
        map.put("city_id", city_id);
        map.put("area_id", area_id);
        map.put("cate_id", cate_id);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * userId goes under current_uid.
     */
    public static String getGroupList(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getGroupList");
        map.put("current_uid", userId);
        return getPost(map);
    }

    /**
     * Sends action getMyFriends with current_uid.
     */
    public static String getFriendList(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getMyFriends");
        map.put("current_uid", userId);
        return getPost(map);
    }

    /**
     * Sends action getFansList keyed by expert_id.
     */
    public static String getFansList(String expert_id, String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getFansList");
        map.put("expert_id", expert_id);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * Same action as getFansList, but keyed by user_id instead of expert_id.
     */
    public static String getList(String user_id, String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getFansList");
        map.put("user_id", user_id);
        map.put("pid", pid);
        return getPost(map);
    }


    /**
     * Sends action getMyAttention with user_id and pid.
     */
    public static String getMyAttention(String user_id, String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getMyAttention");
        map.put("user_id", user_id);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * Sends action getNoticeList with user_id and pid.
     */
    public static String getNoticeList(String user_id, String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getNoticeList");
        map.put("user_id", user_id);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * Sends action logout with user_id.
     */
    public static String logout(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "logout");
        map.put("user_id", userId);
        return getPost(map);
    }

    /**
     * type is fixed at "0"; no version number of the app is sent.
     */
    public static String getVersion() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getVersion");
        map.put("type", "0");
        return getPost(map);
    }

    /**
     * Sends action subFeeback.
     */
    public static String feedBack(String current_uid, String content) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "subFeeback");
        map.put("current_uid", current_uid);
        map.put("content", content);
        return getPost(map);
    }

    /**
     * Sends action getExpertList with expert_name, type and pid.
     */
    public static String getExpertList(String expert_name, String type, String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getExpertList");
        map.put("expert_name", expert_name);
        map.put("type", type);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * type must be non-null, since type.equals throws NullPointerException otherwise. "1" gives
     * action getNewExpert; any other value, for example "2" or "", gives getHotExpert.
     */
    public static String getExpert(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("action", type.equals("1") ? "getNewExpert" : "getHotExpert");
        return getPost(map);
    }

    /**
     * Sends action getMarketRecord with no other key.
     */
    public static String getAnalysis() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getMarketRecord");
        return getPost(map);
    }

    /**
     * Sends action getMonthList with user_id.
     */
    public static String getMonthList(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getMonthList");
        map.put("user_id", userId);
        return getPost(map);
    }

    /**
     * Sends action getCateGoryList with user_id and check_date.
     */
    public static String getCateGoryList(String userID, String check_date) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getCateGoryList");
        map.put("user_id", userID);
        map.put("check_date", check_date);
        return getPost(map);
    }

    /**
     * id goes under g_id.
     */
    public static String getGridCheckDetails(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getGridCheckDetails");
        map.put("g_id", id);
        return getPost(map);
    }

    /**
     * json is passed through as a string, so it is escaped inside the outer JSON.
     */
    public static String doGridInfo(String userID, String patrol_id, String check_date, String json) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "doGridInfo");
        map.put("user_id", userID);
        map.put("patrol_id", patrol_id);
        map.put("check_date", check_date);
        map.put("json", json);
        return getPost(map);
    }

    /**
     * json is a string here too; report_time and g_id take the place of check_date and patrol_id.
     */
    public static String doGridInfoSave(String userID, String report_time, String g_id, String json) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "doGridInfoSave");
        map.put("user_id", userID);
        map.put("report_time", report_time);
        map.put("g_id", g_id);
        map.put("json", json);
        return getPost(map);
    }

    /**
     * Sends action getGridCheckList with user_id.
     */
    public static String getGridCheckList(String userID) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getGridCheckList");
        map.put("user_id", userID);
        return getPost(map);

    }

    /**
     * The body holds only the action; no file content travels in it.
     */
    public static String doUploadFile() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "doUploadFile");
        return getPost(map);
    }

    /**
     * Sends action getGridList with user_id and flag.
     */
    public static String getGridList(String userId, String flag) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getGridList");
        map.put("user_id", userId);
        map.put("flag", flag);
        return getPost(map);
    }

    /**
     * Sends action getCompanyList with user_id, act and company_category.
     */
    public static String getCompanyList(String userId, String act, String company_category) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getCompanyList");
        map.put("user_id", userId);
        map.put("act", act);
        map.put("company_category", company_category);
        return getPost(map);

    }

    /**
     * The body is the action getCompanyCategoryList alone.
     */
    public static String getCompanyCategoryList() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getCompanyCategoryList");
        return getPost(map);
    }

    /**
     * id goes under company_id.
     */
    public static String CompanyDetail(String id, String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "CompanyDetail");
        map.put("company_id", id);
        map.put("user_id", userId);
        return getPost(map);
    }

    /**
     * id goes under company_id, as in CompanyDetail.
     */
    public static String companyStatus(String id, String userId, String act) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "companyStatus");
        map.put("company_id", id);
        map.put("user_id", userId);
        map.put("act", act);
        return getPost(map);
    }


    /**
     * Unlike companyStatus, id goes under id, not company_id.
     */
    public static String companyStatusDel(String id, String userId, String act) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "companyStatusDel");
        map.put("id", id);
        map.put("user_id", userId);
        map.put("act", act);
        return getPost(map);
    }


    /**
     * Sends action setClientID with clientId under cid.
     */
    public static String setClientId(String phone, String clientId) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "setClientID");
        map.put("phone", phone);
        map.put("cid", clientId);
        return getPost(map);
    }

    /**
     * Sends action getExpertIndex with pid.
     */
    public static String getExpertIndex(String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getExpertIndex");
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * The body is the action getExpertParentList alone.
     */
    public static String getExpertParentList() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getExpertParentList");
        return getPost(map);
    }

    /**
     * Sends action getExpertInfo with current_uid and expert_id.
     */
    public static String getExpertInfo(String current_uid, String expert_id) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getExpertInfo");
        map.put("current_uid", current_uid);
        map.put("expert_id", expert_id);
        return getPost(map);
    }

    /**
     * Builds the same body as follow.
     */
    public static String flow(String user_id, String attention_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "setAttention");
        map.put("user_id", user_id);
        map.put("attention_id", attention_id);
        return getPost(map);
    }

    /**
     * Sends action getShopList with current_uid.
     */
    public static String getShopList(String current_uid) {
        Map map = new HashMap<String, String>();
        map.put("action", "getShopList");
        map.put("current_uid", current_uid);
        return getPost(map);
    }

    /**
     * No-argument overload: action getCategoryList only.
     */
    public static String getCategoryList() {
        Map map = new HashMap<String, String>();
        map.put("action", "getCategoryList");
        return getPost(map);
    }


    /**
     * userId goes under current_uid and id under goods_id.
     */
    public static String modifyGoodsInfo(String userId, String id, String goods_price, String num) {
        Map map = new HashMap<String, String>();
        map.put("action", "modifyGoodsInfo");
        map.put("current_uid", userId);
        map.put("goods_id", id);
        map.put("goods_price", goods_price);
        map.put("num", num);
        return getPost(map);
    }


    /**
     * Sends action getSearchInfo with current_uid and user_name.
     */
    public static String getSearchInfo(String userId, String user_name) {
        Map map = new HashMap<String, String>();
        map.put("action", "getSearchInfo");
        map.put("current_uid", userId);
        map.put("user_name", user_name);
        return getPost(map);
    }

    /**
     * Sends action getMyShopInfo with current_uid.
     */
    public static String getMyShopInfo(String current_uid) {
        Map map = new HashMap<String, String>();
        map.put("action", "getMyShopInfo");
        map.put("current_uid", current_uid);
        return getPost(map);
    }

    /**
     * Sends action getGoodDetails; id goes under goods_id.
     */
    public static String getGoodsInfo(String id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getGoodDetails");
        map.put("goods_id", id);
        return getPost(map);
    }

    /**
     * num goes under counts; parameter order is user_id, shop_id, goodsId, num, goodsSn.
     */
    public static String addCart(String user_id, String shop_id, String goodsId, String num, String goodsSn) {
        Map map = new HashMap<String, String>();
        map.put("action", "addCart");
        map.put("uid", user_id);
        map.put("goods_id", goodsId);
        map.put("goods_sn", goodsSn);
        map.put("shop_id", shop_id);
        map.put("counts", num);
        return getPost(map);
    }

    /**
     * Sends action getShopGoods with four passthrough values.
     */
    public static String getShopGoods(String shop_id, String cate_id, String pid, String flag) {
        Map map = new HashMap<String, String>();
        map.put("action", "getShopGoods");
        map.put("shop_id", shop_id);
        map.put("cate_id", cate_id);
        map.put("flag", flag);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * Mapping: last → pid, longitude → locationX, latitude → locationY.
     */
    public static String getStory(String userId, String relate_uid, String last, String flag, String type, String longitude, String latitude) {
        Map map = new HashMap<String, String>();
        map.put("action", "getStoryList");
        map.put("user_id", userId);
        map.put("relate_uid", relate_uid);
        map.put("pid", last);
        map.put("flag", flag);
        map.put("type", type);
        map.put("locationX", longitude);
        map.put("locationY", latitude);
        return getPost(map);
    }

    /**
     * Sends action circle.
     */
    public static String getYiCunStory(String userId, String pid, String type) {
        Map map = new HashMap<String, String>();
        map.put("action", "circle");
        map.put("pid", pid);
        map.put("user_id", userId);
        map.put("type", type);
        return getPost(map);
    }

    /**
     * The action comes from the caller.
     */
    public static String myRelease(String method, String current_uid, String user_id, String last) {
        Map map = new HashMap<String, String>();
        map.put("action", method);
        map.put("current_uid", current_uid);
        map.put("user_id", user_id);
        map.put("pid", last);
        return getPost(map);
    }

    /**
     * last goes under pid.
     */
    public static String getAuctionList(String flag, String last) {
        Map map = new HashMap<String, String>();
        map.put("action", "getAuctionList");
        map.put("flag", flag);
        map.put("pid", last);
        return getPost(map);
    }

    /**
     * The body is the action getAuctionResult alone.
     */
    public static String getAuctionResult() {
        Map map = new HashMap<String, String>();
        map.put("action", "getAuctionResult");
        return getPost(map);
    }

    /**
     * id is sent as current_uid. putAuctionInfo uses the same mapping.
     */
    public static String getAuctionInfo(String id, String auction_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getAuctionInfo");
        map.put("current_uid", id);
        map.put("auction_id", auction_id);
        return getPost(map);
    }

    /**
     * integrate is passed through as text.
     */
    public static String putAuctionInfo(String id, String auction_id, String integrate) {
        Map map = new HashMap<String, String>();
        map.put("action", "putAuctionInfo");
        map.put("current_uid", id);
        map.put("auction_id", auction_id);
        map.put("integrate", integrate);
        return getPost(map);
    }

    /**
     * longitude goes under locationX and latitude under locationY, as in getStory.
     */
    public static String initRentInfo(String longitude, String latitude) {
        Map map = new HashMap<String, String>();
        map.put("action", "initRentInfo");
        map.put("locationX", longitude);
        map.put("locationY", latitude);
        return getPost(map);
    }

    /**
     * storyId goes under topic_id.
     */
    public static String storyCommentList(String storyId, String last) {
        Map map = new HashMap<String, String>();
        map.put("action", "getCommentList");
        map.put("topic_id", storyId);
        map.put("pid", last);
        return getPost(map);
    }

    /**
     * storyId goes under article_id here, the only difference from storyCommentList.
     */
    public static String circleCommentList(String storyId, String last) {
        Map map = new HashMap<String, String>();
        map.put("action", "getCommentList");
        map.put("article_id", storyId);
        map.put("pid", last);
        return getPost(map);
    }

    /**
     * The four-argument sendComment further down sends this same key set plus pid.
     */
    public static String sendStoryComment(String userId, String storyId, String content) {
        Map map = new HashMap<String, String>();
        map.put("action", "comment");
        map.put("user_id", userId);
        map.put("topic_id", storyId);
        map.put("content", content);
        return getPost(map);
    }

    /**
     * Same action as sendStoryComment, keyed by article_id.
     */
    public static String sendCircleComment(String userId, String storyId, String content) {
        Map map = new HashMap<String, String>();
        map.put("action", "comment");
        map.put("user_id", userId);
        map.put("article_id", storyId);
        map.put("content", content);
        return getPost(map);
    }

    /**
     * Both delStory and delCircle send action delCircle; delStory keys the id as topic_id,
     * delCircle as article_id.
     */
    public static String delStory(String uid, String id) {
        Map map = new HashMap<String, String>();
        map.put("action", "delCircle");
        map.put("user_id", uid);
        map.put("topic_id", id);
        return getPost(map);
    }

    public static String delCircle(String uid, String id) {
        Map map = new HashMap<String, String>();
        map.put("action", "delCircle");
        map.put("user_id", uid);
        map.put("article_id", id);
        return getPost(map);
    }

    /**
     * Sends action report with topic_id and content.
     */
    public static String storyReport(String uid, String id, String content) {
        Map map = new HashMap<String, String>();
        map.put("action", "report");
        map.put("user_id", uid);
        map.put("topic_id", id);
        map.put("content", content);
        return getPost(map);
    }


    /**
     * Sends action setSupport with topic_id.
     */
    public static String storySupport(String user_id, String topic_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "setSupport");
        map.put("user_id", user_id);
        map.put("topic_id", topic_id);
        return getPost(map);
    }


    /**
     * Sends action support, not setSupport.
     */
    public static String circleSupport(String user_id, String article_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "support");
        map.put("user_id", user_id);
        map.put("article_id", article_id);
        return getPost(map);
    }


    /**
     * The body is the action getServiceList alone.
     */
    public static String getServiceList() {
        Map map = new HashMap<String, String>();
        map.put("action", "getServiceList");
        return getPost(map);
    }

    /**
     * id is the cart row of the good to remove.
     */
    public static String deleteCart(String user_id, String shop_id, String id) {
        Map map = new HashMap<String, String>();
        map.put("action", "deleteCart");
        map.put("uid", user_id);
        map.put("shop_id", shop_id);
        map.put("id", id);
        return getPost(map);
    }

    /**
     * user_id goes under uid.
     */
    public static String getDefaultAddress(String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getDefaultAddress");
        map.put("uid", user_id);
        return getPost(map);
    }

    /**
     * Places the order of the checked cart goods and asks for its payment. payId is sent as pay_id
     * ("1" WeChat, "2" Alipay, "3" offline), goods (JSON array of cart row id and counts) as goods
     * and addressId as address_id.
     */
    public static String pay(String user_id, String payId, String goods, String addressId) {
        Map map = new HashMap<String, String>();
        map.put("action", "pay");
        map.put("uid", user_id);
        map.put("pay_id", payId);
        map.put("goods", goods);
        map.put("address_id", addressId);
        return getPost(map);
    }

    /**
     * The older form of createChatRoom: only the room's name and description, and its owner.
     */
    public static String createChatRoom(String chat_name, String desc, String owner) {
        Map map = new HashMap<String, String>();
        map.put("action", "buildChatRoom");
        map.put("chat_name", chat_name);
        map.put("desc", desc);
        map.put("owner", owner);
        return getPost(map);
    }

    /**
     * The food and drug lists (consultations, advice, open requests, channel articles) are paged by
     * pid: "0" asks for the first page, then the pid the server returned with a full page.
     */
    public static String getConsultList(String keyword, String pid) {
        Map map = new HashMap<String, String>();
        map.put("action", "getConsultList");
        map.put("keyword", keyword);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * card is sent as id_no and code as zip_code, the keys putAdvise sends for the same form.
     */
    public static String putConsult(String type, String name, String phone, String email, String card, String address, String code, String title, String content) {
        Map map = new HashMap<String, String>();
        map.put("action", "putConsult");
        map.put("type", type);
        map.put("name", name);
        map.put("phone", phone);
        map.put("email", email);
        map.put("id_no", card);
        map.put("address", address);
        map.put("zip_code", code);
        map.put("title", title);
        map.put("content", content);
        return getPost(map);
    }

    /**
     * seq is the only key besides the action; findAdvise and findOpenApply send the same key.
     */
    public static String findConsult(String seq) {
        Map map = new HashMap<String, String>();
        map.put("action", "findConsult");
        map.put("seq", seq);
        return getPost(map);
    }

    /**
     * Same keys as getConsultList under action getAdviseList.
     */
    public static String getAdviseList(String keyword, String pid) {
        Map map = new HashMap<String, String>();
        map.put("action", "getAdviseList");
        map.put("keyword", keyword);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * Same keys as putConsult except type, which this method does not send.
     */
    public static String putAdvise(String name, String phone, String email, String id_no, String address, String zip_code, String title, String content) {
        Map map = new HashMap<String, String>();
        map.put("action", "putAdvise");
        map.put("name", name);
        map.put("phone", phone);
        map.put("email", email);
        map.put("id_no", id_no);
        map.put("address", address);
        map.put("zip_code", zip_code);
        map.put("title", title);
        map.put("content", content);
        return getPost(map);
    }

    /**
     * Sends action findAdvise with seq.
     */
    public static String findAdvise(String seq) {
        Map map = new HashMap<String, String>();
        map.put("action", "findAdvise");
        map.put("seq", seq);
        return getPost(map);
    }

    /**
     * Same keys as getConsultList under action getOpenApplyList.
     */
    public static String getOpenApplyList(String keyword, String pid) {
        Map map = new HashMap<String, String>();
        map.put("action", "getOpenApplyList");
        map.put("keyword", keyword);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * apply must be non-null. Each field is sent under its own name.
     */
    public static String putOpenApply(ApplyEntity apply) {
        Map map = new HashMap<String, String>();
        map.put("action", "putOpenApply");
        map.put("vclientType", apply.getVclientType());
        map.put("vclientName", apply.getVclientName());
        map.put("vclientCompany", apply.getVclientCompany());
        map.put("vpaperType", apply.getVpaperType());
        map.put("vpaperId", apply.getVpaperId());
        map.put("vtelNumber", apply.getVtelNumber());
        map.put("vfaxNumber", apply.getVfaxNumber());
        map.put("vemail", apply.getVemail());
        map.put("vpostalAddress", apply.getVpostalAddress());
        map.put("vpostalCode", apply.getVpostalCode());
        map.put("vlegalPerson", apply.getVlegalPerson());
        map.put("vlegalPersonCode", apply.getVlegalPersonCode());
        map.put("vrepresentative", apply.getVrepresentative());
        map.put("vlinkman", apply.getVlinkman());
        map.put("vaskforPurpose", apply.getVaskforPurpose());
        map.put("vaskforContent", apply.getVaskforContent());
        map.put("vsubmitWay", apply.getVsubmitWay());
        map.put("vreceivingWay", apply.getVreceivingWay());
        return getPost(map);
    }

    /**
     * Sends action findOpenApply with seq.
     */
    public static String findOpenApply(String seq) {
        Map map = new HashMap<String, String>();
        map.put("action", "findOpenApply");
        map.put("seq", seq);
        return getPost(map);
    }

    /**
     * report must be non-null. Each field is sent under its own name; one not filled in is left out.
     */
    public static String putComplain(SyjReportEntity report) {
        Map map = new HashMap<String, String>();
        map.put("action", "putComplain");
        map.put("reportType", report.getReportType());
        map.put("reportTitle", report.getReportTitle());
        map.put("reportContent", report.getReportContent());
        map.put("partyName", report.getPartyName());
        map.put("linkTel", report.getLinkTel());
        map.put("partyAddr", report.getPartyAddr());
        map.put("approvalNo", report.getApprovalNo());
        map.put("batchNo", report.getBatchNo());
        map.put("producer", report.getProducer());
        map.put("productName", report.getProductName());
        map.put("salesCompany", report.getSalesCompany());
        map.put("specModel", report.getSpecModel());
        map.put("validityDate", report.getValidityDate());
        map.put("informer", report.getInformer());
        map.put("isAnon", report.getIsAnon());
        map.put("isSecrecy", report.getIsSecrecy());
        map.put("tel", report.getTel());
        map.put("certType", report.getCertType());
        map.put("certNo", report.getCertNo());
        map.put("email", report.getEmail());
        map.put("postCode", report.getPostCode());
        map.put("addr", report.getAddr());
        return getPost(map);
    }

    /**
     * Sends both seq and randomCode, unlike the other find builders that send seq alone.
     */
    public static String findComplain(String seq, String randomCode) {
        Map map = new HashMap<String, String>();
        map.put("action", "findComplain");
        map.put("seq", seq);
        map.put("randomCode", randomCode);
        return getPost(map);
    }

    /**
     * keyword, cid and pid are passed through as given.
     */
    public static String getSyjNewsList(String keyword, String cid, String pid) {
        Map map = new HashMap<String, String>();
        map.put("action", "getSyjNewsList");
        map.put("keyword", keyword);
        map.put("cid", cid);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * A story's comments from pid on (Config.STORY); the older comment screen's call.
     */
    public static String commentList(String topic_id, String pid) {
        Map map = new HashMap<String, String>();
        map.put("action", "getCommentList");
        map.put("topic_id", topic_id);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * All comments of a village circle post (Config.APIYICUN); the older village comment screen's
     * call.
     */
    public static String commentList(String article_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getCommentList");
        map.put("article_id", article_id);
        return getPost(map);
    }

    /**
     * Comments on a story (Config.STORY); pid is the comment answered, "0" for none.
     */
    public static String sendComment(String user_id, String topic_id, String content, String pid) {
        Map map = new HashMap<String, String>();
        map.put("action", "comment");
        map.put("user_id", user_id);
        map.put("topic_id", topic_id);
        map.put("content", content);
        map.put("pid", pid);
        return getPost(map);
    }

    /**
     * Comments on a village circle post (Config.APIYICUN).
     */
    public static String sendComment(String user_id, String article_id, String content) {
        Map map = new HashMap<String, String>();
        map.put("action", "comment");
        map.put("user_id", user_id);
        map.put("article_id", article_id);
        map.put("content", content);
        return getPost(map);
    }

    /**
     * A published task's details by its id alone; the older task screen's call.
     */
    public static String getMissionDetail(String mission_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "getMissionDetail");
        map.put("mission_id", mission_id);
        return getPost(map);
    }

    /**
     * The older live list's page of channels: page number, page size and user, with no type.
     */
    public static String getChannelList(String pageno, String pagesize, String user_id) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "getChannelList");
        map.put("user_id", user_id);
        map.put("pageno", pageno);
        map.put("pagesize", pagesize);
        return getPost(map);
    }

    /**
     * Asks whether the user has unread messages (the older "me" tabs).
     */
    public static String isexistNewMsg(String user_id) {
        Map map = new HashMap<String, String>();
        map.put("action", "isexistNewMsg");
        map.put("user_id", user_id);
        return getPost(map);
    }
}
