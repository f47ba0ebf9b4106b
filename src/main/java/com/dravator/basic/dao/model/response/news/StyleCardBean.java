/*
 * Describes a styled card: its type, title, description, logo, head image and layout numbers (row
 * count, picture ratio, roll, typography style, icon size, show-title and show-carousel values),
 * plus several content lists: news items, photo carousel cards, channels, city info and cloud
 * items. Only the channel id can be changed after creation. The card crosses a Parcel as a single
 * Gson JSON string written by writeToParcel and read back by CREATOR, so every field, nested lists
 * included, has to be something Gson can write and read.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.google.gson.Gson;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StyleCardBean implements Parcelable, Serializable {
    private int cardType;
    /**
     * Holds the same element type as photoCarouselCardBeans, but the two lists are stored and
     * returned separately and neither is derived from the other.
     */
    private List<PhotoCarouselCardBean> carouselList;
    private int carouselPosition;
    /**
     * Declared as ArrayList rather than List, and its getter hands back that concrete type.
     */
    private ArrayList<ChannelBean> channelBeans;
    private String channelCode;
    private String channelId;
    private List<CityInfoPortBean> cityInfoPortBeans;
    private List<CloudRctBean> cloudRctmentBeans;
    private List<NewsItemBean> contentList;
    private String description;
    private String fromChannelName;
    private String headImg;
    private String iconSize;
    private String id;
    private int isShowTitle;
    private String jsonPath;
    private String logo;
    private int newsType;
    /**
     * Separate from carouselList, returned by its own getter.
     */
    private List<PhotoCarouselCardBean> photoCarouselCardBeans;
    private int picRatio;
    private int roll;
    private int rowNum;
    private int showCarousel;
    private String title;
    private int typographyStyles;
    private boolean substation;

    public StyleCardBean() {
    }

    public int getCardType() {
        return cardType;
    }

    public List<PhotoCarouselCardBean> getCarouselList() {
        return carouselList;
    }

    public int getCarouselPosition() {
        return carouselPosition;
    }

    public ArrayList<ChannelBean> getChannelBeans() {
        return channelBeans;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * The only setter in this card; it changes channelId without touching channelCode or
     * fromChannelName.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public List<CityInfoPortBean> getCityInfoPortBeans() {
        return cityInfoPortBeans;
    }

    public List<CloudRctBean> getCloudRctmentBeans() {
        return cloudRctmentBeans;
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public String getDescription() {
        return description;
    }

    public String getFromChannelName() {
        return fromChannelName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getIconSize() {
        return iconSize;
    }

    public String getId() {
        return id;
    }

    public int getIsShowTitle() {
        return isShowTitle;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public String getLogo() {
        return logo;
    }

    public int getNewsType() {
        return newsType;
    }

    public List<PhotoCarouselCardBean> getPhotoCarouselCardBeans() {
        return photoCarouselCardBeans;
    }

    public int getPicRatio() {
        return picRatio;
    }

    public int getRoll() {
        return roll;
    }

    public int getRowNum() {
        return rowNum;
    }

    public int getShowCarousel() {
        return showCarousel;
    }

    public String getTitle() {
        return title;
    }

    public int getTypographyStyles() {
        return typographyStyles;
    }

    public boolean isSubstation() {
        return substation;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole card goes out as one JSON string with flags ignored; its NewsItemBean and
        // PhotoCarouselCardBean contents are written by Gson as plain JSON fields, not through
        // NewsItemBean's own writeToParcel.
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * The Parcelable framework looks this up as a public static field named CREATOR, so it must
     * keep that name.
     */
    public static final Creator<StyleCardBean> CREATOR = new Creator<StyleCardBean>() {
        @Override
        public StyleCardBean createFromParcel(Parcel in) {
            // Gson builds the card through the no-argument constructor and fills it from the JSON,
            // so any list missing from the string comes back null.
            return new Gson().fromJson(in.readString(), StyleCardBean.class);
        }

        @Override
        public StyleCardBean[] newArray(int size) {
            return new StyleCardBean[size];
        }
    };
}
