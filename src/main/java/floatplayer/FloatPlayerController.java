/*
 * Shows a strip over other apps with the current item's cover and title, plus previous,
 * play/pause, next and close buttons, and passes each tap to the FloatPlayerCallback. The first
 * update builds the views, and every update refreshes them. The strip is added to the window
 * manager only once drawing over other apps is allowed, and dismiss removes it again. The shown
 * flag keeps addView and removeViewImmediate paired, so the same root is never added twice and can
 * be added again after a dismiss.
 */
package floatplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;

/**
 * A small window over other apps (when the app may draw over them) that shows what is playing and
 * controls it: cover and title (a tap goes back to the app), previous, play/pause, next and close.
 */
public class FloatPlayerController {
    private final Context context;
    private final FloatPlayerCallback callback;
    private final WindowManager windowManager;
    private LinearLayout root;
    private ImageView cover;
    private TextView title;
    private ImageView previous;
    private ImageView playPause;
    private ImageView next;
    /**
     * True only between a successful addView in update and the next dismiss.
     */
    private boolean shown;

    public FloatPlayerController(Context context, FloatPlayerCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
    }

    /** Shows the playing state, which steps are possible, the title and the cover. */
    public void update(boolean playing, boolean hasPrevious, boolean hasNext, String titleText, String coverUrl) {
        // The views are built lazily, so dismiss before any update finds shown false and does
        // nothing.
        if (root == null) build();
        playPause.setImageResource(playing ? R.drawable.video_vertical_stop : R.drawable.ic_pause);
        previous.setEnabled(hasPrevious);
        // 80 of 255 leaves a disabled step button at about a third of full opacity.
        previous.setImageAlpha(hasPrevious ? 255 : 80);
        next.setEnabled(hasNext);
        next.setImageAlpha(hasNext ? 255 : 80);
        title.setText(titleText);
        // An empty URL leaves the cover as it was, so the previous picture stays.
        if (!TextUtils.isEmpty(coverUrl)) Glide.with(context).load(coverUrl).into(cover);
        // Without the overlay permission the strip is not added; a later update tries again once
        // the permission is granted.
        if (!shown && Settings.canDrawOverlays(context)) {
            windowManager.addView(root, layoutParams());
            shown = true;
        }
    }

    public void dismiss() {
        if (shown) {
            windowManager.removeViewImmediate(root);
            shown = false;
        }
    }

    private void build() {
        // Rounded density serves as one dp in pixels; at a density of 2.75 it becomes 3, so 8 dp
        // of padding is 24 px.
        int dp = Math.round(context.getResources().getDisplayMetrics().density);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(0xCC000000);
        root.setPadding(8 * dp, 8 * dp, 8 * dp, 8 * dp);
        root.setOnClickListener(v -> callback.backToApp());
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(cover, new LinearLayout.LayoutParams(40 * dp, 40 * dp));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setPadding(8 * dp, 0, 8 * dp, 0);
        // Width 0 with weight 1 lets the title take whatever space the cover and buttons leave.
        root.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        previous = button(android.R.drawable.ic_media_previous, v -> callback.previous(), dp);
        playPause = button(R.drawable.ic_pause, v -> callback.playPause(), dp);
        next = button(android.R.drawable.ic_media_next, v -> callback.next(), dp);
        // The close button is not kept in a field because update never changes it.
        button(R.drawable.ic_qiqu_close, v -> callback.close(), dp);
    }

    private ImageView button(int icon, View.OnClickListener listener, int dp) {
        ImageView view = new ImageView(context);
        view.setImageResource(icon);
        view.setPadding(6 * dp, 6 * dp, 6 * dp, 6 * dp);
        view.setOnClickListener(listener);
        // Each button is appended in call order, so the row reads previous, play/pause, next,
        // close.
        root.addView(view, new LinearLayout.LayoutParams(36 * dp, 36 * dp));
        return view;
    }

    private WindowManager.LayoutParams layoutParams() {
        // Full width and wrapped height. Not focusable, so key input stays with the window
        // underneath. Translucent, so the 0xCC alpha background shows through.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM;
        return params;
    }
}
