/*
 * Groups three lists into one object: ad_list of BannerEntity, item_list of ItemEntity and
 * article_list of CateListEntity, each reached through its own getter and setter.
 */
package com.teldera.FengRuiNong.bean;

import java.util.ArrayList;

public class DrugIndexEntity {
    /**
     * Fields are private and null until their setter runs; getters return the stored ArrayList
     * itself, so edits made through it change this object.
     */
    private ArrayList<BannerEntity> ad_list;
    private ArrayList<ItemEntity> item_list;
    private ArrayList<CateListEntity> article_list;

    public ArrayList<BannerEntity> getAd_list() {
        return ad_list;
    }

    public void setAd_list(ArrayList<BannerEntity> ad_list) {
        this.ad_list = ad_list;
    }

    public ArrayList<ItemEntity> getItem_list() {
        return item_list;
    }

    public void setItem_list(ArrayList<ItemEntity> item_list) {
        this.item_list = item_list;
    }

    public ArrayList<CateListEntity> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(ArrayList<CateListEntity> article_list) {
        this.article_list = article_list;
    }

}
