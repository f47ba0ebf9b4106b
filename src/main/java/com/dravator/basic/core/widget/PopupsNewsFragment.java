/*
 * Dialog fragment showing a pop-up ad. newInstance puts the data bean into the arguments as a
 * Serializable, and onCreateView reads it back to build, in code, a 280 dp wide image with a 32 dp
 * close button 16 dp below it, centred in a frame. onStart then makes the dialog window
 * transparent and full screen so only the image and button show. A click on the image opens the
 * pop-up's target and closes the dialog; the close button only closes it.
 */
package com.dravator.basic.core.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.PopDataBean;

import app.filepicker.NavigationHelper;

/**
 * 频道弹窗广告：显示弹窗图片，点击图片打开弹窗内容，点击关闭按钮关闭
 */
public class PopupsNewsFragment extends DialogFragment {

    private static final String KEY_POP_DATA = "popData";

    public static PopupsNewsFragment newInstance(PopDataBean popData) {
        PopupsNewsFragment fragment = new PopupsNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_POP_DATA, popData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Null when no bean was passed; the image then stays empty and gets no click action.
        PopDataBean popData = (PopDataBean) requireArguments().getSerializable(KEY_POP_DATA);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView imageView = new ImageView(requireContext());
        imageView.setAdjustViewBounds(true);
        // Width is fixed at 280 dp, e.g. 840 px at density 3, and adjustViewBounds lets the height
        // follow the image's aspect ratio.
        root.addView(imageView, new LinearLayout.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        if (popData != null) {
            Glide.with(this).load(popData.getFloatUrl()).into(imageView);
            imageView.setOnClickListener(v -> {
                NavigationHelper.openPopData(v.getContext(), popData);
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state, where plain dismiss would throw.
                dismissAllowingStateLoss();
            });
        }

        ImageView closeView = new ImageView(requireContext());
        closeView.setImageResource(R.drawable.ic_qiqu_close);
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams((int) (32 * density), (int) (32 * density));
        closeParams.topMargin = (int) (16 * density);
        root.addView(closeView, closeParams);
        closeView.setOnClickListener(v -> dismissAllowingStateLoss());

        FrameLayout frame = new FrameLayout(requireContext());
        // The frame fills the window sized in onStart, and Gravity.CENTER puts the column in its
        // middle.
        frame.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Done in onStart because the dialog window exists by then; it replaces the
                // default dialog background and size.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }
}
