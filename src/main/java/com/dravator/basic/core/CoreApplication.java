package com.dravator.basic.core;

import com.dravator.basic.common.RouterTableLoader;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.AppContextHolder;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.MetaDataUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.igexin.sdk.PushManager;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

import app.analytics.AnalyticsReporter;
import app.filepicker.X5CoreInitializer;
import app.nightmode.NightModeLifecycleCallbacks;
import miniprogram.MiniProgramSdk;

/**
 * The application class: the base setup, plus the playing state that the float player and the
 * radio/TV screens share. The SDKs that read device data start only once the privacy terms are
 * accepted (SplashActivity stores FIRST_INSTALL_PRIVACY, then calls agreeSensitiveCheckSDK).
 */
public class CoreApplication extends BaseApplication {

    private RTFLiveBean rtfLiveBean;
    private RadioTelevisionBean radioTelevisionBean;
    private VodProgramBean vodProgramBean;
    private String contentId;
    private long currentPosition;
    private String currentLiveId;
    private int mainPageSelectPos;

    public static CoreApplication instance() {
        return (CoreApplication) sInstance;
    }

    public static CoreApplication getGsInstance() {
        return instance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new NightModeLifecycleCallbacks());
        if (isCurrentProcess(DensityUtils.getProcessName(getApplicationContext()))) {
            MiniProgramSdk.INSTANCE.init(this);
            // On later starts the terms were accepted before, so the SDKs that onCreate of the
            // base class leaves out start here.
            if (isDisableSensitiveApi()) {
                initOneLogin();
                initHooWeb();
            }
        }
    }

    /**
     * The route tables are put in ARouter's cache first, so init finds them without scanning the
     * installed dex.
     */
    @Override
    public void initARouter() {
        RouterTableLoader.load(this);
        super.initARouter();
    }

    /**
     * True once the user accepted the privacy terms.
     */
    @Override
    public boolean isDisableSensitiveApi() {
        return SpUtils.getBoolean(this, "FIRST_INSTALL_PRIVACY" + AppContextHolder.getSuffix(this));
    }

    @Override
    public void initHooWeb() {
        if (isDisableSensitiveApi()) {
            X5CoreInitializer.INSTANCE.initCore(this);
        }
    }

    /**
     * Statistics, UMeng and push start once the terms are accepted; opening the statistics session
     * (trackDialog) switches on the points, cloud-coin and tenant statistics services.
     */
    @Override
    public void initStatistic() {
        if (isDisableSensitiveApi()) {
            AnalyticsReporter.getInstance();
            UMConfigure.init(this, MetaDataUtils.getMetaData("UMENG_APPKEY"), MetaDataUtils.getMetaData("UMENG_CHANNEL"),
                    UMConfigure.DEVICE_TYPE_PHONE, "");
            PushManager.getInstance().initialize(this);
            AppStatisticUtils.getInstance().trackDialog(this, new HashMap<>());
        }
    }

    /**
     * Forgets what the float player and the background audio were playing.
     */
    public void removeMsg() {
        rtfLiveBean = null;
        radioTelevisionBean = null;
        vodProgramBean = null;
        contentId = null;
        currentPosition = 0;
        currentLiveId = null;
    }

    public RTFLiveBean getRtfLiveBean() {
        return rtfLiveBean;
    }

    public void setRtfLiveBean(RTFLiveBean rtfLiveBean) {
        this.rtfLiveBean = rtfLiveBean;
    }

    public RadioTelevisionBean getRadioTelevisionBean() {
        return radioTelevisionBean;
    }

    public void setRadioTelevisionBean(RadioTelevisionBean radioTelevisionBean) {
        this.radioTelevisionBean = radioTelevisionBean;
    }

    public VodProgramBean getVodProgramBean() {
        return vodProgramBean;
    }

    public void setVodProgramBean(VodProgramBean vodProgramBean) {
        this.vodProgramBean = vodProgramBean;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public String getCurrentLiveId() {
        return currentLiveId;
    }

    public void setCurrentLiveId(String currentLiveId) {
        this.currentLiveId = currentLiveId;
    }

    public int getMainPageSelectPos() {
        return mainPageSelectPos;
    }

    public void setMainPageSelectPos(int mainPageSelectPos) {
        this.mainPageSelectPos = mainPageSelectPos;
    }
}
