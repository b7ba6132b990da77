/**
 * Stand-in for the app's backend server (the real one can't be had): the actions of the start,
 * logging in and registering, and of the user's own record (tables "users", "friends", "groups",
 * "group_members"). Answers carry the fields of the beans the screens parse: LogBean (login,
 * register), UserInfoBean and MeBean (getPersonInfo), UserBean (getUserInfo), MyFriendBean
 * (getMyFriends), RenZhengBean (selectExamine). Also the pages the app opens by address, such as
 * the user agreement and the privacy policy (table "pages": name, title, content), served at
 * /Public/<name>.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class UserActions {

    private UserActions() {
    }

    static void register(BackendServer.Registry r) {
        r.action("send_validate_code", UserActions::sendValidateCode);
        r.action("register", UserActions::register);
        r.action("login", UserActions::login);
        r.action("resetPassword", UserActions::resetPassword);
        r.action("getPersonInfo", UserActions::getPersonInfo);
        r.action("getUserInfo", UserActions::getUserInfo);
        r.action("getPushToken", UserActions::getPushToken);
        r.action("selectExamine", UserActions::selectExamine);
        r.action("getMyFriends", UserActions::getMyFriends);
        r.action("validAddGroup", UserActions::validAddGroup);
        r.page("Public", UserActions::publicPage);
    }

    static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    /** phone, type ("0" = register). Makes a 6-digit code for the phone; BackendServer.lastCode reads it. */
    static JsonObject sendValidateCode(Req req, Store store) {
        String phone = req.str("phone").trim();
        if (!isPhone(phone)) {
            return Reply.fail("手机号格式不正确");
        }
        if (req.str("type").equals("0") && store.find("users", "phone", phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        String code = String.format("%06d", store.random.nextInt(1_000_000));
        store.codes.put(phone, code);
        System.setProperty(BackendServer.CODE_PREFIX + phone, code);
        BackendServer.log("SMS code for " + phone + ": " + code);
        return Reply.ok("验证码已发送");
    }

    private static boolean codeMatches(Store store, String phone, String code) {
        String sent = store.codes.get(phone);
        return sent != null && sent.equals(code.trim());
    }

    /** phone, password, code, realname (the nickname typed), province_id ... village_id, area_code. */
    static JsonObject register(Req req, Store store) {
        String phone = req.str("phone").trim();
        if (!isPhone(phone)) {
            return Reply.fail("手机号格式不正确");
        }
        if (store.find("users", "phone", phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        if (!codeMatches(store, phone, req.str("code"))) {
            return Reply.fail("验证码错误");
        }
        if (!req.has("password")) {
            return Reply.fail("请输入密码");
        }
        store.codes.remove(phone);
        JsonObject user = new JsonObject();
        user.addProperty("uid", store.nextId("users", "uid"));
        user.addProperty("phone", phone);
        user.addProperty("password", req.str("password"));
        user.addProperty("nickname", req.str("realname"));
        user.addProperty("realname", req.str("realname"));
        user.addProperty("headimg", store.base() + "/files/head_default.png");
        user.addProperty("sex", "0");
        user.addProperty("birth", "");
        String[] levels = {"province", "city", "county", "town", "village"};
        for (String level : levels) {
            String id = req.str(level + "_id");
            JsonObject area = store.find("areas", "id", id);
            user.addProperty(level + "_id", id);
            user.addProperty(level, area == null ? "" : Store.str(area, "name"));
        }
        user.addProperty("area_code", req.str("area_code"));
        user.addProperty("is_auth", "0");
        user.addProperty("flag", "0");
        user.addProperty("integrate", "0");
        user.addProperty("examine", "0");
        user.addProperty("job", "");
        user.addProperty("village_job", "");
        user.addProperty("token", "");
        user.addProperty("createtime", Store.now());
        store.table("users").add(user);
        return Reply.ok("注册成功", user.deepCopy());
    }

    /** phone, password. Answers the whole user record (LogBean) with a new token; the user becomes settings.session_uid. */
    static JsonObject login(Req req, Store store) {
        JsonObject user = store.find("users", "phone", req.str("phone").trim());
        if (user == null || !Store.str(user, "password").equals(req.str("password"))) {
            return Reply.fail("手机号或密码错误");
        }
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        store.settings().addProperty("session_uid", Store.str(user, "uid"));
        return Reply.ok("登录成功", user.deepCopy());
    }

    /** phone, code, password. */
    static JsonObject resetPassword(Req req, Store store) {
        String phone = req.str("phone").trim();
        JsonObject user = store.find("users", "phone", phone);
        if (user == null) {
            return Reply.fail("该手机号未注册");
        }
        if (!codeMatches(store, phone, req.str("code"))) {
            return Reply.fail("验证码错误");
        }
        if (!req.has("password")) {
            return Reply.fail("请输入密码");
        }
        store.codes.remove(phone);
        user.addProperty("password", req.str("password"));
        return Reply.ok("密码修改成功");
    }

    /**
     * user_id (kept as settings.session_uid, whose accounts getDiffAccountInfo answers). The same
     * action serves the "me" tab (MeBean: data.user_info, data.module,
     * data.module_status) and the profile editor (UserInfoBean: the user fields directly in data),
     * so data holds both.
     */
    static JsonObject getPersonInfo(Req req, Store store) {
        JsonObject user = store.user(req.str("user_id"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        store.settings().addProperty("session_uid", Store.str(user, "uid"));
        JsonObject data = Store.publicView(user);
        data.add("user_info", Store.publicView(user));
        JsonElement module = user.get("module");
        if (module == null) {
            module = store.settings().get("default_module");
        }
        data.add("module", module == null ? new JsonArray() : module.deepCopy());
        data.addProperty("module_status", Store.str(user, "module_status").isEmpty() ? "0" : Store.str(user, "module_status"));
        return Reply.ok("success", data);
    }

    /** current_uid, user_id: another user's card with isfriend "1"/"0" (UserBean). */
    static JsonObject getUserInfo(Req req, Store store) {
        JsonObject user = store.user(req.str("user_id"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject data = Store.publicView(user);
        data.addProperty("isfriend", friendIds(store, req.str("current_uid")).contains(Store.str(user, "uid")) ? "1" : "0");
        return Reply.ok("success", data);
    }

    /** user_id, mobile_brand, push_id: kept on the user. */
    static JsonObject getPushToken(Req req, Store store) {
        JsonObject user = store.user(req.str("user_id"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        user.addProperty("mobile_brand", req.str("mobile_brand"));
        user.addProperty("push_id", req.str("push_id"));
        return Reply.ok("success");
    }

    /** user_id: the certification status (1 under review, 2 certified, 3 rejected, else none). */
    static JsonObject selectExamine(Req req, Store store) {
        JsonObject user = store.user(req.str("user_id"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("user_id", Store.str(user, "uid"));
        data.addProperty("examine", Store.str(user, "examine").isEmpty() ? "0" : Store.str(user, "examine"));
        return Reply.ok("success", data);
    }

    /** The uids of the user's friends; a row of "friends" (uid, friend_id) links both ways. */
    static List<String> friendIds(Store store, String uid) {
        List<String> ids = new ArrayList<>();
        for (JsonObject row : store.table("friends")) {
            if (Store.str(row, "uid").equals(uid)) {
                ids.add(Store.str(row, "friend_id"));
            } else if (Store.str(row, "friend_id").equals(uid)) {
                ids.add(Store.str(row, "uid"));
            }
        }
        return ids;
    }

    /** current_uid: the friends (id, nickname, headimg, job, village_job, ...). */
    static JsonObject getMyFriends(Req req, Store store) {
        String uid = req.str("current_uid");
        if (store.user(uid) == null) {
            return Reply.fail("用户不存在");
        }
        JsonArray data = new JsonArray();
        for (String id : friendIds(store, uid)) {
            JsonObject friend = store.user(id);
            if (friend != null) {
                data.add(Store.publicView(friend));
            }
        }
        return Reply.ok("success", data);
    }

    /** current_uid (the chat user name = uid): joins the user to the chat group of his village. */
    static JsonObject validAddGroup(Req req, Store store) {
        JsonObject user = store.user(req.str("current_uid"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject group = store.find("groups", "village_id", Store.str(user, "village_id"));
        if (group == null) {
            return Reply.ok("暂无可加入的群组");
        }
        JsonObject member = new JsonObject();
        member.addProperty("group_id", Store.str(group, "group_id"));
        member.addProperty("uid", Store.str(user, "uid"));
        if (!store.exists("group_members", member)) {
            member.addProperty("createtime", Store.now());
            store.table("group_members").add(member);
        }
        JsonObject data = new JsonObject();
        data.addProperty("group_id", Store.str(group, "group_id"));
        data.addProperty("group_name", Store.str(group, "group_name"));
        return Reply.ok("已加入" + Store.str(group, "group_name"), data);
    }

    /** The HTML of the page of table "pages" with that name, or null when there is none. */
    static byte[] publicPage(Store store, String name) {
        JsonObject page = store.find("pages", "name", name);
        return page == null ? null : Reply.html(Store.str(page, "title"), Store.str(page, "content").split("\n"));
    }
}
