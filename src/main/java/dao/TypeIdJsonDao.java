/*
 * Subclasses only name the table. insert and delete both take the row keys from the entity's own
 * JSON, so the same object, or any object with equal type and id fields, addresses the same row.
 */
package dao;

import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.JsonTable;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Entities stored as JSON in one table, keyed by their fields type and id; a query answers the stored
 * entity, or null.
 */
public class TypeIdJsonDao {

    private final JsonTable<JsonObject> table;

    protected TypeIdJsonDao(AppDataBase db, String tableName) {
        table = new JsonTable<>(db, tableName, JsonObject.class);
    }

    public JsonObject query(int type, String id) {
        // The type goes in as text because the selection arguments are strings.
        return table.find("type = ? AND id = ?", String.valueOf(type), id);
    }

    public void insert(Object entity) {
        JsonObject json = JsonTable.toJson(entity);
        table.put(JsonTable.keys("type", JsonTable.intOf(json, "type"), "id", JsonTable.stringOf(json, "id")), json);
    }

    public void insertAll(List<?> list) {
        // Entities are written one at a time through insert, each with its own JSON conversion and
        // key lookup.
        for (Object entity : list) {
            insert(entity);
        }
    }

    public void delete(Object entity) {
        JsonObject json = JsonTable.toJson(entity);
        table.delete("type = ? AND id = ?", String.valueOf(JsonTable.intOf(json, "type")), JsonTable.stringOf(json, "id"));
    }

    public void deleteAll() {
        table.delete(null);
    }
}
