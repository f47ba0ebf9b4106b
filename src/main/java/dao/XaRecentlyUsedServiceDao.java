/*
 * Records opened mini programs in their own JSON table. Each row is keyed by the entity's JSON id
 * field and the clock time of the insert, so the entity must serialise a field named id.
 */
package dao;

import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.JsonTable;
import com.dravator.basic.dao.db.entities.XaRecentlyUsedServiceData;

/** Mini programs the user opened. */
public class XaRecentlyUsedServiceDao {

    private final JsonTable<XaRecentlyUsedServiceData> table;

    public XaRecentlyUsedServiceDao(AppDataBase db) {
        table = new JsonTable<>(db, "xa_recent_service", XaRecentlyUsedServiceData.class);
    }

    public void insert(XaRecentlyUsedServiceData data) {
        table.put(JsonTable.keys("id", JsonTable.stringOf(JsonTable.toJson(data), "id"), "time", System.currentTimeMillis()), data);
    }
}
