/*
 * Holds a user's profile as strings: ids, name variants, avatar and picture urls, mobile and
 * telephone, status, real-name fields, a token key and an identification value. Every field has a
 * getter and setter, so code can build one field by field. XhJsUserParam wraps such an instance
 * through setUserInfo.
 */
package com.dravator.basic.dao.model.others.jsbridge;

import java.io.Serializable;

public class XhJsUserInfoBean implements Serializable {
    /**
     * The class keeps id and userid as separate fields and never copies one into the other.
     */
    private String id;
    private String m2ouid;
    /**
     * The avatar and picurl are also independent, so setting one leaves the other as it was.
     */
    private String member_avatar;
    /**
     * Mobile and telephone are kept apart too; callers decide which to fill.
     */
    private String member_mobile;
    private String member_name;
    private String member_nickname;
    /**
     * Kept as text, so a numeric status must be written as a string.
     */
    private String member_status;
    private String picurl;
    private String real_name;
    /**
     * A string, not a boolean, so callers compare its text.
     */
    private String real_name_certificate;
    private String telephone;
    /**
     * Stored and returned unchanged; nothing here checks or masks it.
     */
    private String userTokenKey;
    private String user_identification;
    private String userid;
    private String username;

    /**
     * Leaves every field null until its setter is called.
     */
    public XhJsUserInfoBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getM2ouid() {
        return m2ouid;
    }

    public void setM2ouid(String m2ouid) {
        this.m2ouid = m2ouid;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public String getMember_mobile() {
        return member_mobile;
    }

    public void setMember_mobile(String member_mobile) {
        this.member_mobile = member_mobile;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMember_nickname() {
        return member_nickname;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public String getMember_status() {
        return member_status;
    }

    public void setMember_status(String member_status) {
        this.member_status = member_status;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getReal_name_certificate() {
        return real_name_certificate;
    }

    public void setReal_name_certificate(String real_name_certificate) {
        this.real_name_certificate = real_name_certificate;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUserTokenKey() {
        return userTokenKey;
    }

    public void setUserTokenKey(String userTokenKey) {
        this.userTokenKey = userTokenKey;
    }

    public String getUser_identification() {
        return user_identification;
    }

    public void setUser_identification(String user_identification) {
        this.user_identification = user_identification;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
