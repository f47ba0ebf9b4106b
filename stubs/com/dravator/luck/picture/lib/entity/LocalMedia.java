// Stands in for PictureSelector's LocalMedia (relocated under the app's package): one picked file.
package com.dravator.luck.picture.lib.entity;

import com.dravator.luck.picture.lib.config.PictureMimeType;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String pictureType;
    private int mimeType;

    public LocalMedia() {
    }

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
        this.mimeType = PictureMimeType.isVideo(pictureType) ? PictureMimeType.ofVideo() : PictureMimeType.ofImage();
    }

    /** PictureMimeType.ofImage() or ofVideo(). */
    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The file to read: the picked media copied into the app's cache. */
    public String getUsefulPath() {
        return path;
    }

    /** A compressed copy of the file; the stand-in makes none. */
    public String getCompressPath() {
        return null;
    }

    /** The MIME type, e.g. image/jpeg. */
    public String getPictureType() {
        return pictureType;
    }
}
