/*
 * Records item ids per signed-in user in the nrr_praise table, keyed by item id and user id.
 */
package com.dravator.basic.dao.db;

import com.dravator.basic.dao.db.entities.NRRPraiseData;

import app.user.UserManager;

/** Items the signed-in user has donated to, per user. */
public class NRRPraiseDao {

    private final JsonTable<NRRPraiseData> table;

    public NRRPraiseDao(AppDataBase db) {
        table = new JsonTable<>(db, "nrr_praise", NRRPraiseData.class);
    }

    public NRRPraiseData query(String id, String userId) {
        // A null user id is matched as the empty string, which is the same value insert stores
        // when no user is signed in.
        return table.find("id = ? AND user_id = ?", id, userId == null ? "" : userId);
    }

    public void insert(NRRPraiseData data) {
        String userId = UserManager.getInstance().getUserId();
        table.put(JsonTable.keys("id", JsonTable.stringOf(JsonTable.toJson(data), "id"), "user_id", userId == null ? "" : userId), data);
    }
}
