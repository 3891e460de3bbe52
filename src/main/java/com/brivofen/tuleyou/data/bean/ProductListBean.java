/*
 * Gson bean for one top-up card; payAmount parses to a double while originalPrice stays text,
 * unlike ProductBean where both are strings.
 */
package com.brivofen.tuleyou.data.bean;

/** A card of the top-up center (/goodsFront/appProductList/{type}). */
public class ProductListBean {
    private String id;
    private String label;
    /**
     * Gson leaves points and payAmount at 0 when the reply omits them.
     */
    private int points;
    private String goodsName;
    /**
     * A value like 9.9 is stored as the nearest double.
     */
    private double payAmount;
    private String originalPrice;
    private String goodsDescribe;
    private String goodsRemark;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getPoints() {
        return points;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getGoodsDescribe() {
        return goodsDescribe;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }
}
