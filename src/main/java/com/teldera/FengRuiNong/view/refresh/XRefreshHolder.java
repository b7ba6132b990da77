/*
 * Keeps one signed vertical offset; its sign tells which end is pulled.
 */
package com.teldera.FengRuiNong.view.refresh;

public class XRefreshHolder {
    //实时记录上下两端偏移量
    public int mOffsetY;

    //记录刷新的距离
    public void move(int dy) {
        // Offsets accumulate, e.g. move(30) then move(-50) leaves -20, so the footer counts as
        // pulled up.
        mOffsetY += dy;
    }

    // 头部是否已被下拉
    public boolean hasHeaderPullDown() {
        return mOffsetY > 0;//下拉
    }

    // 底部是否已被上拉(上拉的过程中mOffsetY的值在一直减小)
    public boolean hasFooterPullUp() {
        return mOffsetY < 0;//上拉
    }
}
