package com.teldera.FengRuiNong.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Carries the goods chosen in the cart, grouped by shop, to the checkout screen as one Serializable
 * intent extra.
 */
public class SerMap implements Serializable {
    private HashMap<String, List<CartGoodsListEntity>> map;

    public HashMap<String, List<CartGoodsListEntity>> getMap() {
        return map;
    }

    public void setMap(HashMap<String, List<CartGoodsListEntity>> map) {
        this.map = map;
    }
}
