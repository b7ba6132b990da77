package com.teldera.FengRuiNong.beans;

/**
 * A picture waiting for upload on the scoring form: its local path and the item it belongs to.
 */
public class IntegralUploadImageBean {
    private String path;
    private int position;  // index of the category
    private int itemPosition;  // index of the item in its category

    public IntegralUploadImageBean(String path, int position, int itemPosition) {
        this.path = path;
        this.position = position;
        this.itemPosition = itemPosition;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }
}
