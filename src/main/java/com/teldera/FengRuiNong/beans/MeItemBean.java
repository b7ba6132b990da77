/*
 * Describes a titled group of menu entries: the outer object holds a title and a list of ItemBean,
 * and each ItemBean carries an icon, a name, an optional message, an optional url and an int flag.
 * The int constants give the flag values that code can compare against. Nothing here checks that a
 * flag matches a constant or that the list is set.
 */
package com.teldera.FengRuiNong.beans;

import android.graphics.drawable.Drawable;

import java.util.List;

public class MeItemBean {

    /**
     * Flag values start at 1, so the default flag 0 left by the constructors that take no flag
     * matches none of these constants.
     */
    public static final int FLAG_USER_CENTER = 1;
    public static final int FLAG_SIGN_IN = 2;
    public static final int FLAG_APPLY = 3;
    public static final int FLAG_ATTESTATION = 4;
    public static final int FLAG_MY_FLOW = 5;
    public static final int FLAG_INTEGRAL_RECORD = 6;
    public static final int FLAG_EDIT_RECOMMEND = 7;
    public static final int FLAG_TRAINING = 8;
    public static final int FLAG_SHARE = 9;
    public static final int FLAG_CONTACT = 10;
    public static final int FLAG_SET = 11;

    public static final int FLAG_CHANGE_ACCOUNT = 12;

    public static final int GRID_OPERATION = 13;
    public static final int WORK_IMPLEMENTATION = 14;
    public static final int INTEGRAL_EVALUATION = 15;
    public static final int WAIT_DONE = 16;
    public static final int VILLAGE_TABLE = 17;
    public static final int MORE_TRANSACTIONS = 18;
    public static final int MY_COLLECT = 19;
    public static final int MY_ATTENTION = 20;
    public static final int MY_INTERACTION = 21;
    public static final int MY_PUBLISH = 22;
    public static final int HELP_LIST = 23;
    public static final int PARTY_MEMBER_DIARY = 24;
    public static final int EMAIL = 25;
    public static final int ACCESS_RECORD = 26;
    public static final int WORK_RECORD = 27;
    public static final int VILLAGE_CONDITION = 28;
    public static final int EPIDEMIC_PREVENTION = 29;
    public static final int COMMUNICATION_USER = 30;
    public static final int GRID_WORK_STATISTICS = 31;
    public static final int WORK_REPORT = 32;
    public static final int MY_PUBLISH_CIRCLE = 32;

    private String title;
    /**
     * Null until setItem is called.
     */
    private List<ItemBean> item;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * One menu entry. Its constructors set different subsets of fields, and any field they skip
     * stays null, or 0 for flag.
     */
    public static class ItemBean {

        private Drawable icon;
        private String name;
        private int flag;
        private String msg;
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Leaves every field unset: icon, name, msg and url are null and flag is 0.
         */
        public ItemBean() {
        }

        /**
         * Takes url before name, which is a different order from the field declarations. Because
         * url and name are both Strings, swapped arguments would still compile.
         */
        public ItemBean(Drawable icon, String url, String name, int flag) {
            this.icon = icon;
            this.name = name;
            this.flag = flag;
            this.url = url;
        }

        /**
         * Sets no flag, so the flag stays 0, and msg stays null.
         */
        public ItemBean(Drawable icon, String url, String name) {
            this.icon = icon;
            this.name = name;
            this.url = url;
        }

        /**
         * The only constructor that sets msg. The others leave it null until setMsg is called.
         */
        public ItemBean(Drawable icon, String url, String name, String msg, int flag) {
            this.icon = icon;
            this.name = name;
            this.msg = msg;
            this.flag = flag;
            this.url = url;
        }

        public Drawable getIcon() {
            return icon;
        }

        public void setIcon(Drawable icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }
}
