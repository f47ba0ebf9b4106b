package dao;

import com.dravator.basic.dao.db.AppDataBase;
import com.google.gson.JsonObject;

/**
 * What the user praised in the community, by type (3 post, 4 comment) and id: the praise entities
 * (fields type and id) as stored; a query answers the stored entity, or null.
 */
public class PostPraiseDao extends TypeIdJsonDao {

    public PostPraiseDao(AppDataBase db) {
        super(db, "praise");
    }

    public JsonObject find(int type, String id) {
        return query(type, id);
    }

    public JsonObject findPraise(int type, String id) {
        return query(type, id);
    }
}
