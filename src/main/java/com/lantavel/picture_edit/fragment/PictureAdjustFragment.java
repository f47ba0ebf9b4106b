/*
 * Shows a picture and lets the user change its brightness, saturation or contrast with one shared
 * seek bar, then hands the result back through a BitmapEditCallback. onCreateView wires the views,
 * loads the picture from the fragment arguments and calls setMode(0), which resets all three
 * levels to 127 and prepares the ImageAdjuster for the current bitmap. Tapping a level label
 * switches the mode and moves the seek bar to that level's stored value. Each progress change
 * renders through the adjuster and replaces the bitmap field, and each released drag stores the
 * value for the active mode. Save and cancel hide the fragment and then notify the listener.
 */
package com.lantavel.picture_edit.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lantavel.picture_edit.R;

import callback.BitmapEditCallback;

import loader.BitmapLoader;

import adjust.ImageAdjuster;

/**
 * desc   : 美化图片
 */
public class PictureAdjustFragment extends Fragment implements View.OnClickListener {

    public ImageView previewView;
    public ImageButton saveButton;
    public ImageButton cancelButton;
    public TextView titleView;
    public TextView brightnessView;
    public TextView contrastView;
    public TextView saturationView;
    public LinearLayout seekBarContainer;
    public SeekBar seekBar;
    /**
     * The picture on screen: first the loaded one, then replaced by the result of every render
     * while the slider moves. Save hands this reference to the listener, and onDestroy recycles
     * it.
     */
    public Bitmap bitmap;
    /**
     * Created by the first setMode(0) and pointed at the current bitmap by later ones; it stays
     * null until then, and progress changes in mode 0 never use it.
     */
    public ImageAdjuster imageAdjuster;
    public BitmapEditCallback editListener;
    /**
     * Starting level for all three adjustments, written to the seek bar and to the three stored
     * progress values on each reset to mode 0.
     */
    public final int defaultProgress = 127;
    // 0 无, 1 亮度, 2 饱和度, 3 对比度
    public int mode = -1;
    /**
     * Last released seek bar value for each adjustment, so switching back to a mode restores its
     * slider. For example, releasing brightness at 200, tapping saturation (slider to 127) and
     * then tapping brightness puts the slider back at 200.
     */
    public int brightnessProgress;
    public int saturationProgress;
    public int contrastProgress;
    /**
     * Two colours filled on first use by updateModeView: index 0 for inactive labels, index 1 for
     * the active one.
     */
    public int[] textColors;

    /**
     * Hides rather than removes the fragment, so its views and fields stay in place until the host
     * removes it.
     */
    private void hideFragment() {
        getActivity().getSupportFragmentManager().beginTransaction().hide(this).commit();
    }

    private void loadImageFromArguments() {
        // Reads the picture URI under a fixed key; a missing URI or a failed load leaves bitmap
        // null and the preview unchanged.
        Uri imageUrl = getArguments().getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
        if (imageUrl != null) {
            final Bitmap bitmap = BitmapLoader.load(getContext(), imageUrl);
            if (bitmap != null) {
                this.bitmap = bitmap;
                previewView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_brightness) {
            // setMode runs before setProgress so that the change listener already sees the new
            // mode and renders this adjustment with the stored value.
            setMode(1);
            seekBar.setProgress(brightnessProgress);
        } else if (vId == R.id.tv_saturation) {
            setMode(2);
            seekBar.setProgress(saturationProgress);
        } else if (vId == R.id.tv_contrast) {
            setMode(3);
            seekBar.setProgress(contrastProgress);
        } else if (vId == R.id.ib_picture_edit_bottom_save) {
            // The callback gets the latest rendered bitmap, not the originally loaded one.
            hideFragment();
            editListener.bitmapEditFinish(bitmap);
        } else if (vId == R.id.ib_picture_edit_bottom_cancel) {
            hideFragment();
            editListener.bitmapEditCancel();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        View view = mInflater.inflate(R.layout.fragment_adjust, container, false);

        previewView = view.findViewById(R.id.iv_pic);
        saveButton = view.findViewById(R.id.ib_picture_edit_bottom_save);
        cancelButton = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
        titleView = view.findViewById(R.id.tv_title);
        seekBarContainer = view.findViewById(R.id.ll_seekbar);
        seekBar = view.findViewById(R.id.seekbar);
        brightnessView = view.findViewById(R.id.tv_brightness);
        contrastView = view.findViewById(R.id.tv_contrast);
        saturationView = view.findViewById(R.id.tv_saturation);
        brightnessView.setOnClickListener(this);
        contrastView.setOnClickListener(this);
        saturationView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // fromUser is ignored, so programmatic setProgress calls render too. The render
                // argument differs from the mode number: brightness passes 1, saturation 0,
                // contrast 2. Mode 0 renders nothing, which keeps a reset's setProgress(127) away
                // from the adjuster.
                switch (mode) {
                    case 1:
                        imageAdjuster.setBrightness(progress);
                        bitmap = imageAdjuster.render(1);
                        break;
                    case 2:
                        imageAdjuster.setSaturation(progress);
                        bitmap = imageAdjuster.render(0);
                        break;
                    case 3:
                        imageAdjuster.setContrast(progress);
                        bitmap = imageAdjuster.render(2);
                        break;
                    default:
                        break;
                }
                // The preview changes only when the bitmap field is non-null after the switch; in
                // mode 0 this redraws the current bitmap.
                if (bitmap != null) {
                    previewView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is stored only when a drag ends, not on every change, and only for
                // modes 1 to 3.
                switch (mode) {
                    case 1:
                        brightnessProgress = seekBar.getProgress();
                        break;
                    case 2:
                        saturationProgress = seekBar.getProgress();
                        break;
                    case 3:
                        contrastProgress = seekBar.getProgress();
                        break;
                    default:
                        break;
                }
            }
        });

        // Must come before setMode(0) so that the adjuster is built from the loaded bitmap rather
        // than null.
        loadImageFromArguments();
        titleView.setText(R.string.adjust_name);
        setMode(0);
        return view;
    }

