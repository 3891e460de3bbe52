/*
 * Gson bean reading only trade_state; its name matches the JSON key.
 */
package com.brivofen.tuleyou.data.bean;

public class WXPayResultBean {
    private String trade_state;

    public String getTrade_state() {
        return trade_state;
    }
}
