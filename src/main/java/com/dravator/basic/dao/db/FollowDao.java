/*
 * Keeps followed media accounts as JSON rows of the media_follow table, one row per media id
 * stamped with the insert time, and hands typed lookups to the attention-user DAO of the same
 * database.
 */
package com.dravator.basic.dao.db;

import com.dravator.basic.dao.model.response.user.MediaFollowData;
import com.google.gson.JsonObject;

/** Follows: media accounts the user follows, and (by type) the community follows. */
public class FollowDao {

    private final AppDataBase db;
    private final JsonTable<MediaFollowData> table;

    public FollowDao(AppDataBase db) {
        this.db = db;
        table = new JsonTable<>(db, "media_follow", MediaFollowData.class);
    }

    public void insert(MediaFollowData data) {
        // The id key is read from the entity's mediaId field, or is empty when that field is
        // absent or null.
        table.put(JsonTable.keys("id", JsonTable.stringOf(JsonTable.toJson(data), "mediaId"), "time", System.currentTimeMillis()), data);
    }

    public void deleteById(String mediaId) {
        table.delete("id = ?", mediaId);
    }

    public MediaFollowData queryByMediaId(String mediaId) {
        return table.find("id = ?", mediaId);
    }

    public JsonObject find(int type, String id) {
        return db.attentionUserDao().query(type, id);
    }
}
