/*
 * Shows a picture on an IMGView in clip mode and lets the user zoom out, rotate left, pick a fixed
 * crop ratio, then save or cancel, reporting through a BitmapEditCallback. onCreateView reads the
 * free-style flag and the ratio from the arguments, loads the picture and schedules two delayed
 * steps. After 500 ms the canvas gets the ratio, the free-style flag and CLIP mode; after 1000 ms
 * save becomes enabled. Save applies the clip, reads the canvas bitmap, hides the fragment and
 * passes the bitmap on.
 */
package com.lantavel.picture_edit.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.core.IMGMode;
import com.lantavel.picture_edit.view.IMGView;

import callback.BitmapEditCallback;

import loader.BitmapLoader;

public class PictureCropFragment extends Fragment implements View.OnClickListener {

    public IMGView imageCanvas;
    public ImageButton saveButton;
    public ImageButton cancelButton;
    public TextView titleView;
    public TextView reduceButton;
    public ImageView rotateButton;
    public ImageView ratioButton;
    public Bitmap bitmap;
    public BitmapEditCallback editListener;
    public boolean freeStyleCropEnabled = true; //默认自由裁剪 无锁定尺寸的情况
    public float ratio = 0; //裁剪规格 0为没有

    /**
     * Hides rather than removes the fragment, so its views stay in place until the host removes
     * it.
     */
    private void hideFragment() {
        getActivity().getSupportFragmentManager().beginTransaction().hide(this).commit();
    }

    private void loadImageFromArguments() {
        // A missing URI or a failed load leaves bitmap null and the canvas without a picture.
        Uri imageUrl = getArguments().getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
        if (imageUrl != null) {
            final Bitmap bitmap = BitmapLoader.load(getContext(), imageUrl);
            if (bitmap != null) {
                this.bitmap = bitmap;
                imageCanvas.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The clip is applied before the bitmap is read, so the listener receives the canvas
        // bitmap as it stands after applyClip.
        if (v == saveButton) {
            imageCanvas.applyClip();
            Bitmap bitmap = imageCanvas.getBitmap();
            hideFragment();
            editListener.bitmapEditFinish(bitmap);
        } else if (v == cancelButton) {
            hideFragment();
            editListener.bitmapEditCancel();
        } else if (v == reduceButton) {
            imageCanvas.zoomOut();
        } else if (v == rotateButton) {
            imageCanvas.rotateLeft();
        } else if (v == ratioButton) {
            showRatioDialog();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both values fall back when absent: free-style to true, and the ratio to 0 from getFloat.
        freeStyleCropEnabled = getArguments().getBoolean("freeStyleCropEnabled", true);
        ratio = getArguments().getFloat("USE_RATION");
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        View view = mInflater.inflate(R.layout.fragment_crop, container, false);
        imageCanvas = (IMGView) view.findViewById(R.id.image_canvas);
        saveButton = (ImageButton) view.findViewById(R.id.ib_picture_edit_bottom_save);
        cancelButton = (ImageButton) view.findViewById(R.id.ib_picture_edit_bottom_cancel);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        reduceButton = (TextView) view.findViewById(R.id.ib_picture_crop_bottom_reduce);
        rotateButton = (ImageView) view.findViewById(R.id.ib_picture_crop_bottom_rotate);
        ratioButton = (ImageView) view.findViewById(R.id.ib_picture_crop_bottom_ratio);

        titleView.setText(R.string.crop_name);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        reduceButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        ratioButton.setOnClickListener(this);
        // 保存按钮在下方延迟1秒后启用
        saveButton.setEnabled(false);

        loadImageFromArguments();

        // A preset ratio hides the picker, so the user cannot replace it from this screen.
        if (ratio != 0) {
            ratioButton.setVisibility(View.GONE);
        }

        // Canvas setup waits 500 ms; the null check skips it if onDestroy has already cleared
        // imageCanvas.
        imageCanvas.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (imageCanvas == null) {
                    return;
                }
                // Only the exact float values 1, 9/16 and 3/4 are passed on. Any other nonzero
                // ratio, for example 0.5, still hides the picker but sets nothing on the canvas.
                if (ratio == (float) 1 || ratio == (float) 9 / 16 || ratio == (float) 3 / 4) {
                    imageCanvas.setRation(ratio);
                }
                imageCanvas.setFreeStyleCropEnabled(freeStyleCropEnabled);
                imageCanvas.setMode(IMGMode.CLIP);
            }
        }, 500);

        // At 1000 ms this runs after the 500 ms canvas setup, so save cannot be tapped before CLIP
        // mode has been requested.
        saveButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                saveButton.setEnabled(true);
            }
        }, 1000);

        return view;
    }

    @Override
    public void onDestroy() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        // Clearing the reference makes a still-pending delayed setup return early instead of
        // touching the canvas.
        imageCanvas = null;
        super.onDestroy();
    }

    public void setEditListener(BitmapEditCallback listener) {
        editListener = listener;
    }

    /**
     * 选择照片裁剪的比例
     */
    public final void showRatioDialog() {

        // Each call builds a new bottom dialog. The three ratio choices pass the same values the
        // startup setup accepts, and every choice, including cancel, dismisses the dialog.
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        View mDialogView = mInflater.inflate(R.layout.bottom_dialog, null);
        dialog.setContentView(mDialogView);

        //设置比例为1：1
        mDialogView.findViewById(R.id.ratio_1_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageCanvas.changeClipRatio(1);
                dialog.dismiss();
            }
        });
        //设置比例为3：4
        mDialogView.findViewById(R.id.ratio_4_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageCanvas.changeClipRatio(3 / (float) 4);
                dialog.dismiss();
            }
        });
        //设置比例为9：16
        mDialogView.findViewById(R.id.ratio_16_9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageCanvas.changeClipRatio(9 / (float) 16);
                dialog.dismiss();
            }
        });

        mDialogView.findViewById(R.id.ratio_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The dialog content is stretched to the full screen width, and the window is pinned to
        // the bottom before showing.
        ViewGroup.LayoutParams lp = mDialogView.getLayoutParams();
        lp.width = getResources().getDisplayMetrics().widthPixels; // 设置宽度即可

        mDialogView.setLayoutParams(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }
}
