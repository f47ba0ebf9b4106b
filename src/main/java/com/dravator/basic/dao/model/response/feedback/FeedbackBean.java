/*
 * One user feedback entry with its content, creation time, attachments, reply text and reply
 * status. To pass between Android components it implements Parcelable by writing the whole object,
 * nested attachments included, as a single Gson JSON string and parsing it back in CREATOR, so the
 * parcel layout is just one string.
 */
package com.dravator.basic.dao.model.response.feedback;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

public class FeedbackBean implements Parcelable, Serializable {
    private List<FeedbackAttachBean> attachList;
    private String content;
    private String createtime;
    private String replyContent;
    private int replyStatus;

    public List<FeedbackAttachBean> getAttachList() {
        return attachList;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored; a new Gson instance serializes every non-transient field, so adding a
        // field needs no change here or in CREATOR.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<FeedbackBean> CREATOR = new Creator<FeedbackBean>() {
        @Override
        public FeedbackBean createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), FeedbackBean.class);
        }

        @Override
        public FeedbackBean[] newArray(int size) {
            return new FeedbackBean[size];
        }
    };
}
