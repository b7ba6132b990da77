/*
 * Contract that a refresh header view implements so the refresh container can drive it.
 */
package com.teldera.FengRuiNong.view.refresh;

public interface XRefreshHeaderViewBase {
    /**
     * 获取顶部刷新View的消失高度
     */
    int getHeaderContentHeight();
    //设置刷新状态
    void setState(XRefreshViewState status);

    /**
     * 头部刷新时显示下拉或释放刷新时，显示刷新时间
     */
    void setRefreshTime(long lastRefreshTime);
}
