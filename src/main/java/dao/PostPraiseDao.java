package dao;

import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.JsonTable;

import java.util.List;

import entity.PostPraise;

/** What the user praised in the community, by type (3 post, 4 comment) and id. */
public class PostPraiseDao {

    private final JsonTable<PostPraise> table;

    public PostPraiseDao(AppDataBase db) {
        table = new JsonTable<>(db, "praise", PostPraise.class);
    }

    public PostPraise query(int type, String id) {
        return table.find("type = ? AND id = ?", String.valueOf(type), id);
    }

    public PostPraise find(int type, String id) {
        return query(type, id);
    }

    public PostPraise findPraise(int type, String id) {
        return query(type, id);
    }

    public void insert(PostPraise praise) {
        table.put(JsonTable.keys("type", praise.getType(), "id", praise.getId()), praise);
    }

    public void insertAll(List<PostPraise> list) {
        for (PostPraise praise : list) {
            insert(praise);
        }
    }

    public void delete(PostPraise praise) {
        table.delete("type = ? AND id = ?", String.valueOf(praise.getType()), praise.getId());
    }

    public void deleteAll() {
        table.delete(null);
    }
}
