/*
 * Gson builds the nested objects from the reply; the QR text is reached as
 * getCodeUrl().getAlipay_trade_precreate_response().getQrCode(), and each step is null if its
 * level is missing.
 */
package com.brivofen.tuleyou.data.bean;

import com.google.gson.annotations.SerializedName;

/** A placed Alipay order: its number and Alipay's precreate answer holding the QR text. */
public class AliPayResultBean {
    private String orderNo;
    private CodeUrl codeUrl;

    public String getOrderNo() {
        return orderNo;
    }

    public CodeUrl getCodeUrl() {
        return codeUrl;
    }

    public static class CodeUrl {
        private PrecreateResponse alipay_trade_precreate_response;

        public PrecreateResponse getAlipay_trade_precreate_response() {
            return alipay_trade_precreate_response;
        }
    }

    public static class PrecreateResponse {
        /**
         * Maps the JSON key qr_code onto qrCode; the outer fields match their keys as written.
         */
        @SerializedName("qr_code")
        private String qrCode;

        public String getQrCode() {
            return qrCode;
        }
    }
}
