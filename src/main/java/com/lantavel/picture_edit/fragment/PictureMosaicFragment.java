/*
 * Lets the user paint mosaic over an image in an IMGView and returns the result. onCreateView
 * binds the views, loads the bitmap named by the URI argument into the canvas, and then switches
 * the canvas to mosaic mode. The revert button undoes mosaic strokes on the canvas. Save asks the
 * canvas for the edited bitmap, hides the fragment and passes that bitmap to the
 * BitmapEditCallback, while cancel hides the fragment and reports cancellation.
 */
package com.lantavel.picture_edit.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.core.IMGMode;
import com.lantavel.picture_edit.view.IMGView;

import callback.BitmapEditCallback;

import loader.BitmapLoader;

/**
 * 马赛克界面
 */
public class PictureMosaicFragment extends Fragment implements View.OnClickListener{


    public LinearLayout bottomContainer;
    public IMGView imageCanvas;
    public ImageButton saveButton;
    public ImageButton cancelButton;
    public TextView titleView;
    public Bitmap sourceBitmap;
    /**
     * Must be set via setListener before save or cancel is pressed, because onClick uses it
     * without a null check.
     */
    public BitmapEditCallback listener;
    public ImageView revertView;

    private void hideFragment() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.hide(this);
        ft.commit();
    }

    private void loadSourceImage() {

        // With no URI under this key the canvas keeps whatever it already shows. A null load
        // result is ignored the same way.
        Uri uri = getArguments().getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");

        Bitmap bitMap;
        if (uri != null) {
            bitMap = BitmapLoader.load(getContext(), uri);
        } else {
            return;
        }
        if (bitMap != null) {
            this.sourceBitmap=bitMap;
            imageCanvas.setImageBitmap(sourceBitmap);
        }

    }

    public void setListener(BitmapEditCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by reference to the fields bound in onCreateView, not by id.
        if (v == saveButton) {

            Bitmap bitmap = imageCanvas.saveBitmap();
            hideFragment();
            listener.bitmapEditFinish(bitmap);

        } else if (v == cancelButton) {
            hideFragment();
            listener.bitmapEditCancel();

        }  else if (v == revertView) {
            // Reverts strokes on the canvas only; sourceBitmap is not touched.
            imageCanvas.undoMosaic();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mosaic, container, false);
        bottomContainer = view.findViewById(R.id.bottom_container_save_cancel_ll);
        imageCanvas = view.findViewById(R.id.image_canvas);
        saveButton = view.findViewById(R.id.ib_picture_edit_bottom_save);
        cancelButton = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
        titleView = view.findViewById(R.id.tv_title);
        revertView = view.findViewById(R.id.mosaic_revert);
        revertView.setOnClickListener(this);
        titleView.setText(R.string.mosaic_name);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        loadSourceImage();
        // Posting queues the mode change on the view's message queue, so it runs after
        // onCreateView returns rather than during inflation.
        imageCanvas.post(new Runnable() {
            @Override
            public void run() {
                imageCanvas.setMode(IMGMode.MOSAIC);
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {

        if (sourceBitmap!=null && (!sourceBitmap.isRecycled())) {
            sourceBitmap.recycle();

        }
        // Drops the reference to the canvas after recycling the bitmap it was given.
        imageCanvas =null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
