package dao;

import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.JsonTable;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * What the user praised in the community, by type (3 post, 4 comment) and id: the praise entities
 * (fields type and id) as stored; a query answers the stored entity, or null.
 */
public class PostPraiseDao {

    private final JsonTable<JsonObject> table;

    public PostPraiseDao(AppDataBase db) {
        table = new JsonTable<>(db, "praise", JsonObject.class);
    }

    public JsonObject query(int type, String id) {
        return table.find("type = ? AND id = ?", String.valueOf(type), id);
    }

    public JsonObject find(int type, String id) {
        return query(type, id);
    }

    public JsonObject findPraise(int type, String id) {
        return query(type, id);
    }

    public void insert(Object praise) {
        JsonObject json = JsonTable.toJson(praise);
        table.put(JsonTable.keys("type", JsonTable.intOf(json, "type"), "id", JsonTable.stringOf(json, "id")), json);
    }

    public void insertAll(List<?> list) {
        for (Object praise : list) {
            insert(praise);
        }
    }

    public void delete(Object praise) {
        JsonObject json = JsonTable.toJson(praise);
        table.delete("type = ? AND id = ?", String.valueOf(JsonTable.intOf(json, "type")), JsonTable.stringOf(json, "id"));
    }

    public void deleteAll() {
        table.delete(null);
    }
}
