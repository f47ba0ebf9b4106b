package com.dravator.basic.dao.model.others.jsbridge;

import java.io.Serializable;

public class XhJsUserInfoBean implements Serializable {
    private String id;
    private String m2ouid;
    private String member_avatar;
    private String member_mobile;
    private String member_name;
    private String member_nickname;
    private int member_status;
    private String picurl;
    private String real_name;
    private String real_name_certificate;
    private String telephone;
    private String userTokenKey;
    private String user_identification;
    private String userid;
    private String username;

    public XhJsUserInfoBean() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setM2ouid(String m2ouid) {
        this.m2ouid = m2ouid;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public void setMember_mobile(String member_mobile) {
        this.member_mobile = member_mobile;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public void setMember_status(int member_status) {
        this.member_status = member_status;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setReal_name_certificate(String real_name_certificate) {
        this.real_name_certificate = real_name_certificate;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUserTokenKey(String userTokenKey) {
        this.userTokenKey = userTokenKey;
    }

    public void setUser_identification(String user_identification) {
        this.user_identification = user_identification;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
