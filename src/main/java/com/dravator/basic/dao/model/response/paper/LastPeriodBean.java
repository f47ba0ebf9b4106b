/*
 * Describes one period: cover image, time, article and edition counts, id, address and code.
 * Because it extends CarouselData, it can also be used wherever a CarouselData is expected. It
 * passes between Android components as a parcel that holds its whole state as one Gson JSON
 * string, which CREATOR parses back into a new object. The period's editions are attached
 * afterwards through setPaperData.
 */
package com.dravator.basic.dao.model.response.paper;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.google.gson.Gson;
import java.io.Serializable;

public class LastPeriodBean extends CarouselData implements Parcelable, Serializable {
    private int articleCount;
    private int editionCount;
    private String periodImg;
    private String periodTime;
    private String id;
    private String url;
    private String code;
    /** The period's editions once requested; kept with the banner page, not sent with it. */
    private transient PaperPeriodResult paperData;

    public LastPeriodBean() {
    }

    public int getArticleCount() {
        return articleCount;
    }

    public int getEditionCount() {
        return editionCount;
    }

    public String getPeriodImg() {
        return periodImg;
    }

    public String getPeriodTime() {
        return periodTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getCode() {
        return code;
    }

    public PaperPeriodResult getPaperData() {
        return paperData;
    }

    public void setPaperData(PaperPeriodResult paperData) {
        this.paperData = paperData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson writes the runtime object, including inherited CarouselData fields, but skips the
        // transient paperData. A parcelled copy therefore arrives with getPaperData() returning
        // null, and the editions must be set again.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<LastPeriodBean> CREATOR = new Creator<LastPeriodBean>() {
        @Override
        public LastPeriodBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), LastPeriodBean.class);
        }

        @Override
        public LastPeriodBean[] newArray(int size) {
            return new LastPeriodBean[size];
        }
    };
}
