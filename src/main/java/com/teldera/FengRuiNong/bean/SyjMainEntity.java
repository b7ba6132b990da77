/*
 * Bundles two lists, item_list and article_list, each with a getter and setter that pass the list
 * reference straight through.
 */
package com.teldera.FengRuiNong.bean;

import java.util.ArrayList;

public class SyjMainEntity {

    public ArrayList<SyjMainItemEntity> item_list;

    public ArrayList<SyjMainItemEntity> getItem_list() {
        return item_list;
    }

    public void setItem_list(ArrayList<SyjMainItemEntity> item_list) {
        this.item_list = item_list;
    }

    /**
     * Like item_list, this stays null until a list is set, so callers must allow for null as well
     * as empty.
     */
    public ArrayList<SyjArticle> article_list;

    public ArrayList<SyjArticle> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(ArrayList<SyjArticle> article_list) {
        this.article_list = article_list;
    }
}
