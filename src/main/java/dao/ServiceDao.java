/*
 * Holds the home-page service list as JSON rows keyed by id and time. insertAll writes a whole
 * list in one call, getAll reads it back by time, and deleteAll passes no condition, so it empties
 * the table.
 */
package dao;

import android.content.ContentValues;

import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.JsonTable;
import com.dravator.basic.dao.db.entities.ServiceData;

import java.util.ArrayList;
import java.util.List;

/** The services the user keeps on the home page, in the order saved. */
public class ServiceDao {

    private final JsonTable<ServiceData> table;

    public ServiceDao(AppDataBase db) {
        table = new JsonTable<>(db, "service", ServiceData.class);
    }

    public List<ServiceData> getAll() {
        return table.query(null, "time");
    }

    public void insertAll(List<ServiceData> list) {
        List<ContentValues> keys = new ArrayList<>();
        long time = System.currentTimeMillis();
        for (ServiceData data : list) {
            // time++ gives each entry its own rising stamp even within one millisecond, so the
            // saved order is the list order: three services written at clock t get t, t+1 and t+2.
            keys.add(JsonTable.keys("id", data.getId(), "time", time++));
        }
        table.putAll(keys, list);
    }

    public void delete(String id) {
        table.delete("id = ?", id);
    }

    public void deleteAll() {
        table.delete(null);
    }
}
