/*
 * Builds the menu view in code when showDialog runs, places the window at the bottom or at the
 * pressed point, then may read the image in the background for a QR code. The setters must be
 * called before showDialog, because buildMenu reads them once. Item taps go through onItem, which
 * handles share and the QR item itself and then passes the item number to the owner's listener, or
 * dismisses when there is none. A QR item found later is inserted above cancel while the dialog
 * still shows the same image.
 */
package longpress;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Collections;
import java.util.List;

import hittest.HitTestHelper;

/**
 * The menu of a long press on a web page's image, at the bottom of the screen or at the pressed
 * point: share the image, save it (item 1, which the owner's item listener does), the owner's own
 * items (ITEM_CUSTOM + their index), read a QR code in it, cancel.
 */
public class ImageLongPressDialog extends Dialog {

    public interface OnItemClickListener {
        void onItemClick(Dialog dialog, int which);
    }

    /**
     * Item numbers passed to onItemClick; a custom item's number is ITEM_CUSTOM plus its index, so
     * the second custom item is 4.
     */
    public static final int ITEM_SHARE = 0;
    public static final int ITEM_SAVE = 1;
    public static final int ITEM_QR_CODE = 2;
    public static final int ITEM_CUSTOM = 3;

    public static final int MENU_BOTTOM = 0;
    public static final int MENU_AT_TOUCH = 1;

    private View webView;
    private String imageUrl;
    private boolean saveEnabled = true;
    private boolean shareEnabled = true;
    private boolean openEnabled = true;
    private List<String> customItems = Collections.emptyList();
    private int menuStyle = MENU_BOTTOM;
    private float touchX;
    private float touchY;
    private ImageLongPressConfig.OnOpenLinkListener onOpenLink;
    private OnItemClickListener onItemClickListener;
    /**
     * Text decoded from the current image's QR code, set on the UI thread once found; null until
     * then.
     */
    private String qrCodeText;

    public ImageLongPressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setWebView(View webView) {
        this.webView = webView;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        // Drops the text decoded for a previous image, so the QR item cannot open an old link.
        this.qrCodeText = null;
    }

    public void setSaveEnabled(boolean saveEnabled) {
        this.saveEnabled = saveEnabled;
    }

    public void setShareEnabled(boolean shareEnabled) {
        this.shareEnabled = shareEnabled;
    }

    public void setOpenEnabled(boolean openEnabled) {
        this.openEnabled = openEnabled;
    }

    public void setCustomItems(List<String> customItems) {
        this.customItems = customItems == null ? Collections.<String>emptyList() : customItems;
    }

    public void setMenuStyle(int menuStyle) {
        this.menuStyle = menuStyle;
    }

    /** Where the press was, in the web view's coordinates (MENU_AT_TOUCH shows the menu there). */
    public void setTouchX(float touchX) {
        this.touchX = touchX;
    }

    public void setTouchY(float touchY) {
        this.touchY = touchY;
    }

    public void setOnOpenLink(ImageLongPressConfig.OnOpenLinkListener onOpenLink) {
        this.onOpenLink = onOpenLink;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void showDialog() {
        // Each call builds a new menu view from the current settings.
        buildMenu();
        show();
        if (getWindow() != null && menuStyle == MENU_AT_TOUCH && webView != null) {
            int[] origin = new int[2];
            webView.getLocationOnScreen(origin);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            // Screen position of the web view plus the touch offset: a web view at (0, 200)
            // pressed at (100, 300) puts the menu's top-left corner at (100, 500).
            params.x = origin[0] + (int) touchX;
            params.y = origin[1] + (int) touchY;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
        } else if (getWindow() != null) {
            // Otherwise the menu is a full-width sheet along the bottom edge.
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The QR lookup needs a link handler, a registered decoder and a url to load.
        if (openEnabled && onOpenLink != null && HitTestHelper.getQrCodeDecoder() != null && !TextUtils.isEmpty(imageUrl)) {
            findQrCode();
        }
    }

    private LinearLayout menu;

    private void buildMenu() {
        menu = new LinearLayout(getContext());
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        if (shareEnabled) addItem("分享图片", v -> onItem(ITEM_SHARE));
        if (saveEnabled) addItem("保存图片", v -> onItem(ITEM_SAVE));
        for (int i = 0; i < customItems.size(); i++) {
            final int which = ITEM_CUSTOM + i;
            addItem(customItems.get(i), v -> onItem(which));
        }
        // Cancel is always added last, and addItem relies on this when it inserts items later.
        addItem("取消", v -> dismiss());
        setContentView(menu);
    }

    private void addItem(String text, View.OnClickListener listener) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.parseColor("#333333"));
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getContext().getResources().getDisplayMetrics());
        item.setOnClickListener(listener);
        // While the menu is not yet the content view it has no parent, so items are appended;
        // after that, as for the QR item, the new item goes before the last child, which is
        // cancel.
        menu.addView(item, menu.getParent() == null ? menu.getChildCount() : menu.getChildCount() - 1,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    private void onItem(int which) {
        if (which == ITEM_SHARE) {
            // Shares the image url as plain text, not the image bytes.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, imageUrl);
            Intent chooser = Intent.createChooser(intent, null);
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(chooser);
        } else if (which == ITEM_QR_CODE && onOpenLink != null && qrCodeText != null) {
            onOpenLink.onOpenLink(qrCodeText);
        }
        // Every item, share and QR included, also reaches the owner's listener, which then has to
        // dismiss; without a listener the dialog closes itself.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, which);
        } else {
            dismiss();
        }
    }

    /** Reads the image; when it holds a QR code the menu gets an item that opens it. */
    private void findQrCode() {
        // The url at request time, compared later to detect that the dialog has moved to another
        // image.
        final String url = imageUrl;
        Glide.with(getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Decoding runs on a background thread rather than inside this callback.
                AsyncTask.execute(() -> {
                    String text = HitTestHelper.getQrCodeDecoder().decode(resource);
                    if (TextUtils.isEmpty(text) || menu == null) return;
                    // Posting to the menu returns to its UI thread before views or qrCodeText are
                    // touched.
                    menu.post(() -> {
                        // Results for a closed dialog or a replaced image are dropped.
                        if (!isShowing() || !TextUtils.equals(url, imageUrl)) return;
                        qrCodeText = text;
                        addItem("识别图中二维码", v -> onItem(ITEM_QR_CODE));
                    });
                });
            }

            // The bitmap is not kept, so there is nothing to release.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
