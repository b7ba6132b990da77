/*
 * Holds one user's planting record as eight public string fields, with getters and setters that
 * store and return values unchanged. Acreage, seed, fertilizer and profit are text rather than
 * numbers, so callers must parse them before any calculation, and every field is null until set.
 */
package com.teldera.FengRuiNong.bean;

/**
 * Function: 种植实体类
 */
public class ExtPlantingEntity {
    //用户 _id
    public String user_id;
    //种植面积
    public String acreage;
    //土地类型
    public String land_type;
    //所有者类型
    public String owner_type;
    //种植类型
    public String grow_type;
    //种子
    public String seed;
    //化肥
    public String fertilizer;
    //上一年利润
    public String profit;

    /**
     * Accessors follow the field declaration order.
     */
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAcreage() {
        return acreage;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    /**
     * land_type, owner_type and grow_type are free strings; no fixed set of allowed values is
     * enforced here.
     */
    public String getLand_type() {
        return land_type;
    }

    public void setLand_type(String land_type) {
        this.land_type = land_type;
    }

    public String getOwner_type() {
        return owner_type;
    }

    public void setOwner_type(String owner_type) {
        this.owner_type = owner_type;
    }

    public String getGrow_type() {
        return grow_type;
    }

    public void setGrow_type(String grow_type) {
        this.grow_type = grow_type;
    }

    public String getSeed() {
        return seed;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }

    public String getFertilizer() {
        return fertilizer;
    }

    public void setFertilizer(String fertilizer) {
        this.fertilizer = fertilizer;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }
}
