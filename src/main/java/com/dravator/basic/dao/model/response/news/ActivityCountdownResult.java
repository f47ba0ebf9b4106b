/*
 * Holds a list of activities, each with a title, its content as a list of strings, an end time as
 * a long, and a link; getList returns null if the list was never filled.
 */
package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;
import java.util.List;

public class ActivityCountdownResult implements Serializable {
    private List<ActivityBean> list;

    public List<ActivityBean> getList() {
        return list;
    }

    public static class ActivityBean implements Serializable {
        private String title;
        private List<String> content;
        private long endTime;
        private String link;

        public String getTitle() {
            return title;
        }

        public List<String> getContent() {
            return content;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getLink() {
            return link;
        }
    }
}
