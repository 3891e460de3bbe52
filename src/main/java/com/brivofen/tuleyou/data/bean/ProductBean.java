/*
 * Gson bean; both prices stay strings as sent, so callers parse them before any arithmetic.
 */
package com.brivofen.tuleyou.data.bean;

/** A product of /goodsFront/tvProductList. */
public class ProductBean {
    private String id;
    private String payAmount;
    private String originalPrice;

    public String getId() {
        return id;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }
}