    @Override
    public void onDestroy() {
        // Frees the pixel memory of whatever bitmap the field holds at destruction, unless it is
        // already recycled.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        super.onDestroy();
    }

    public final void updateModeView(int mode) {

        // Colours are resolved once, on the first call, because styleAdjustButton reads them;
        // styleAdjustButton is reached only through this method, after this block.
        if (textColors == null) {
            textColors = new int[2];
            textColors[0] = getContext().getResources().getColor(R.color.picture_edit_adjust_text_gray);
            textColors[1] = getContext().getResources().getColor(R.color.picture_edit_adjust_text);
        }

        switch (mode) {
            // Mode 0 greys all labels, hides the slider and resets every level to 127 and the
            // adjuster to the current bitmap. Because setMode stored mode 0 first, the setProgress
            // here renders nothing.
            case 0:
                styleAdjustButton(brightnessView, R.drawable.icon_picture_edit_adjust_gray_brightness, true);
                styleAdjustButton(saturationView, R.drawable.icon_picture_edit_adjust_gray_saturation, true);
                styleAdjustButton(contrastView, R.drawable.icon_picture_edit_adjust_gray_contrast, true);
                seekBarContainer.setVisibility(View.GONE);

                seekBar.setProgress(defaultProgress);
                brightnessProgress = defaultProgress;
                saturationProgress = defaultProgress;
                contrastProgress = defaultProgress;
                // reset
                if (imageAdjuster == null) {
                    imageAdjuster = new ImageAdjuster(bitmap);
                } else {
                    imageAdjuster.reset(bitmap);
                }
                break;
            // Modes 1 to 3 colour only the chosen label and show the slider; the stored progress
            // values and the adjuster are left untouched.
            case 1:
                styleAdjustButton(brightnessView, R.drawable.icon_picture_edit_adjust_brightness, false);
                styleAdjustButton(saturationView, R.drawable.icon_picture_edit_adjust_gray_saturation, true);
                styleAdjustButton(contrastView, R.drawable.icon_picture_edit_adjust_gray_contrast, true);
                seekBarContainer.setVisibility(View.VISIBLE);
                break;
            case 2:
                styleAdjustButton(brightnessView, R.drawable.icon_picture_edit_adjust_gray_brightness, true);
                styleAdjustButton(saturationView, R.drawable.icon_picture_edit_adjust_saturation, false);
                styleAdjustButton(contrastView, R.drawable.icon_picture_edit_adjust_gray_contrast, true);
                seekBarContainer.setVisibility(View.VISIBLE);
                break;
            case 3:
                styleAdjustButton(brightnessView, R.drawable.icon_picture_edit_adjust_gray_brightness, true);
                styleAdjustButton(saturationView, R.drawable.icon_picture_edit_adjust_gray_saturation, true);
                styleAdjustButton(contrastView, R.drawable.icon_picture_edit_adjust_contrast, false);
                seekBarContainer.setVisibility(View.VISIBLE);
                break;
            // Any other value changes no view, although setMode has already stored it in mode.
            default:
                break;
        }
    }

    public void setEditListener(BitmapEditCallback listener) {
        editListener = listener;
    }

    @SuppressLint("ResourceAsColor")
    public final void styleAdjustButton(TextView view, int icon, boolean grayscale) {
        // The icon gets bounds from its minimum size because setCompoundDrawables, unlike its
        // WithIntrinsicBounds variant, uses the bounds already set on the drawable.
        Drawable d = getActivity().getResources().getDrawable(icon);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        view.setCompoundDrawables(null, d, null, null);
        view.setTextColor(grayscale ? textColors[0] : textColors[1]);
    }

    /**
     * The mode is set before the view update so that progress events fired inside updateModeView
     * see the new mode.
     */
    public final void setMode(int newMode) {
        mode = newMode;
        updateModeView(newMode);
    }

    /**
     * A non-null bitmap replaces the current one, and mode 0 resets every level and the adjuster
     * to it; null is ignored.
     */
    public void updateBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            previewView.setImageBitmap(bitmap);
            this.bitmap = bitmap;
            setMode(0);
        }
    }
}
