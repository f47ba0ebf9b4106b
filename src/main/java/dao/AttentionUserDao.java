package dao;

import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.JsonTable;

import java.util.List;

import entity.AttentionRequest;

/** What the user follows in the community, by type (1 user, 2 topic) and id. */
public class AttentionUserDao {

    private final JsonTable<AttentionRequest> table;

    public AttentionUserDao(AppDataBase db) {
        table = new JsonTable<>(db, "attention", AttentionRequest.class);
    }

    public AttentionRequest query(int type, String id) {
        return table.find("type = ? AND id = ?", String.valueOf(type), id);
    }

    public void insert(AttentionRequest request) {
        table.put(JsonTable.keys("type", request.getType(), "id", request.getId()), request);
    }

    public void insertAll(List<AttentionRequest> list) {
        for (AttentionRequest request : list) {
            insert(request);
        }
    }

    public void delete(AttentionRequest request) {
        table.delete("type = ? AND id = ?", String.valueOf(request.getType()), request.getId());
    }

    public void deleteAll() {
        table.delete(null);
    }
}
