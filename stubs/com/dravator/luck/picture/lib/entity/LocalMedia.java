// Stands in for PictureSelector's LocalMedia (relocated under the app's package): one picked file.
package com.dravator.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.luck.picture.lib.config.PictureMimeType;

import java.io.Serializable;

public class LocalMedia implements Serializable, Parcelable {
    private String path;
    private String pictureType;
    private int mimeType;
    private long duration;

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

    /** The length of a video, in milliseconds. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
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

    /** The picker here neither crops nor compresses. */
    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }

    public boolean isCompressed() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(pictureType);
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in.readString(), in.readString());
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
