package com.dravator.basic.dao.model.response.shot;

import com.dravator.basic.dao.model.response.strait.PostFileData;

import java.io.Serializable;
import java.util.List;

public class ShotBean implements Serializable {
    private String id;
    private String title;
    private String createtime;
    private List<PostFileData> files;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatetime() {
        return createtime;
    }

    /**
     * The cover of the shot's first file, or the file itself when it has no cover; null without files.
     */
    public String getCover() {
        if (files == null || files.isEmpty()) {
            return null;
        }
        PostFileData file = files.get(0);
        return file.getCoverImg() != null ? file.getCoverImg() : file.getPath();
    }
}
