/*
 * Profile of the signed-in user as one object: ids, display data with audited variants, phone
 * values, tokens, counts and the media the user manages, as MediaIdListBean items. Eight fields
 * (cloudToken, mediaId, us, phoneNum, utoken, lesseeCode, accountId, integral) have setters so
 * they can be updated after reading, and the rest are read-only. Parceling writes the whole object
 * as one Gson JSON string, including the nested media list with its services and rules, and
 * CREATOR parses that string back, so every field travels together.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.List;

public class UserInfoBean implements Parcelable, Serializable {
    private int autoId;
    private String cloudToken;
    private int fansNum;
    private String headimg;
    private int headimgStatus;
    private String id;
    private String m2oId;
    private String mediaId;
    /**
     * Each MediaIdListBean holds its own service list, and each service holds its rules, so this
     * field nests down to RuleBean.
     */
    private List<MediaIdListBean> mediaList;
    private String phone;
    private String sex;
    private String us;
    private String username;
    private String usernameAudited;
    private int usernameStatus;
    private int verifyState;
    /**
     * A primitive flag read through isPassPortUser; it is false when absent.
     */
    private boolean passPortUser;
    private String realname;
    private String headimgAudited;
    private String sourceId;
    /**
     * Two phone fields coexist: phone has only a getter, while phoneNum can also be set, so the
     * two values can differ.
     */
    private String phoneNum;
    private String utoken;
    private String lesseeCode;
    private String accountId;
    private int integral;

    public UserInfoBean() {
    }

    public int getAutoId() {
        return autoId;
    }

    public String getCloudToken() {
        return cloudToken;
    }

    public void setCloudToken(String cloudToken) {
        this.cloudToken = cloudToken;
    }

    public int getFansNum() {
        return fansNum;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getHeadimgStatus() {
        return headimgStatus;
    }

    public String getId() {
        return id;
    }

    public String getM2oId() {
        return m2oId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public List<MediaIdListBean> getMediaList() {
        return mediaList;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getUs() {
        return us;
    }

    public void setUs(String us) {
        this.us = us;
    }

    public String getUsername() {
        return username;
    }

    public String getUsernameAudited() {
        return usernameAudited;
    }

    public int getUsernameStatus() {
        return usernameStatus;
    }

    public int getVerifyState() {
        return verifyState;
    }

    public boolean isPassPortUser() {
        return passPortUser;
    }

    public String getRealname() {
        return realname;
    }

    public String getHeadimgAudited() {
        return headimgAudited;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    public String getLesseeCode() {
        return lesseeCode;
    }

    public void setLesseeCode(String lesseeCode) {
        this.lesseeCode = lesseeCode;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every non-null field is serialized, so the parcel string grows with the size of
        // mediaList.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            // Parses with a new Gson on each call; fields missing from the string keep the
            // no-argument constructor's defaults.
            return new Gson().fromJson(in.readString(), UserInfoBean.class);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
