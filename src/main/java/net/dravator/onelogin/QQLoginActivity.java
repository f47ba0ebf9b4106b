/*
 * Runs a QQ user-info request through the UMShare SDK in its own activity and hands the outcome
 * back through the activity result. initData turns on auth-on-get-user-info and then requests QQ
 * platform info. Each listener callback finishes the activity with RESULT_OK and an Intent whose
 * "RESULT" extra holds one of the three codes below, and only completion adds the user map.
 * onActivityResult also hands each result on to UMShareAPI.
 */
package net.dravator.onelogin;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.Map;

@Route(path = "/onelogin_jg/QQLoginActivity")
public class QQLoginActivity extends BaseActivity {

    /**
     * These are values of the "RESULT" extra, not Activity result codes. The activity result is
     * RESULT_OK in all three cases, so callers must read this extra to tell success, error and
     * cancel apart.
     */
    public static final int RESULT_COMPLETE = 1;
    public static final int RESULT_ERROR = 2;
    public static final int RESULT_CANCEL = 3;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_jg_qq_login;
    }

    @Override
    public boolean shouldUseTransparentStatusBar() {
        return true;
    }

    @Override
    public void initData() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        // The config is applied before getPlatformInfo below, since the request starts right
        // after.
        UMShareAPI.get(this).setShareConfig(config);

        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Intent intent = new Intent();
                intent.putExtra("RESULT", RESULT_COMPLETE);
                // The single map is wrapped in an ArrayList, which is Serializable, so it fits an
                // Intent extra; callers read "map" as a list with exactly one element, which can
                // be null.
                ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
                list.add(map);
                intent.putExtra("map", list);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Intent intent = new Intent();
                // Error details from i and throwable are not put in the Intent; only RESULT_ERROR
                // is.
                intent.putExtra("RESULT", RESULT_ERROR);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Intent intent = new Intent();
                intent.putExtra("RESULT", RESULT_CANCEL);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI receives every request and result code unfiltered, after the base class has
        // handled them.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }

}
