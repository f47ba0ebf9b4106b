package dao;

import com.dravator.basic.dao.db.AppDataBase;

/**
 * What the user follows in the community, by type (1 user, 2 topic) and id: the follow requests
 * (fields type and id) as stored; a query answers the stored entity, or null.
 */
public class AttentionUserDao extends TypeIdJsonDao {

    public AttentionUserDao(AppDataBase db) {
        super(db, "attention");
    }
}
