package com.teldera.FengRuiNong.beans;

import java.util.List;

/**
 * One category of a filled-in grid check form, as it is parsed from the form's json and sent
 * back on submit: its yes/no items, the note and the photos.
 */
public class GridWorkSubmitBean {
    private String category_name;
    private String content;  // the note
    private List<String> imgs;
    private List<GridWorkContentBean.DataBean.ItemBean> item;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<GridWorkContentBean.DataBean.ItemBean> getItem() {
        return item;
    }

    public void setItem(List<GridWorkContentBean.DataBean.ItemBean> item) {
        this.item = item;
    }
}
