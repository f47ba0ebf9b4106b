/*
 * A channel's name, thumbnail address and the path of its JSON.
 */
package com.dravator.basic.dao.model.response.main;

import java.io.Serializable;

public class ChannelInfoResponse implements Serializable {
    private String jsonPath;
    private String name;
    private String thumb;

    public String getJsonPath() {
        return jsonPath;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }
}
