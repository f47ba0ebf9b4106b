/*
 * A comment with its author, content, region, reply target and counts, holding its replies as
 * nested PostCommentData items. It is parcelled as one Gson JSON string, so the whole reply tree
 * travels with the parent and CREATOR rebuilds it in a single parse. Of all the fields, only
 * praiseCount can be changed after parsing.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

public class PostCommentData implements Parcelable, Serializable {
    private List<PostCommentData> childrenComment;
    /**
     * commentCount and commentNum are distinct fields read from distinct keys, each with its own
     * getter. Neither is derived from the size of childrenComment.
     */
    private int commentCount;
    private int commentNum;
    private String content;
    private String contentId;
    private String createtime;
    private String headImage;
    private String id;
    /**
     * Held as a long, while the other counts are int.
     */
    private long praiseCount;
    private String region;
    private String replyName;
    private String userId;
    private String userName;

    public List<PostCommentData> getChildrenComment() {
        return childrenComment;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getId() {
        return id;
    }

    public long getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(long praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getRegion() {
        return region;
    }

    public String getReplyName() {
        return replyName;
    }

    public String getUserId() {
        return userId;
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
        // Children are serialized recursively, so a deeper reply tree makes a longer string in the
        // parcel.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<PostCommentData> CREATOR = new Creator<PostCommentData>() {
        @Override
        public PostCommentData createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), PostCommentData.class);
        }

        @Override
        public PostCommentData[] newArray(int size) {
            return new PostCommentData[size];
        }
    };
}
