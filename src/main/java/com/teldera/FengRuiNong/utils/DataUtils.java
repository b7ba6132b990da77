package com.teldera.FengRuiNong.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.entity.LocalMedia;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.AreaBean;
import com.teldera.FengRuiNong.beans.JobFilterBean;
import com.teldera.FengRuiNong.beans.MainBean;
import com.teldera.FengRuiNong.beans.MeItemBean;
import com.teldera.FengRuiNong.beans.Person;
import com.teldera.FengRuiNong.beans.RentTypeBean;
import com.teldera.FengRuiNong.beans.SelectVillageBean;
import com.teldera.FengRuiNong.beans.TaskCsUserBean;
import com.teldera.FengRuiNong.beans.TaskRecUserBean;
import com.teldera.FengRuiNong.config.MyPreference;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.teldera.FengRuiNong.bean.CartBean;
import com.teldera.FengRuiNong.bean.CityBean;
import com.teldera.FengRuiNong.bean.CountyBean;
import com.teldera.FengRuiNong.bean.PayBean;
import com.teldera.FengRuiNong.bean.ProvinceBean;
import com.teldera.FengRuiNong.bean.ShopInfoBean;
import com.teldera.FengRuiNong.bean.TownBean;

/**
 * Turns server data into what the screens show (lists, labels, picker texts) and holds the fixed
 * lists of choices.
 */
public class DataUtils {

    // ============================== fixed choices ==============================

    /**
     * Reasons offered when reporting a post or a job; the chosen text is sent.
     */
    public static String[] getReportType() {
        return new String[]{"色情低俗", "政治敏感", "违法犯罪", "垃圾广告", "造谣传谣", "其他"};
    }

    /**
     * Grades for rating the answer to a petition; the picked index + 1 is sent.
     */
    public static String[] getPetition() {
        return new String[]{"满意", "基本满意", "不满意"};
    }

    /**
     * Progress steps offered when replying to a task, shown to the user; getTaskStepData holds the
     * value sent for each, by index.
     */
    public static String[] getTaskStep() {
        return new String[]{"已接收", "处理中", "已完成"};
    }

    public static String[] getTaskStepData() {
        return new String[]{"1", "2", "3"};
    }

    /**
     * Tab titles of the video page (the screen replaces them once the video is loaded).
     */
    public static List<String> getVideoInfoTabs() {
        return new ArrayList<>(Arrays.asList("简介", "评论"));
    }

    /**
     * Images that float up in the live room when someone likes it.
     */
    public static List<Integer> getLiveHeart() {
        return new ArrayList<>(Arrays.asList(R.mipmap.live_like, R.mipmap.icon_videoinfo_zan_s, R.mipmap.icon_yicun_zan_s));
    }

    // ============================== labels ==============================

    /**
     * A user's job and village job as a suffix for the name, e.g. "(村民/村支书)"; "" when both
     * are empty.
     */
    public static String getJob(String job, String villageJob) {
        String text = getTaskJob(job, villageJob);
        return text.isEmpty() ? "" : "(" + text + ")";
    }

    /**
     * A post's author tag as a suffix for the name, e.g. "(村支书)"; "" when there is none.
     */
    public static String getJob(String tag) {
        return MyUtils.isString(tag) ? "(" + tag + ")" : "";
    }

    /**
     * Job and village job joined for a row of the user pickers, e.g. "村民/村支书", or the one that
     * is set; "" when neither is.
     */
    public static String getTaskJob(String job, String villageJob) {
        boolean hasJob = MyUtils.isString(job);
        boolean hasVillageJob = MyUtils.isString(villageJob);
        if (hasJob && hasVillageJob) {
            return job + "/" + villageJob;
        }
        return hasJob ? job : hasVillageJob ? villageJob : "";
    }

    /**
     * How long a to-do item is overdue, from the days, hours and minutes the server counts, e.g.
     * "2天3小时5分钟"; parts that are empty or "0" are left out, except the minutes when all are.
     */
    public static String getBackLogTime(String date, String hour, String minute) {
        StringBuilder text = new StringBuilder();
        if (isCount(date)) {
            text.append(date).append("天");
        }
        if (isCount(hour)) {
            text.append(hour).append("小时");
        }
        if (isCount(minute) || text.length() == 0) {
            text.append(MyUtils.isString(minute) ? minute : "0").append("分钟");
        }
        return text.toString();
    }

