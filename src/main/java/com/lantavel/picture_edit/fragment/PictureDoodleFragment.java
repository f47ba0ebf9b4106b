/*
 * Shows a picture on an IMGView in doodle mode and lets the user pick a pen colour from a colour
 * radio group, undo and redo, then save or cancel through a BitmapEditCallback. onCreateView wires
 * the views, loads the picture from the arguments and posts the switch to DOODLE mode. Colour
 * changes go straight from the group to the canvas. Save reads the canvas bitmap, hides the
 * fragment and passes that bitmap on.
 */
package com.lantavel.picture_edit.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.core.IMGMode;
import com.lantavel.picture_edit.view.IMGView;
import com.lantavel.picture_edit.view.XyColorRadioGroup;

import callback.BitmapEditCallback;

import loader.BitmapLoader;

/**
 * desc   : 涂鸦
 */
public class PictureDoodleFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    public LinearLayout bottomContainer;
    public IMGView imageCanvas;
    public ImageButton saveButton;
    public ImageButton cancelButton;
    public TextView titleView;
    public ImageButton undoButton;
    public ImageButton redoButton;
    public XyColorRadioGroup colorGroup;
    /**
     * The loaded picture: the saved result comes from the canvas instead, and onDestroy recycles
     * this one.
     */
    public Bitmap bitmap;
    public BitmapEditCallback editListener;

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
    public void onResume() {
        super.onResume();
    }

    /**
     * Forwards directly to the canvas, so it works only between onCreateView and onDestroy, while
     * imageCanvas is set.
     */
    public void setPenColor(int penColor) {
        imageCanvas.setPenColor(penColor);
    }

    public void setEditListener(BitmapEditCallback listener) {
        editListener = listener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is not used; the colour is read back from the group itself.
        setPenColor(colorGroup.getCheckColor());
    }

    @Override
    public void onClick(View v) {
        if (v == saveButton) {
            // The listener receives the canvas bitmap, not the bitmap field loaded at start.
            Bitmap bitmap = imageCanvas.getBitmap();
            hideFragment();
            editListener.bitmapEditFinish(bitmap);
        } else if (v == cancelButton) {
            hideFragment();
            editListener.bitmapEditCancel();
        } else if (v == undoButton) {
            imageCanvas.undo();
        } else if (v == redoButton) {
            imageCanvas.redo();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        View view = mInflater.inflate(R.layout.fragment_doodle, container, false);

        bottomContainer = view.findViewById(R.id.bottom_container_save_cancel_ll);
        imageCanvas = view.findViewById(R.id.image_canvas);
        saveButton = view.findViewById(R.id.ib_picture_edit_bottom_save);
        cancelButton = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
        titleView = view.findViewById(R.id.tv_title);
        titleView.setText(R.string.doodle_name);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        colorGroup = view.findViewById(R.id.cg_colors);
        colorGroup.setOnCheckedChangeListener(this);
        undoButton = view.findViewById(R.id.mosaic_back);
        undoButton.setOnClickListener(this);
        redoButton = view.findViewById(R.id.mosaic_forward);
        redoButton.setOnClickListener(this);

        // Loading comes before the posted mode switch, so the canvas already holds the picture
        // when DOODLE mode is set.
        loadImageFromArguments();

        // post defers the mode switch until the current main-thread work finishes, which includes
        // returning this view to be attached.
        imageCanvas.post(new Runnable() {
            @Override
            public void run() {
                imageCanvas.setMode(IMGMode.DOODLE);
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        // Recycles the loaded bitmap and drops the canvas reference once the fragment is
        // destroyed.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        imageCanvas = null;
        super.onDestroy();
    }

}
