/*
 * A post with text, author, files, topics, plate, state and counters. Through MultiItemEntity it
 * can serve as a multi-type list item, with getItemType supplying the type. It is parcelled as one
 * Gson JSON string that also covers the files and topics, and CREATOR parses it back. The
 * one-argument constructor makes a post that holds only an id, leaving every other field null or
 * 0. Praise and share counts can be changed in place.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

public class PostData implements Parcelable, Serializable, com.chad.library.adapter.base.entity.MultiItemEntity {
    private String address;
    private int commentCount;
    private String content;
    private String createtime;
    private List<PostFileData> files;
    private String id;
    /**
     * An int flag with no setter; 0 when the response omits it.
     */
    private int isOpenComment;
    /**
     * Returned by getItemType, which MultiItemEntity requires. It has no setter, so it comes from
     * the response or a copy and is 0 when absent.
     */
    private int itemType;
    private String plateCode;
    private int praiseCount;
    private String reason;
    private int shareCount;
    /**
     * state and reason are separate raw fields, and nothing in this class ties one to the other.
     */
    private int state;
    private String title;
    private String topPlateName;
    /**
     * Written with the full java.util.List name even though List is imported; it is the same type
     * as the other list fields.
     */
    private java.util.List<PostTopicData> topicIdAndName;
    private String url;
    private String userId;
    private String userImg;
    private String userName;

    public PostData() {
    }

    public PostData(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public List<PostFileData> getFiles() {
        return files;
    }

    public String getId() {
        return id;
    }

    public int getIsOpenComment() {
        return isOpenComment;
    }

    public int getItemType() {
        return itemType;
    }

    public String getPlateCode() {
        return plateCode;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getReason() {
        return reason;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public String getTopPlateName() {
        return topPlateName;
    }

    public java.util.List<PostTopicData> getTopicIdAndName() {
        return topicIdAndName;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested PostFileData and PostTopicData lists are written into the same string by
        // reflection, so they need no parcel support of their own.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<PostData> CREATOR = new Creator<PostData>() {
        @Override
        public PostData createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), PostData.class);
        }

        @Override
        public PostData[] newArray(int size) {
            return new PostData[size];
        }
    };
}
