/*
 * One page of topic detail: carousel and content item lists, a channel list, the topic's own
 * TopicDetailResult and paging numbers. noMoreData decides from the content list and paging
 * whether to stop loading. The Parcel methods pass the whole object through Java serialization.
 */
package com.dravator.basic.dao.model.response.topic;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class TopicDetailJsonResponse implements Serializable, Parcelable {
    private List<NewsItemBean> carouseList;
    private List<TopicChannelBean> channelList;
    private List<NewsItemBean> contentList;
    private int pageNum;
    private TopicDetailResult topicDetail;
    private int pages;

    public List<NewsItemBean> getCarouseList() {
        return carouseList;
    }

    public List<TopicChannelBean> getChannelList() {
        return channelList;
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public int getPageNum() {
        return pageNum;
    }

    public TopicDetailResult getTopicDetail() {
        return topicDetail;
    }

    /**
     * True when this page is the last one (or carried nothing).
     */
    public boolean noMoreData() {
        // Example: 10 items with pageNum 1 and pages 3 gives false; pageNum 3 and pages 3 gives
        // true; an empty or null content list gives true whatever the numbers are.
        return contentList == null || contentList.isEmpty() || pageNum >= pages;
    }

    /** Handed between screens in an intent or arguments: the whole object, as serialized. */
    public static final Creator<TopicDetailJsonResponse> CREATOR = new Creator<TopicDetailJsonResponse>() {
        @Override
        public TopicDetailJsonResponse createFromParcel(Parcel in) {
            // The cast assumes the parcel holds a TopicDetailJsonResponse written by
            // writeToParcel.
            return (TopicDetailJsonResponse) in.readSerializable();
        }

        @Override
        public TopicDetailJsonResponse[] newArray(int size) {
            return new TopicDetailJsonResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Java serialization writes the full object graph, so every list element and topicDetail
        // must be Serializable or the write throws.
        dest.writeSerializable(this);
    }
}
