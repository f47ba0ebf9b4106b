/*
 * Keeps the opened services in a JSON table whose rows carry the service id and a time stamp.
 * insert stamps the current clock, getAll asks the table for its rows by that time column, and
 * delete removes the rows with the given id.
 */
package dao;

import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.JsonTable;
import com.dravator.basic.dao.db.entities.RecentlyUsedServiceData;

import java.util.List;

/** Services the user opened, oldest first; opening one again moves it to the end. */
public class RecentlyUsedServiceDao {

    private final JsonTable<RecentlyUsedServiceData> table;

    public RecentlyUsedServiceDao(AppDataBase db) {
        table = new JsonTable<>(db, "recent_service", RecentlyUsedServiceData.class);
    }

    public void insert(RecentlyUsedServiceData data) {
        // The id is read from the entity's JSON form, so the entity must serialise a field named
        // id.
        table.put(JsonTable.keys("id", JsonTable.stringOf(JsonTable.toJson(data), "id"), "time", System.currentTimeMillis()), data);
    }

    public List<RecentlyUsedServiceData> getAll() {
        return table.query(null, "time");
    }

    public void delete(String id) {
        table.delete("id = ?", id);
    }
}
