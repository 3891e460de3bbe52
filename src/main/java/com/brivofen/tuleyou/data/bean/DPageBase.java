/*
 * Gson fills this profile bean; serializing it works only because the list elements,
 * TotalTimeCardVos, are Serializable too.
 */
package com.brivofen.tuleyou.data.bean;

import java.io.Serializable;
import java.util.List;

/** Profile (/app/userInfo, cached as "userInfo") and remaining time (/app/gameClientInfo). */
public class DPageBase implements Serializable {
    private String avatar;
    private String nickName;
    private String mobile;
    private String nvMember;
    private String nvIcon;
    /**
     * Gson leaves this at 0 when the reply omits it, as it does integral.
     */
    private long expireTime;
    private int integral;
    /**
     * Null when the reply has no totalTimeCardVos, so callers check before iterating.
     */
    private List<GameClientInfo.TotalTimeCardVos> totalTimeCardVos;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNvMember() {
        return nvMember;
    }

    public String getNvIcon() {
        return nvIcon;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getIntegral() {
        return integral;
    }

    public List<GameClientInfo.TotalTimeCardVos> getTotalTimeCardVos() {
        return totalTimeCardVos;
    }
}
