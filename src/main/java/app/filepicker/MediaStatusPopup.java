/*
 * Shows an action popup for one media item near the bottom of an activity, offering publish,
 * submit, delete and cancel, and dims the activity window until the popup closes. Publish, submit
 * and delete taps go to the MediaStatusListener given through setListener; cancel dismisses the
 * popup. Whether the publish button shows is decided at construction from the logged-in user's
 * media list. The code looks for the entry with the same media id, then its service coded
 * "PAIPAI", then that service's rule coded "paipaiExamine".
 */
package app.filepicker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.RuleBean;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import app.user.UserManager;

import java.util.List;

public class MediaStatusPopup extends PopupWindow implements View.OnClickListener {

    public TextView publicView, submitView, deleteView, cancelView;
    public MediaStatusListener listener;
    public Activity activity;
    /**
     * The item this popup acts on. Only its media id is read here, to look up the publish rule.
     */
    public MediaBean media;

    public MediaStatusPopup(Activity activity, MediaBean media) {
        this.activity = activity;
        this.media = media;
        setFocusable(true);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_short_status, null);
        publicView = (TextView) view.findViewById(R.id.status_public);
        submitView = (TextView) view.findViewById(R.id.status_submit);
        deleteView = (TextView) view.findViewById(R.id.status_delete);
        cancelView = (TextView) view.findViewById(R.id.status_cancel);

        publicView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        setContentView(view);
        setWidth(DensityUtils.getScreenWidth(activity) - ScreenUtils.dip2px(activity, 30));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // Dims the activity as soon as the popup is built. dismiss() and the dismiss listener both
        // set alpha back to 1, so closing by cancel, by an outside touch or by a direct dismiss()
        // restores it.
        setWindowAlpha(activity, 0.5f);

        //设置消失监听
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                //取消半透明效果
                setWindowAlpha(activity, 1);
            }
        });
        // getUserInfo() is dereferenced directly, so a user must be logged in before this popup is
        // built. A null or empty media list leaves the publish button as the layout defines it.
        List<MediaIdListBean> mediaList = UserManager.getInstance().getUserInfo().getMediaList();
        if (mediaList != null && mediaList.size() > 0) {
            for (int i = 0; i < mediaList.size(); i++) {
                // Every matching entry is scanned, so when several entries share this media id,
                // the last matching rule decides the visibility.
                if (TextUtils.equals(media.getMediaId(), mediaList.get(i).getMediaId())) {
                    List<MediaServiceBean> serviceList = mediaList.get(i).getServiceList();
                    // serviceList, and the rule list below it, are read without null checks, so a
                    // matched entry must carry both lists.
                    for (int m = 0; m < serviceList.size(); m++) {
                        MediaServiceBean mediaServiceBean = serviceList.get(m);
                        if (TextUtils.equals(mediaServiceBean.getCode(), "PAIPAI")) {
                            List<RuleBean> rule = mediaServiceBean.getRule();
                            for (int j = 0; j < rule.size(); j++) {
                                RuleBean ruleBean = rule.get(j);
                                if (TextUtils.equals(ruleBean.getCode(), "paipaiExamine")) {
                                    // Rule value 0 shows the publish button and any other value
                                    // hides it; for example, 1 gives GONE. The break ends only the
                                    // rule loop, so later PAIPAI services and entries are still
                                    // checked.
                                    publicView.setVisibility(ruleBean.getValue() == 0 ? View.VISIBLE : View.GONE);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * @param activity 设置透明度的Activity
     */
    public void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public void setListener(MediaStatusListener listener) {
        this.listener = listener;
    }

    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, ScreenUtils.dip2px(activity, 15f));

    }

    @Override
    public void dismiss() {
        setWindowAlpha(activity, 1);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.status_public) {
            if (listener != null) {
                listener.onPublic();
            }
        } else if (v.getId() == R.id.status_submit) {
            if (listener != null) {
                listener.onSubmit();
            }
        } else if (v.getId() == R.id.status_delete) {
            if (listener != null) {
                listener.onDelete();
            }
        } else if (v.getId() == R.id.status_cancel) {
            dismiss();
            setWindowAlpha(activity, 1);
        }
    }

    public interface MediaStatusListener {
        void onPublic();

        void onSubmit();

        void onDelete();
    }

}
