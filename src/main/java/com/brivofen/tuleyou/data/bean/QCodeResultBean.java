package com.brivofen.tuleyou.data.bean;

/** A placed WeChat order: its number and the text of its QR code. */
public class QCodeResultBean {
    private String orderNo;
    private String codeUrl;

    public String getOrderNo() {
        return orderNo;
    }

    public String getCodeUrl() {
        return codeUrl;
    }
}
