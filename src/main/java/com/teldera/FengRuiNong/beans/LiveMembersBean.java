package com.teldera.FengRuiNong.beans;

/**
 * Member list of a live room. The live screens keep such a list but read no field of it yet.
 */
public class LiveMembersBean {
    public static class DataBean {
        public static class ListBean {
        }
    }
}
