/*
 * Carries the state of a comment action as one Parcelable. It holds the CommentBean involved, a
 * comment total, the content id, comment and shield flags, an MNewsCommentResponse, a check flag,
 * a MediaBean and a list position. Parceling writes the whole object, nested beans included, as
 * one Gson JSON string and reads it back.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.google.gson.Gson;
import java.io.Serializable;

public class CommentActionBean implements Parcelable, Serializable {
    private CommentBean commentBean;
    private int commentTotal;
    private String id;
    private int isComment;
    private int isShield;
    /**
     * The field has the same name as its type; Java tells them apart by context, so the name means
     * the type in a declaration and the field in an expression.
     */
    private MNewsCommentResponse MNewsCommentResponse;
    private int ischeck;
    private MediaBean mediaBean;
    private int position;

    public CommentActionBean() {
    }

    public CommentBean getCommentBean() {
        return commentBean;
    }

    public void setCommentBean(CommentBean commentBean) {
        this.commentBean = commentBean;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public MNewsCommentResponse getMNewsCommentResponse() {
        return MNewsCommentResponse;
    }

    public void setMNewsCommentResponse(MNewsCommentResponse MNewsCommentResponse) {
        this.MNewsCommentResponse = MNewsCommentResponse;
    }

    /**
     * ischeck, mediaBean and position have setters but no getters here; within this class their
     * values are only read back through the Gson JSON in writeToParcel.
     */
    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public void setMediaBean(MediaBean mediaBean) {
        this.mediaBean = mediaBean;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<CommentActionBean> CREATOR = new Creator<CommentActionBean>() {
        @Override
        public CommentActionBean createFromParcel(Parcel in) {
            // Reads the one string writeToParcel wrote; any field absent from it keeps its
            // default.
            return new Gson().fromJson(in.readString(), CommentActionBean.class);
        }

        @Override
        public CommentActionBean[] newArray(int size) {
            return new CommentActionBean[size];
        }
    };
}
