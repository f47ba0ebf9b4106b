package com.dravator.basic.dao.model.others;

import android.graphics.Bitmap;
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import java.io.Serializable;
import java.util.List;

public class ShareInfo implements Serializable {
    private String author;
    private Bitmap bitmap;
    private String coverImg;
    private String pubTime;
    private String removeDetailParamShareUrl;
    private List<ActivitySignInRuleBean.SceneBean> sceneList;
    private ShareInfo shareInfo;
    private String sharePoster;
    private String shareTitle;
    private String shareUrl;
    private int mListPattern;
    private boolean hideReport;
    private String id;
    private String sharePic;
    private String shareSummary;
    private int type;

    public ShareInfo() {
    }

    public String getAuthor() {
        return author;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getRemoveDetailParamShareUrl() {
        return removeDetailParamShareUrl;
    }

    public List<ActivitySignInRuleBean.SceneBean> getSceneList() {
        return sceneList;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getSharePoster() {
        return sharePoster;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getmListPattern() {
        return mListPattern;
    }

    public void setHideReport(boolean hideReport) {
        this.hideReport = hideReport;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public void setType(int type) {
        this.type = type;
    }
}
