/*
 * Describes one node of a category tree as plain strings; because sub_list holds this same type,
 * categories can nest to any depth with no limit set here.
 */
package com.teldera.FengRuiNong.bean;

import java.util.List;

/**
 * One goods category (getCategoryList) with its sub categories.
 */
public class CategoryListEntity {
    private String id;
    private String category_name;
    /**
     * Stays null until set, so a walk down the tree must treat null the same as an empty list of
     * children.
     */
    private List<CategoryListEntity> sub_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public List<CategoryListEntity> getSub_list() {
        return sub_list;
    }

    public void setSub_list(List<CategoryListEntity> sub_list) {
        this.sub_list = sub_list;
    }
}
