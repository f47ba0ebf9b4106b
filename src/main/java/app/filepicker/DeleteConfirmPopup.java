/*
 * Shows a confirmation popup with delete and cancel buttons near the bottom of an activity, and
 * dims the whole activity window while the popup is up. The constructor inflates the layout, sends
 * both buttons to this class's onClick and sets the dim. Cancel, an outside touch and a direct
 * dismiss() all set the window alpha back to 1. A delete tap only reports to the DeleteListener
 * given through setListener, and that listener decides whether to close the popup.
 */
package app.filepicker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.R;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

public class DeleteConfirmPopup extends PopupWindow implements View.OnClickListener {

    public TextView deleteView, cancelView;
    public DeleteListener listener;
    public Activity activity;

    public DeleteConfirmPopup(Activity activity) {
        this.activity = activity;
        setFocusable(true);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_short_delete, null);
        deleteView = (TextView) view.findViewById(R.id.status_delete);
        cancelView = (TextView) view.findViewById(R.id.status_cancel);
        deleteView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        setContentView(view);
        // Width is the screen width less 30dp, which leaves that much room for side margins.
        // Height follows the content.
        setWidth(DensityUtils.getScreenWidth(activity) - ScreenUtils.dip2px(activity, 30));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setWindowAlpha(activity, 0.5f);


        //设置消失监听
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                //取消半透明效果
                setWindowAlpha(activity, 1);
            }
        });
    }

    /**
     * @param activity 设置透明度的Activity
     */
    public void setWindowAlpha(Activity activity, float alpha) {
        // Alpha on the activity's own window attributes fades the entire activity: 0.5f when the
        // popup is built and 1 to undo it. The attributes must be written back with setAttributes
        // for the change to take effect.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public void setListener(DeleteListener listener) {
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
        if (v.getId() == R.id.status_delete) {
            if (listener != null) {
                listener.onDeleteClick();
            }
        } else if (v.getId() == R.id.status_cancel) {
            dismiss();
            setWindowAlpha(activity, 1);
        }
    }

    public interface DeleteListener {
        void onDeleteClick();

    }

}