    private static boolean isCount(String value) {
        return MyUtils.isString(value) && !value.trim().equals("0");
    }

    /**
     * A server image path as a full URL: a value containing "http" is kept, anything else is put
     * after NewConfig.DOMAN.
     */
    public static String getImagetUrl(String url) {
        if (url == null) {
            return "";
        }
        return url.contains("http") ? url : com.teldera.FengRuiNong.config.NewConfig.DOMAN + url;
    }

    // ============================== settings kept in MyPreference ==============================

    /**
     * The gray-theme mode of a tab (0 home, 1 school, 2 village, 3 messages, 4 me) from the answer
     * of getColor kept in MyPreference: its "data" is an array of one string per tab, "0" normal,
     * "1" all gray, "2" first screen gray. "0" when nothing is kept or the tab has no entry.
     */
    public static String getGray(MyPreference pref, int position) {
        try {
            JsonObject object = JsonParser.parseString(pref.getGrayData()).getAsJsonObject();
            if (!MyUtils.isSuccess(object)) {
                return "0";
            }
            JsonArray data = object.getAsJsonArray("data");
            if (data == null || position < 0 || position >= data.size() || data.get(position).isJsonNull()) {
                return "0";
            }
            return data.get(position).getAsString();
        } catch (RuntimeException e) {
            return "0";
        }
    }

