// Stands in for PictureSelector's PictureSelectionModel (relocated under the app's package): the options of the next pick, read by PictureSelectorActivity; options of the library's own gallery screen are taken and not used.
package com.dravator.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class PictureSelectionModel {

    static int mimeType;
    static boolean camera;
    static int maxSelectNum = 1;
    static String mimeCondition;
    static int videoMaxSecond;

    private final Activity activity;
    private final Fragment fragment;

    PictureSelectionModel(Activity activity, Fragment fragment, int type, boolean openCamera) {
        this.activity = activity;
        this.fragment = fragment;
        mimeType = type;
        camera = openCamera;
        maxSelectNum = 1;
        mimeCondition = null;
        videoMaxSecond = 0;
    }

    public PictureSelectionModel maxSelectNum(int num) {
        maxSelectNum = num;
        return this;
    }

    /**
     * A minimum is not kept here; the library holds back finishing until this many are picked, but
     * here any pick of one or more comes back.
     */
    public PictureSelectionModel minSelectNum(int num) { return this; }

    public PictureSelectionModel imageSpanCount(int count) { return this; }

    public PictureSelectionModel selectionMode(int mode) { return this; }

    public PictureSelectionModel previewImage(boolean enable) { return this; }

    public PictureSelectionModel previewVideo(boolean enable) { return this; }

    public PictureSelectionModel enablePreviewAudio(boolean enable) { return this; }

    public PictureSelectionModel isCamera(boolean enable) { return this; }

    public PictureSelectionModel isZoomAnim(boolean enable) { return this; }

    /**
     * Ignored along with compress: the library crops and compresses the picks, but here they come
     * back as picked.
     */
    public PictureSelectionModel enableCrop(boolean enable) { return this; }

    public PictureSelectionModel compress(boolean enable) { return this; }

    public PictureSelectionModel synOrAsy(boolean enable) { return this; }

    public PictureSelectionModel glideOverride(int width, int height) { return this; }

    public PictureSelectionModel hideBottomControls(boolean hide) { return this; }

    public PictureSelectionModel isGif(boolean enable) { return this; }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) { return this; }

    /**
     * Ignored: the library shows these as already chosen, while here each pick starts with nothing
     * chosen.
     */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) { return this; }

    public PictureSelectionModel previewEggs(boolean enable) { return this; }

    public PictureSelectionModel minimumCompressSize(int kb) { return this; }

    public PictureSelectionModel recordVideoSecond(int seconds) { return this; }

    /** The MIME type the picker offers, e.g. video/mp4. */
    public PictureSelectionModel queryMimeTypeConditions(String... mimeTypes) {
        mimeCondition = mimeTypes.length > 0 ? mimeTypes[0] : null;
        return this;
    }

    /** The longest video the camera records. */
    public PictureSelectionModel videoMaxSecond(int seconds) {
        videoMaxSecond = seconds;
        return this;
    }

    public PictureSelectionModel videoMinSecond(int seconds) { return this; }

    public PictureSelectionModel withAspectRatio(float x, float y) { return this; }

    public PictureSelectionModel circleDimmedLayer(boolean circle) { return this; }

    public PictureSelectionModel compressMode(int mode) { return this; }

    public PictureSelectionModel showCropFrame(boolean show) { return this; }

    public PictureSelectionModel showCropGrid(boolean show) { return this; }

    public PictureSelectionModel scaleEnabled(boolean enable) { return this; }

    /** Opens the picker; the picks come back to the activity's onActivityResult with this request code. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
