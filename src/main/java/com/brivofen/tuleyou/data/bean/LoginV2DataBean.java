/*
 * Sign-in payload; LoginActivity stores its token for later requests.
 */
package com.brivofen.tuleyou.data.bean;

public class LoginV2DataBean {
    private String token;

    public String getToken() {
        return token;
    }
}
