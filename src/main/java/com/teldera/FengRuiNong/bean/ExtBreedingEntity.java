/*
 * Holds one user's breeding record as six public string fields with plain getters and setters.
 * Counts, area, feed and profit are kept as text, so any arithmetic needs parsing by the caller.
 */
package com.teldera.FengRuiNong.bean;

/**
 * Function: 养殖实体类
 */
public class ExtBreedingEntity {
    //用户 _id
    public String user_id;
    //养殖品种
    public String  raise_type;
    //存栏量
    public String  raise_num;
    //占地面积
    public String  space;
    //饲料投入
    public String  feed;
    //上年利润
    public String  profit;

    /**
     * user_id is a string like the others; nothing here links it to a user object or checks it.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRaise_type() {
        return raise_type;
    }

    public void setRaise_type(String raise_type) {
        this.raise_type = raise_type;
    }

    public String getRaise_num() {
        return raise_num;
    }

    public void setRaise_num(String raise_num) {
        this.raise_num = raise_num;
    }

    public String getSpace() {
        return space;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public String getFeed() {
        return feed;
    }

    public void setFeed(String feed) {
        this.feed = feed;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }
}
