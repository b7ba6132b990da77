/**
 * Stand-in for the app's backend server (the real one can't be had): the actions of the Messages
 * tab (ui.chat): contacts, friend requests, groups and a user's posts. Tables: "friends" (uid,
 * friend_id, both ways), "friend_requests" (uid asks user_id, apply_info, flag "0" waiting / "1"
 * added), "groups" (group_id, group_name, des, owner), "group_members" (group_id, uid), and the
 * circle posts "circles" with "circle_supports" / "circle_comments" (kept by the village actions).
 * The system notices counted by messageNoRead are the rows of "notices" (user_id, "0" for all;
 * is_read), the table the message centre lists.
 * Answers carry the fields of the beans the screens parse: MessageBean, ChatUserBean,
 * NewFriendBean, GroupListBean, GroupMemberBean, GroupInfoBean, CircleBean.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class ChatActions {

    private ChatActions() {
    }

    static void register(BackendServer.Registry r) {
        r.action("messageNoRead", ChatActions::messageNoRead);
        r.action("deleteFriend", ChatActions::deleteFriend);
        r.action("getSearchInfo", ChatActions::getSearchInfo);
        r.action("applyAddFriend", ChatActions::applyAddFriend);
        r.action("getNewFriends", ChatActions::getNewFriends);
        r.action("doAddFriend", ChatActions::doAddFriend);
        r.action("getGroupList", ChatActions::getGroupList);
        r.action("addMemberList", ChatActions::addMemberList);
        r.action("buildGroup", ChatActions::buildGroup);
        r.action("getGroupDetail", ChatActions::getGroupDetail);
        r.action("addGroupMembers", ChatActions::addGroupMembers);
        r.action("delGroupMembers", ChatActions::delGroupMembers);
        r.action("getGroupUsers", ChatActions::getGroupUsers);
        r.action("modifyGroup", ChatActions::modifyGroup);
        r.action("delGroup", ChatActions::delGroup);
        r.action("myRelease", ChatActions::myRelease);
    }

    // ---- notices ----

    /** user_id: how many system notices to this user (or to all, user_id "0") are not marked is_read "1". */
    static JsonObject messageNoRead(Req req, Store store) {
        String uid = req.str("user_id");
        if (store.user(uid) == null) {
            return Reply.fail("用户不存在");
        }
        int count = 0;
        for (JsonObject row : store.table("notices")) {
            String to = Store.str(row, "user_id");
            if ((to.equals("0") || to.equals(uid)) && !Store.str(row, "is_read").equals("1")) {
                count++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("message_notice_no_read", String.valueOf(count));
        return Reply.ok("success", data);
    }

    // ---- friends ----

    private static JsonObject card(JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.str(user, "uid"));
        o.addProperty("uid", Store.str(user, "uid"));
        o.addProperty("nickname", Store.str(user, "nickname"));
        o.addProperty("headimg", Store.str(user, "headimg"));
        return o;
    }

    /** current_uid, user_id: the two are friends no more. */
    static JsonObject deleteFriend(Req req, Store store) {
        String me = req.str("current_uid");
        String other = req.str("user_id");
        if (!UserActions.friendIds(store, me).contains(other)) {
            return Reply.fail("对方不是您的好友");
        }
        store.table("friends").removeIf(row ->
                (Store.str(row, "uid").equals(me) && Store.str(row, "friend_id").equals(other))
                        || (Store.str(row, "uid").equals(other) && Store.str(row, "friend_id").equals(me)));
        return Reply.ok("删除成功");
    }

    /** current_uid, user_name: other users whose nickname, real name or phone holds the words. */
    static JsonObject getSearchInfo(Req req, Store store) {
        String words = req.str("user_name").trim();
        if (words.isEmpty()) {
            return Reply.fail("请输入搜索内容");
        }
        JsonArray data = new JsonArray();
        for (JsonObject user : store.table("users")) {
            if (Store.str(user, "uid").equals(req.str("current_uid"))) {
                continue;
            }
            if (Store.str(user, "nickname").contains(words) || Store.str(user, "realname").contains(words)
                    || Store.str(user, "phone").contains(words)) {
                JsonObject o = card(user);
                o.addProperty("is_member", "0");
                data.add(o);
            }
        }
        return Reply.ok("success", data);
    }

    /** current_uid asks user_id to be friends, with apply_info; a request asked again is renewed. */
    static JsonObject applyAddFriend(Req req, Store store) {
        String me = req.str("current_uid");
        String other = req.str("user_id");
        if (store.user(me) == null || store.user(other) == null) {
            return Reply.fail("用户不存在");
        }
        if (me.equals(other)) {
            return Reply.fail("不能添加自己为好友");
        }
        if (UserActions.friendIds(store, me).contains(other)) {
            return Reply.fail("你们已经是好友了");
        }
        store.table("friend_requests").removeIf(row ->
                Store.str(row, "uid").equals(me) && Store.str(row, "user_id").equals(other));
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("friend_requests", "id"));
        row.addProperty("uid", me);
        row.addProperty("user_id", other);
        row.addProperty("apply_info", req.str("apply_info"));
        row.addProperty("flag", "0");
        row.addProperty("createtime", Store.now());
        store.table("friend_requests").add(row);
        return Reply.ok("好友申请已发送");
    }

    /** current_uid: the requests made to the user, newest first (id = the asking user). */
    static JsonObject getNewFriends(Req req, Store store) {
        if (store.user(req.str("current_uid")) == null) {
            return Reply.fail("用户不存在");
        }
        List<JsonObject> rows = store.where("friend_requests", "user_id", req.str("current_uid"));
        Store.newestFirst(rows, "id");
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject from = store.user(Store.str(row, "uid"));
            if (from == null) {
                continue;
            }
            JsonObject o = card(from);
            o.addProperty("apply_info", Store.str(row, "apply_info"));
            o.addProperty("flag", Store.str(row, "flag"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok("success", data);
    }

    /** current_uid accepts the request of user_id: they become friends. */
    static JsonObject doAddFriend(Req req, Store store) {
        String me = req.str("current_uid");
        String other = req.str("user_id");
        JsonObject request = null;
        for (JsonObject row : store.where("friend_requests", "user_id", me)) {
            if (Store.str(row, "uid").equals(other)) {
                request = row;
            }
        }
        if (request == null) {
            return Reply.fail("没有该好友申请");
        }
        request.addProperty("flag", "1");
        if (!UserActions.friendIds(store, me).contains(other)) {
            JsonObject row = new JsonObject();
            row.addProperty("uid", me);
            row.addProperty("friend_id", other);
            store.table("friends").add(row);
        }
        return Reply.ok("添加成功");
    }

    // ---- groups ----

    private static List<String> memberIds(Store store, String groupId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject row : store.where("group_members", "group_id", groupId)) {
            ids.add(Store.str(row, "uid"));
        }
        return ids;
    }

    private static void addMember(Store store, String groupId, String uid) {
        if (store.user(uid) == null || memberIds(store, groupId).contains(uid)) {
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("group_id", groupId);
        row.addProperty("uid", uid);
        row.addProperty("createtime", Store.now());
        store.table("group_members").add(row);
    }

    private static List<String> split(String ids) {
        List<String> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim());
            }
        }
        return out;
    }

    /** current_uid: the groups the user is in. is_group "0": this server keeps no limit on creating groups. */
    static JsonObject getGroupList(Req req, Store store) {
        String me = req.str("current_uid");
        if (store.user(me) == null) {
            return Reply.fail("用户不存在");
        }
        JsonArray groups = new JsonArray();
        for (JsonObject row : store.where("group_members", "uid", me)) {
            JsonObject group = store.find("groups", "group_id", Store.str(row, "group_id"));
            if (group != null) {
                JsonObject o = new JsonObject();
                o.addProperty("group_id", Store.str(group, "group_id"));
                o.addProperty("group_name", Store.str(group, "group_name"));
                groups.add(o);
            }
        }
        if (groups.size() == 0) {
            return Reply.fail("暂无群组");
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_group", "0");
        data.add("group", groups);
        return Reply.ok("success", data);
    }

    /** group_id ("" for a new group), current_uid: the user's friends, is_member "1" when in the group. */
    static JsonObject addMemberList(Req req, Store store) {
        String me = req.str("current_uid");
        if (store.user(me) == null) {
            return Reply.fail("用户不存在");
        }
        if (req.has("group_id") && store.find("groups", "group_id", req.str("group_id")) == null) {
            return Reply.fail("群组不存在");
        }
        List<String> members = memberIds(store, req.str("group_id"));
        JsonArray data = new JsonArray();
        for (String id : UserActions.friendIds(store, me)) {
            JsonObject user = store.user(id);
            if (user != null) {
                JsonObject o = card(user);
                o.addProperty("is_member", members.contains(id) ? "1" : "0");
                data.add(o);
            }
        }
        return Reply.ok("success", data);
    }

    /** group_name, desc, owner, members (comma ids), maxnum, public: a new group with its owner and members. */
    static JsonObject buildGroup(Req req, Store store) {
        String owner = req.str("owner");
        if (store.user(owner) == null) {
            return Reply.fail("用户不存在");
        }
        if (!req.has("group_name")) {
            return Reply.fail("请输入群组名称");
        }
        String id = "g" + (100000 + store.table("groups").size() + 1);
        while (store.find("groups", "group_id", id) != null) {
            id = id + "1";
        }
        JsonObject group = new JsonObject();
        group.addProperty("group_id", id);
        group.addProperty("group_name", req.str("group_name"));
        group.addProperty("des", req.str("desc"));
        group.addProperty("owner", owner);
        group.addProperty("createtime", Store.now());
        store.table("groups").add(group);
        addMember(store, id, owner);
        for (String uid : split(req.str("members"))) {
            addMember(store, id, uid);
        }
        return Reply.ok("群组创建成功");
    }

    /** group_id: name, description, member count, creator and members. */
    static JsonObject getGroupDetail(Req req, Store store) {
        JsonObject group = store.find("groups", "group_id", req.str("group_id"));
        if (group == null) {
            return Reply.fail("群组不存在");
        }
        JsonArray members = new JsonArray();
        for (String uid : memberIds(store, req.str("group_id"))) {
            JsonObject user = store.user(uid);
            if (user != null) {
                JsonObject o = card(user);
                o.addProperty("phone", Store.str(user, "phone"));
                o.addProperty("realname", Store.str(user, "realname"));
                o.addProperty("flag", "0");
                o.addProperty("tag", 0);
                members.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("group_id", Store.str(group, "group_id"));
        data.addProperty("group_name", Store.str(group, "group_name"));
        data.addProperty("des", Store.str(group, "des"));
        data.addProperty("counts", String.valueOf(members.size()));
        data.addProperty("createby", Store.str(group, "owner"));
        data.add("members", members);
        return Reply.ok("success", data);
    }

    /** group_id, users (comma ids). */
    static JsonObject addGroupMembers(Req req, Store store) {
        if (store.find("groups", "group_id", req.str("group_id")) == null) {
            return Reply.fail("群组不存在");
        }
        List<String> users = split(req.str("users"));
        if (users.isEmpty()) {
            return Reply.fail("请选择群成员");
        }
        for (String uid : users) {
            addMember(store, req.str("group_id"), uid);
        }
        return Reply.ok("添加成功");
    }

    /** group_id, users (comma ids): the owner stays. */
    static JsonObject delGroupMembers(Req req, Store store) {
        JsonObject group = store.find("groups", "group_id", req.str("group_id"));
        if (group == null) {
            return Reply.fail("群组不存在");
        }
        List<String> users = split(req.str("users"));
        if (users.contains(Store.str(group, "owner"))) {
            return Reply.fail("不能移除群主");
        }
        store.table("group_members").removeIf(row ->
                Store.str(row, "group_id").equals(req.str("group_id")) && users.contains(Store.str(row, "uid")));
        return Reply.ok("删除成功");
    }

    /** group_id: the members (ChatUserBean). */
    static JsonObject getGroupUsers(Req req, Store store) {
        if (store.find("groups", "group_id", req.str("group_id")) == null) {
            return Reply.fail("群组不存在");
        }
        JsonArray data = new JsonArray();
        for (String uid : memberIds(store, req.str("group_id"))) {
            JsonObject user = store.user(uid);
            if (user != null) {
                JsonObject o = card(user);
                o.addProperty("is_member", "1");
                data.add(o);
            }
        }
        return Reply.ok("success", data);
    }

    /** group_id, group_name, des. */
    static JsonObject modifyGroup(Req req, Store store) {
        JsonObject group = store.find("groups", "group_id", req.str("group_id"));
        if (group == null) {
            return Reply.fail("群组不存在");
        }
        if (!req.has("group_name")) {
            return Reply.fail("请输入群组名称");
        }
        group.addProperty("group_name", req.str("group_name"));
        group.addProperty("des", req.str("des"));
        return Reply.ok("修改成功");
    }

    /** group_id, user_id: the owner dismisses the group, a member quits it. */
    static JsonObject delGroup(Req req, Store store) {
        String groupId = req.str("group_id");
        String uid = req.str("user_id");
        JsonObject group = store.find("groups", "group_id", groupId);
        if (group == null) {
            return Reply.fail("群组不存在");
        }
        if (Store.str(group, "owner").equals(uid)) {
            store.delete("groups", "group_id", groupId);
            store.delete("group_members", "group_id", groupId);
            return Reply.ok("群组已解散");
        }
        if (!memberIds(store, groupId).contains(uid)) {
            return Reply.fail("您不在该群组中");
        }
        store.table("group_members").removeIf(row ->
                Store.str(row, "group_id").equals(groupId) && Store.str(row, "uid").equals(uid));
        return Reply.ok("已退出群组");
    }

    // ---- a user's posts ----

    /** current_uid (the viewer), user_id (the author), pid: the author's circle posts, newest first. */
    static JsonObject myRelease(Req req, Store store) {
        JsonObject author = store.user(req.str("user_id"));
        if (author == null) {
            return Reply.fail("用户不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.where("circles", "user_id", req.str("user_id"))) {
            JsonObject v = c.deepCopy();
            String id = Store.str(c, "id");
            v.addProperty("realname", Store.str(author, "realname"));
            v.addProperty("nickname", Store.str(author, "nickname"));
            v.addProperty("headimg", Store.str(author, "headimg"));
            v.addProperty("address", Store.str(author, "town") + Store.str(author, "village"));
            v.addProperty("tag", Store.str(author, "village_job"));
            v.addProperty("support_num", String.valueOf(store.count("circle_supports", "article_id", id)));
            v.addProperty("comment_num", String.valueOf(store.count("circle_comments", "article_id", id)));
            JsonObject key = new JsonObject();
            key.addProperty("user_id", req.str("current_uid"));
            key.addProperty("article_id", id);
            v.addProperty("is_support", store.exists("circle_supports", key) ? "1" : "0");
            if (!v.has("images")) {
                v.add("images", new JsonArray());
            }
            rows.add(v);
        }
        rows.sort((a, b) -> Long.compare(Store.num(b, "id"), Store.num(a, "id")));
        Store.Page page = Store.page(rows, req.str("pid"), Store.PAGE_SIZE);
        if (page.items.size() == 0) {
            return Reply.fail("暂无数据");
        }
        return Reply.page(page);
    }
}
