package dao;

import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.JsonTable;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * What the user follows in the community, by type (1 user, 2 topic) and id: the follow requests
 * (fields type and id) as stored; a query answers the stored entity, or null.
 */
public class AttentionUserDao {

    private final JsonTable<JsonObject> table;

    public AttentionUserDao(AppDataBase db) {
        table = new JsonTable<>(db, "attention", JsonObject.class);
    }

    public JsonObject query(int type, String id) {
        return table.find("type = ? AND id = ?", String.valueOf(type), id);
    }

    public void insert(Object request) {
        JsonObject json = JsonTable.toJson(request);
        table.put(JsonTable.keys("type", JsonTable.intOf(json, "type"), "id", JsonTable.stringOf(json, "id")), json);
    }

    public void insertAll(List<?> list) {
        for (Object request : list) {
            insert(request);
        }
    }

    public void delete(Object request) {
        JsonObject json = JsonTable.toJson(request);
        table.delete("type = ? AND id = ?", String.valueOf(JsonTable.intOf(json, "type")), JsonTable.stringOf(json, "id"));
    }

    public void deleteAll() {
        table.delete(null);
    }
}
