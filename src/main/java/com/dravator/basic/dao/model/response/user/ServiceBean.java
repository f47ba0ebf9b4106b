/*
 * One service entry that can be used as Serializable, as Parcelable and as a SubstationBean. All
 * fields except createtime and name have setters, so an instance can be built locally, for example
 * from a builtinCode alone, as well as read from the server. Identity rests on id alone: equals
 * and hashCode both use it, so collections treat two beans with the same id as one bean whatever
 * their other fields hold. Parceling writes the whole bean as one Gson JSON string, which CREATOR
 * reads back.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.Objects;

import bean.SubstationBean;

public class ServiceBean implements Parcelable, Serializable, SubstationBean {
    private String builtinCode;
    private String createtime;
    private String icon;
    private String id;
    private int loginState;
    private String miniProgramHomePage;
    private String miniProgramId;
    private String name;
    private String nativeCode;
    private String servicename;
    private int type;
    private String url;

    public ServiceBean() {
    }

    /**
     * Sets only builtinCode and leaves id null. Under equals, such a bean therefore matches any
     * other bean that lacks an id: new ServiceBean("a") equals new ServiceBean("b") because
     * Objects.equals(null, null) is true.
     */
    public ServiceBean(String builtinCode) {
        this.builtinCode = builtinCode;
    }

    public String getBuiltinCode() {
        return builtinCode;
    }

    public void setBuiltinCode(String builtinCode) {
        this.builtinCode = builtinCode;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLoginState() {
        return loginState;
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    public String getMiniProgramHomePage() {
        return miniProgramHomePage;
    }

    public void setMiniProgramHomePage(String miniProgramHomePage) {
        this.miniProgramHomePage = miniProgramHomePage;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }

    public String getName() {
        return name;
    }

    public String getNativeCode() {
        return nativeCode;
    }

    public void setNativeCode(String nativeCode) {
        this.nativeCode = nativeCode;
    }

    public String getServicename() {
        return servicename;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** A service is the one with its id, however it was read (the server's groups, a stored row). */
    @Override
    public boolean equals(Object o) {
        return o instanceof ServiceBean && Objects.equals(id, ((ServiceBean) o).id);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null id, which agrees with equals and puts all beans
        // without an id in the same hash bucket.
        return Objects.hashCode(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson omits null fields, so new ServiceBean("a") parcels as a JSON object holding
        // builtinCode "a" and the ints loginState and type at 0.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<ServiceBean> CREATOR = new Creator<ServiceBean>() {
        @Override
        public ServiceBean createFromParcel(Parcel in) {
            // Fields missing from the string keep the defaults of the no-argument constructor.
            return new Gson().fromJson(in.readString(), ServiceBean.class);
        }

        @Override
        public ServiceBean[] newArray(int size) {
            return new ServiceBean[size];
        }
    };
}
