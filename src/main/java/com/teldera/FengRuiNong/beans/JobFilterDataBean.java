/*
 * Carries four selection lists of Integer next to four Strings, each list paired by prefix with
 * one String. There is only one constructor, and it takes all eight values. The constructor and
 * the setters store the references they are given and make no copies. A caller that later changes
 * a list it passed in therefore changes what this object returns too.
 */
package com.teldera.FengRuiNong.beans;

import java.util.List;

public class JobFilterDataBean {

    /**
     * Lists of Integer, so contains and remove on them use boxed-value semantics, and null
     * elements are allowed.
     */
    private List<Integer> xlSelect;
    private List<Integer> xzSelect;
    private List<Integer> jySelect;
    private List<Integer> hySelect;

    private String xl;
    private String xz;
    private String jy;
    private String hy;

    /**
     * Positional arguments: the four lists come first, in the order xl, xz, jy, hy, followed by
     * the four Strings in the same order.
     */
    public JobFilterDataBean(List<Integer> xlSelect, List<Integer> xzSelect, List<Integer> jySelect, List<Integer> hySelect, String xl, String xz, String jy, String hy) {
        this.xlSelect = xlSelect;
        this.xzSelect = xzSelect;
        this.jySelect = jySelect;
        this.hySelect = hySelect;
        this.xl = xl;
        this.xz = xz;
        this.jy = jy;
        this.hy = hy;
    }

    public List<Integer> getXlSelect() {
        return xlSelect;
    }

    public void setXlSelect(List<Integer> xlSelect) {
        this.xlSelect = xlSelect;
    }

    public List<Integer> getXzSelect() {
        return xzSelect;
    }

    public void setXzSelect(List<Integer> xzSelect) {
        this.xzSelect = xzSelect;
    }

    public List<Integer> getJySelect() {
        return jySelect;
    }

    public void setJySelect(List<Integer> jySelect) {
        this.jySelect = jySelect;
    }

    public List<Integer> getHySelect() {
        return hySelect;
    }

    public void setHySelect(List<Integer> hySelect) {
        this.hySelect = hySelect;
    }

    public String getXl() {
        return xl;
    }

    public void setXl(String xl) {
        this.xl = xl;
    }

    public String getXz() {
        return xz;
    }

    public void setXz(String xz) {
        this.xz = xz;
    }

    public String getJy() {
        return jy;
    }

    public void setJy(String jy) {
        this.jy = jy;
    }

    public String getHy() {
        return hy;
    }

    public void setHy(String hy) {
        this.hy = hy;
    }
}
