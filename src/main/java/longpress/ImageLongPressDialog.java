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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.smtt.sdk.WebView;

import hittest.HitTestHelper;

/**
 * The menu of a long press on a web page's image, at the bottom of the screen: share the image,
 * save it (item 1, which the owner's item listener does), read a QR code in it, cancel.
 */
public class ImageLongPressDialog extends Dialog {

    public interface OnItemClickListener {
        void onItemClick(Dialog dialog, int which);
    }

    public static final int ITEM_SHARE = 0;
    public static final int ITEM_SAVE = 1;
    public static final int ITEM_QR_CODE = 2;

    private WebView webView;
    private String imageUrl;
    private boolean saveEnabled = true;
    private boolean shareEnabled = true;
    private ImageLongPressConfig.OnOpenLinkListener onOpenLink;
    private OnItemClickListener onItemClickListener;
    private String qrCodeText;

    public ImageLongPressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        this.qrCodeText = null;
    }

    public void setSaveEnabled(boolean saveEnabled) {
        this.saveEnabled = saveEnabled;
    }

    public void setShareEnabled(boolean shareEnabled) {
        this.shareEnabled = shareEnabled;
    }

    public void setOnOpenLink(ImageLongPressConfig.OnOpenLinkListener onOpenLink) {
        this.onOpenLink = onOpenLink;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void showDialog() {
        buildMenu();
        show();
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (onOpenLink != null && HitTestHelper.getQrCodeDecoder() != null && !TextUtils.isEmpty(imageUrl)) {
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
        menu.addView(item, menu.getChildCount() == 0 ? 0 : menu.getChildCount() - 1,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    private void onItem(int which) {
        if (which == ITEM_SHARE) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, imageUrl);
            Intent chooser = Intent.createChooser(intent, null);
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(chooser);
        } else if (which == ITEM_QR_CODE && onOpenLink != null && qrCodeText != null) {
            onOpenLink.onOpenLink(qrCodeText);
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, which);
        } else {
            dismiss();
        }
    }

    /** Reads the image; when it holds a QR code the menu gets an item that opens it. */
    private void findQrCode() {
        final String url = imageUrl;
        Glide.with(getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                AsyncTask.execute(() -> {
                    String text = HitTestHelper.getQrCodeDecoder().decode(resource);
                    if (TextUtils.isEmpty(text) || menu == null) return;
                    menu.post(() -> {
                        if (!isShowing() || !TextUtils.equals(url, imageUrl)) return;
                        qrCodeText = text;
                        addItem("识别图中二维码", v -> onItem(ITEM_QR_CODE));
                    });
                });
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
