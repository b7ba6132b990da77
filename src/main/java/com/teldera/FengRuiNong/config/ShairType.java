package com.teldera.FengRuiNong.config;

/**
 * Remembers what kind of content is being shared (e.g. "SHAIR_APP", "SHAIR_ARTICLE_VIDEO"), so the
 * code that receives the share result can tell what was shared.
 */
public class ShairType {
    private static ShairType instance;

    private String type = "";

    private ShairType() {
    }

    public static synchronized ShairType getInstance() {
        if (instance == null) {
            instance = new ShairType();
        }
        return instance;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
