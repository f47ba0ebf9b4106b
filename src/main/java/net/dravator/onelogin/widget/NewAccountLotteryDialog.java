/*
 * Shows a full-width lottery dialog for newly registered accounts, with a cover image that opens a
 * login-gated URL and a close button. The constructor sets up the window first and then calls
 * initViews, so view lookups run against a layout that has already been inflated. The cover loads
 * from a fixed remote address, and its load listener is the only place that makes the close button
 * visible. Tapping the cover opens targetUrl and dismisses the dialog.
 */
package net.dravator.onelogin.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.filepicker.NavigationHelper;
import net.dravator.onelogin.R;

/**
 * description：新注册用户抽奖dialog
 */

public class NewAccountLotteryDialog extends AppCompatDialog {

    public String targetUrl;

    /**
     * The content view must be set before initViews runs, because its findViewById calls need the
     * inflated layout.
     */
    public NewAccountLotteryDialog(Context context, String targetUrl) {
        super(context);
        this.targetUrl = targetUrl;
        Window w = getWindow();
        w.setContentView(R.layout.dialog_new_account_lottery_onelogin);

        setCanceledOnTouchOutside(true);

        // Colour 0 is fully transparent, so only the layout's own drawing shows instead of the
        // default dialog frame.
        w.setBackgroundDrawable(new ColorDrawable(0));

        WindowManager.LayoutParams params = w.getAttributes();
        // Subclasses can override getDimAmount; the default 0.4 darkens the screen behind the
        // dialog by 40 percent.
        params.dimAmount = getDimAmount();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(params);
        initViews();
    }

    @FloatRange(from = 0.0, to = 1.0)
    public float getDimAmount() {
        return 0.4f;
    }

    public void initViews() {
        ImageView imageView = findViewById(R.id.iv_cover);
        final ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The close button only appears once the cover image has loaded
        Glide.with(getContext()).load("https://view.news.example/image/newUserLotteryCover.png").diskCacheStrategy(DiskCacheStrategy.NONE).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide go on with its normal failure handling, and the close
                // button keeps whatever visibility the layout gives it.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                ivClose.setVisibility(View.VISIBLE);
                // Returning false still lets Glide put the drawable into imageView.
                return false;
            }
        }).into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // targetUrl is read when the image is tapped, so any change made to the public
                // field before the tap is the URL that gets used.
                NavigationHelper.openUrlWithLogin(v.getContext(), targetUrl);
                dismiss();
            }
        });
    }
}