    /**
     * The address of the activity (game) page: "game_url" of the home page data kept in
     * MyPreference (getMainPage); "" when there is none.
     */
    public static String getGameUrl(MyPreference pref) {
        try {
            JsonObject object = JsonParser.parseString(pref.getMainJson()).getAsJsonObject();
            JsonElement url = object.getAsJsonObject("data").get("game_url");
            return url == null || url.isJsonNull() ? "" : url.getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    // ============================== lists ==============================

    /**
     * Banner items of the home page from its ads: the image ad_image and no title.
     */
    public static List<BannerItem> getBanner(List<MainBean.DataBean.AdListBean> ads) {
        List<BannerItem> items = new ArrayList<>();
        if (ads == null) {
            return items;
        }
        for (MainBean.DataBean.AdListBean ad : ads) {
            BannerItem item = new BannerItem();
            item.setImgUrl(ad.getAd_image());
            item.setTitle("");
            items.add(item);
        }
        return items;
    }

    /**
     * Areas as rows of the village picker: name, and the area id as code.
     */
    public static List<SelectVillageBean> getAddress(List<AreaBean.DataBean> areas) {
        List<SelectVillageBean> list = new ArrayList<>();
        if (areas == null) {
            return list;
        }
        for (AreaBean.DataBean area : areas) {
            SelectVillageBean bean = new SelectVillageBean();
            bean.setName(area.getName());
            bean.setCode(area.getId());
            list.add(bean);
        }
        return list;
    }

    /**
     * Marks the area at position as the current row (index) and no other; returns the same list.
     */
    public static List<AreaBean.DataBean> getJobFilterRv1Bean(List<AreaBean.DataBean> beans, int position) {
        for (int i = 0; i < beans.size(); i++) {
            beans.get(i).setIndex(i == position);
        }
        return beans;
    }

    /**
     * How many areas are selected.
     */
    public static int getRv2SelectCount(List<AreaBean.DataBean> beans) {
        int count = 0;
        for (AreaBean.DataBean bean : beans) {
            if (bean.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * The names of a job filter group (education, salary, experience, industry), for its tags.
     */
    public static String[] paserJobFilter(List<JobFilterBean.DataBean.TypeBean> types) {
        if (types == null) {
            return new String[0];
        }
        String[] names = new String[types.size()];
        for (int i = 0; i < types.size(); i++) {
            names[i] = types.get(i).getCodename();
        }
        return names;
    }

    /**
     * The rent categories' names for the picker, in the list's order.
     */
    public static String[] getRentCate(List<RentTypeBean.DataBean> beans) {
        if (beans == null) {
            return new String[0];
        }
        String[] names = new String[beans.size()];
        for (int i = 0; i < beans.size(); i++) {
            names[i] = beans.get(i).getCategory_name();
        }
        return names;
    }

    /**
     * The ids of the checked people (isChexk "1"), joined with commas; "" when none is.
     */
    public static String getGroupMemberIds(List<Person> persons) {
        StringBuilder ids = new StringBuilder();
        for (Person person : persons) {
            if ("1".equals(person.getIsChexk())) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(person.getId());
            }
        }
        return ids.toString();
    }

    /**
     * The files of the picked media: the compressed file when there is one, else the file itself.
     */
    public static List<File> getFiles(List<LocalMedia> medias) {
        List<File> files = new ArrayList<>();
        if (medias == null) {
            return files;
        }
        for (LocalMedia media : medias) {
            String path = media.getCompressPath();
            if (!MyUtils.isString(path)) {
                path = MyUtils.isString(media.getRealPath()) ? media.getRealPath() : media.getPath();
            }
            files.add(new File(path));
        }
        return files;
    }

    /**
     * The one file at path, as a list.
     */
    public static List<File> getFiles(String path) {
        List<File> files = new ArrayList<>();
        files.add(new File(path));
        return files;
    }

    // ============================== task receivers ==============================

    /**
     * The checked users of all village groups, in order.
     */
    public static List<TaskRecUserBean.DataBean.UserListBean> getReceiveMembers(List<TaskRecUserBean.DataBean> groups) {
        List<TaskRecUserBean.DataBean.UserListBean> users = new ArrayList<>();
        if (groups == null) {
            return users;
        }
        for (TaskRecUserBean.DataBean group : groups) {
            if (group.getUser_list() == null) {
                continue;
            }
            for (TaskRecUserBean.DataBean.UserListBean user : group.getUser_list()) {
                if (user.isCheked()) {
                    users.add(user);
                }
            }
        }
        return users;
    }

    /**
     * The users' ids (uid) joined with commas.
     */
    public static String getReceiveIds(List<TaskRecUserBean.DataBean.UserListBean> users) {
        StringBuilder ids = new StringBuilder();
        for (TaskRecUserBean.DataBean.UserListBean user : users) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(user.getUid());
        }
        return ids.toString();
    }

    /**
     * The cc users' uids joined with commas.
     */
    public static String getCcIds(List<TaskCsUserBean.DataBean> users) {
        StringBuilder ids = new StringBuilder();
        for (TaskCsUserBean.DataBean user : users) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(user.getUid());
        }
        return ids.toString();
    }

    /**
     * The users' real names joined with commas.
     */
    public static String getReceiveNames(List<TaskRecUserBean.DataBean.UserListBean> users) {
        StringBuilder names = new StringBuilder();
        for (TaskRecUserBean.DataBean.UserListBean user : users) {
            if (names.length() > 0) {
                names.append(",");
            }
            names.append(user.getRealname());
        }
        return names.toString();
    }

    /**
     * Select-all of a village group: when all its users were checked they are all unchecked,
     * otherwise all are checked; the group's checkedAll follows. Returns the same list.
     */
    public static List<TaskRecUserBean.DataBean> getTaskUser(List<TaskRecUserBean.DataBean> groups, int position) {
        TaskRecUserBean.DataBean group = groups.get(position);
        boolean check = !isTaskCheckedAll(groups, position);
        if (group.getUser_list() != null) {
            for (TaskRecUserBean.DataBean.UserListBean user : group.getUser_list()) {
                user.setCheked(check);
            }
        }
        group.setCheckedAll(check);
        return groups;
    }

    /**
     * Whether every user of the group at position is checked (false for a group with none).
     */
    public static boolean isTaskCheckedAll(List<TaskRecUserBean.DataBean> groups, int position) {
        List<TaskRecUserBean.DataBean.UserListBean> users = groups.get(position).getUser_list();
        if (users == null || users.isEmpty()) {
            return false;
        }
        for (TaskRecUserBean.DataBean.UserListBean user : users) {
            if (!user.isCheked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The checked people of the cc picker's list.
     */
    public static List<TaskCsUserBean.DataBean> getCsMembers(List<TaskCsUserBean.DataBean> beans) {
        List<TaskCsUserBean.DataBean> checked = new ArrayList<>();
        if (beans == null) {
            return checked;
        }
        for (TaskCsUserBean.DataBean bean : beans) {
            if (bean.isChecked()) {
                checked.add(bean);
            }
        }
        return checked;
    }

    // ============================== "me" tab ==============================

    /**
     * The sections of the "me" tab. "我的" and "更多" are there for everyone; "工作" holds the
     * village work entries the server lists in module (their flags, e.g. "13", in its order) and is
     * shown only when moduleStatus is "1". Each entry carries its MeItemBean flag, which MeFragment
     * acts on; the certification entry carries the state kept in MyPreference as its msg. Icons are
     * system drawables.
     */
    public static List<MeItemBean> getMeItemBeans(Activity activity, List<String> module, MyPreference pref, String moduleStatus) {
        List<MeItemBean> sections = new ArrayList<>();

        List<MeItemBean.ItemBean> mine = new ArrayList<>();
        mine.add(item(activity, MeItemBean.FLAG_USER_CENTER));
        mine.add(item(activity, MeItemBean.FLAG_SIGN_IN));
        mine.add(item(activity, MeItemBean.FLAG_APPLY));
        MeItemBean.ItemBean attestation = item(activity, MeItemBean.FLAG_ATTESTATION);
        attestation.setMsg(attestationText(pref.getRenzhengStatus()));
        mine.add(attestation);
        mine.add(item(activity, MeItemBean.FLAG_INTEGRAL_RECORD));
        mine.add(item(activity, MeItemBean.FLAG_EDIT_RECOMMEND));
        mine.add(item(activity, MeItemBean.MY_COLLECT));
        mine.add(item(activity, MeItemBean.MY_ATTENTION));
        mine.add(item(activity, MeItemBean.MY_INTERACTION));
        mine.add(item(activity, MeItemBean.MY_PUBLISH));
        mine.add(item(activity, MeItemBean.MY_PUBLISH_CIRCLE));
        sections.add(section("我的", mine));

        if ("1".equals(moduleStatus) && module != null) {
            List<MeItemBean.ItemBean> work = new ArrayList<>();
            for (String flag : module) {
                try {
                    int value = Integer.parseInt(flag.trim());
                    if (name(value) != null) {
                        work.add(item(activity, value));
                    }
                } catch (NumberFormatException e) {
                    MyLog.d("unknown module " + flag);
                }
            }
            if (!work.isEmpty()) {
                sections.add(section("工作", work));
            }
        }

        List<MeItemBean.ItemBean> more = new ArrayList<>();
        more.add(item(activity, MeItemBean.FLAG_TRAINING));
        more.add(item(activity, MeItemBean.FLAG_SHARE));
        more.add(item(activity, MeItemBean.FLAG_CONTACT));
        more.add(item(activity, MeItemBean.FLAG_SET));
        more.add(item(activity, MeItemBean.FLAG_CHANGE_ACCOUNT));
        sections.add(section("更多", more));
        return sections;
    }

    private static MeItemBean section(String title, List<MeItemBean.ItemBean> items) {
        MeItemBean bean = new MeItemBean();
        bean.setTitle(title);
        bean.setItem(items);
        return bean;
    }

    private static MeItemBean.ItemBean item(Activity activity, int flag) {
        Drawable icon = activity.getDrawable(icon(flag));
        return new MeItemBean.ItemBean(icon, "", name(flag), flag);
    }

    private static String attestationText(String status) {
        if ("2".equals(status)) {
            return "已认证";
        } else if ("1".equals(status)) {
            return "审核中";
        }
        return "未认证";
    }

    /**
     * The label of a flag, null for a flag MeFragment has no screen for.
     */
    private static String name(int flag) {
        switch (flag) {
            case MeItemBean.FLAG_USER_CENTER:
                return "个人信息";
            case MeItemBean.FLAG_SIGN_IN:
                return "签到";
            case MeItemBean.FLAG_APPLY:
                return "申请";
            case MeItemBean.FLAG_ATTESTATION:
                return "资质认证";
            case MeItemBean.FLAG_INTEGRAL_RECORD:
                return "积分记录";
            case MeItemBean.FLAG_EDIT_RECOMMEND:
                return "邀请好友";
            case MeItemBean.FLAG_TRAINING:
                return "培训报名";
            case MeItemBean.FLAG_SHARE:
                return "分享应用";
            case MeItemBean.FLAG_CONTACT:
                return "联系电话";
            case MeItemBean.FLAG_SET:
                return "设置";
            case MeItemBean.FLAG_CHANGE_ACCOUNT:
                return "切换身份";
            case MeItemBean.GRID_OPERATION:
                return "网格作业";
            case MeItemBean.WORK_IMPLEMENTATION:
                return "作业落实";
            case MeItemBean.INTEGRAL_EVALUATION:
                return "诚信评价";
            case MeItemBean.WAIT_DONE:
                return "待办事项";
            case MeItemBean.VILLAGE_TABLE:
                return "村情表";
            case MeItemBean.MORE_TRANSACTIONS:
                return "作业记录";
            case MeItemBean.MY_COLLECT:
                return "我的收藏";
            case MeItemBean.MY_ATTENTION:
                return "我的关注";
            case MeItemBean.MY_INTERACTION:
                return "交换专区";
            case MeItemBean.MY_PUBLISH:
                return "我的租赁";
            case MeItemBean.HELP_LIST:
                return "求助信箱";
            case MeItemBean.PARTY_MEMBER_DIARY:
                return "作业日志";
            case MeItemBean.EMAIL:
                return "我的通知";
            case MeItemBean.ACCESS_RECORD:
                return "回访管理";
            case MeItemBean.VILLAGE_CONDITION:
                return "村码匹配";
            case MeItemBean.EPIDEMIC_PREVENTION:
                return "疫病上报";
            case MeItemBean.COMMUNICATION_USER:
                return "监管联系人";
            case MeItemBean.GRID_WORK_STATISTICS:
                return "网格统计";
            case MeItemBean.MY_PUBLISH_CIRCLE:
                return "我发布的圈子";
            default:
                return null;
        }
    }

    private static int icon(int flag) {
        switch (flag) {
            case MeItemBean.FLAG_USER_CENTER:
                return android.R.drawable.ic_menu_myplaces;
            case MeItemBean.FLAG_SIGN_IN:
                return android.R.drawable.ic_menu_today;
            case MeItemBean.FLAG_APPLY:
            case MeItemBean.PARTY_MEMBER_DIARY:
                return android.R.drawable.ic_menu_edit;
            case MeItemBean.FLAG_ATTESTATION:
                return android.R.drawable.ic_menu_info_details;
            case MeItemBean.FLAG_INTEGRAL_RECORD:
            case MeItemBean.MORE_TRANSACTIONS:
                return android.R.drawable.ic_menu_recent_history;
            case MeItemBean.FLAG_EDIT_RECOMMEND:
            case MeItemBean.FLAG_SHARE:
                return android.R.drawable.ic_menu_share;
            case MeItemBean.FLAG_TRAINING:
            case MeItemBean.WAIT_DONE:
                return android.R.drawable.ic_menu_agenda;
            case MeItemBean.FLAG_CONTACT:
            case MeItemBean.COMMUNICATION_USER:
                return android.R.drawable.ic_menu_call;
            case MeItemBean.FLAG_SET:
                return android.R.drawable.ic_menu_preferences;
            case MeItemBean.FLAG_CHANGE_ACCOUNT:
                return android.R.drawable.ic_menu_rotate;
            case MeItemBean.GRID_OPERATION:
            case MeItemBean.VILLAGE_CONDITION:
                return android.R.drawable.ic_menu_mapmode;
            case MeItemBean.GRID_WORK_STATISTICS:
            case MeItemBean.VILLAGE_TABLE:
                return android.R.drawable.ic_menu_sort_by_size;
            case MeItemBean.MY_COLLECT:
            case MeItemBean.MY_ATTENTION:
                return android.R.drawable.btn_star_big_off;
            case MeItemBean.EMAIL:
            case MeItemBean.HELP_LIST:
                return android.R.drawable.ic_dialog_email;
            case MeItemBean.MY_PUBLISH_CIRCLE:
            case MeItemBean.MY_INTERACTION:
                return android.R.drawable.ic_menu_gallery;
            case MeItemBean.EPIDEMIC_PREVENTION:
                return android.R.drawable.ic_dialog_alert;
            default:
                return android.R.drawable.ic_menu_view;
        }
    }

    /** The checked goods of every shop of the cart. */
    private static List<CartBean.DataBean.GoodsListBean> checkedGoods(List<CartBean.DataBean> shops) {
        List<CartBean.DataBean.GoodsListBean> checked = new ArrayList<>();
        if (shops != null) {
            for (CartBean.DataBean shop : shops) {
                if (shop.getGoods_list() == null) {
                    continue;
                }
                for (CartBean.DataBean.GoodsListBean good : shop.getGoods_list()) {
                    if (good.isChecked()) {
                        checked.add(good);
                    }
                }
            }
        }
        return checked;
    }

    /**
     * Total of the checked goods of the cart (price x quantity), as the label shows it, e.g. "¥12.5".
     */
    public static String getCartPrice(List<CartBean.DataBean> shops) {
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (CartBean.DataBean.GoodsListBean good : checkedGoods(shops)) {
            total = total.add(new java.math.BigDecimal(good.getGoods_price())
                    .multiply(new java.math.BigDecimal(good.getCounts())));
        }
        return "¥" + total.doubleValue();
    }

    /**
     * Whether at least one good of the cart is checked.
     */
    public static boolean getCartChecked(List<CartBean.DataBean> shops) {
        return !checkedGoods(shops).isEmpty();
    }

    /**
     * The cart as the cart screen hands it to checkout (JSON), reduced to its checked goods: shops
     * without a checked good are left out.
     */
    public static List<CartBean.DataBean> getOrderData(String json) {
        List<CartBean.DataBean> shops = new com.google.gson.Gson().fromJson(json,
                new com.google.gson.reflect.TypeToken<List<CartBean.DataBean>>() {
                }.getType());
        List<CartBean.DataBean> order = new ArrayList<>();
        if (shops == null) {
            return order;
        }
        for (CartBean.DataBean shop : shops) {
            List<CartBean.DataBean.GoodsListBean> goods = new ArrayList<>();
            if (shop.getGoods_list() != null) {
                for (CartBean.DataBean.GoodsListBean good : shop.getGoods_list()) {
                    if (good.isChecked()) {
                        goods.add(good);
                    }
                }
            }
            if (goods.size() > 0) {
                shop.setGoods_list(goods);
                order.add(shop);
            }
        }
        return order;
    }

    /**
     * The checked goods to pay for: cart row id and quantity of each.
     */
    public static List<PayBean> getPayData(List<CartBean.DataBean> shops) {
        List<PayBean> pays = new ArrayList<>();
        for (CartBean.DataBean.GoodsListBean good : checkedGoods(shops)) {
            pays.add(new PayBean(good.getId(), good.getCounts()));
        }
        return pays;
    }

    /**
     * The goods categories as the shop screen starts with them: the first one chosen.
     */
    public static List<ShopInfoBean.DataBean> getShopBeans(List<ShopInfoBean.DataBean> beans) {
        for (int i = 0; i < beans.size(); i++) {
            beans.get(i).setSelect(i == 0);
        }
        return beans;
    }

    /**
     * Id of the chosen category: the chosen sub category of the chosen category, else that
     * category itself.
     */
    public static String getShopId(List<ShopInfoBean.DataBean> beans) {
        for (ShopInfoBean.DataBean type : beans) {
            if (!type.isSelect()) {
                continue;
            }
            if (type.getSub_list() != null) {
                for (ShopInfoBean.DataBean.SubListBean sub : type.getSub_list()) {
                    if (sub.isSelect()) {
                        return sub.getId();
                    }
                }
            }
            return type.getId();
        }
        return "0";
    }

    /** Makes the place picker's row of one place. */
    private interface PlaceRow<T> {
        SelectVillageBean of(T place);
    }

    /** Rows of the place picker, one a place. */
    private static <T> List<SelectVillageBean> placeRows(List<T> places, PlaceRow<T> row) {
        List<SelectVillageBean> list = new ArrayList<>();
        if (places != null) {
            for (T place : places) {
                list.add(row.of(place));
            }
        }
        return list;
    }

    /** Provinces as rows of the place picker: name, and the province code as code. */
    public static List<SelectVillageBean> getProvince(List<ProvinceBean.DataBean> provinces) {
        return placeRows(provinces, p -> new SelectVillageBean(p.getProvince_name(), p.getProvince_code()));
    }

    /** Cities as rows of the place picker: name, and the city code as code. */
    public static List<SelectVillageBean> getCityNames(List<CityBean.DataBean> cities) {
        return placeRows(cities, c -> new SelectVillageBean(c.getCity_name(), c.getCity_code()));
    }

    /** Counties as rows of the place picker: name, and the county code as code. */
    public static List<SelectVillageBean> getCountyNames(List<CountyBean.DataBean> counties) {
        return placeRows(counties, c -> new SelectVillageBean(c.getCounty_name(), c.getCounty_code()));
    }

    /** Towns as rows of the place picker: name, and the town code as code. */
    public static List<SelectVillageBean> getTownNamse(List<TownBean.DataBean> towns) {
        return placeRows(towns, t -> new SelectVillageBean(t.getTown_name(), t.getTown_code()));
    }

    /**
     * The position of the first checked rent category, or -1 when none is checked.
     */
    public static int getRentChecked(List<RentTypeBean.DataBean> beans) {
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).isCheck()) {
                return i;
            }
        }
        return -1;
    }
}
