package com.brivofen.tuleyou.data.bean;

import java.io.Serializable;

public class GameClientInfo {
    /** One kind of remaining time, such as "付费时长", with its duration text. */
    public static class TotalTimeCardVos implements Serializable {
        public String name;
        private String remainingDuration;

        public String getRemainingDuration() {
            return remainingDuration;
        }
    }
}
