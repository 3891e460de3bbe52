/*
 * Gson bean for the usage-record payload; the list is null when the reply has no records field,
 * and each Record keeps its name, duration and time as server text.
 */
package com.brivofen.tuleyou.data.bean;

import java.util.List;

/** A page of usage records (/app/usageRecord/page). */
public class RPageBase {
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    public static class Record {
        private String name;
        private String duration;
        private String createTime;

        public String getName() {
            return name;
        }

        public String getDuration() {
            return duration;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
