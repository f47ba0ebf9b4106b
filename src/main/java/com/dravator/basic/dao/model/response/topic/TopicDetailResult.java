/*
 * Describes one topic: carousel items, description, detail JSON path, id, logo and a long version,
 * with setters for the carousel list and version. It crosses a Parcel through Java serialization
 * rather than Gson, so every referenced object must be Serializable.
 */
package com.dravator.basic.dao.model.response.topic;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class TopicDetailResult implements Serializable, Parcelable {
    private List<NewsItemBean> carouselList;
    private String description;
    private String detailJsonPath;
    private String id;
    private String MTopicLogo;
    private long version;

    public List<NewsItemBean> getCarouselList() {
        return carouselList;
    }

    public void setCarouselList(List<NewsItemBean> carouselList) {
        // Keeps the caller's list reference without copying, so later changes to that list show
        // here.
        this.carouselList = carouselList;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public String getId() {
        return id;
    }

    public String getMTopicLogo() {
        return MTopicLogo;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /** Handed between screens in an intent or arguments: the whole object, as serialized. */
    public static final Creator<TopicDetailResult> CREATOR = new Creator<TopicDetailResult>() {
        @Override
        public TopicDetailResult createFromParcel(Parcel in) {
            // Returns a separate deserialized copy; the cast fails if the parcel holds some other
            // Serializable at that position.
            return (TopicDetailResult) in.readSerializable();
        }

        @Override
        public TopicDetailResult[] newArray(int size) {
            return new TopicDetailResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }
}
