/*
 * Gson bean reading only tradeStatus; other reply fields are ignored.
 */
package com.brivofen.tuleyou.data.bean;

public class ZFBPayResultBean {
    private String tradeStatus;

    public String getTradeStatus() {
        return tradeStatus;
    }
}
