/*
 * Maps entities to rows of one SQLite table: key columns built by the caller, plus a data column
 * holding the Gson JSON of the entity. Writes replace rows on conflict, batch writes share one
 * transaction, and reads select only data and parse it back into the table's class. Static helpers
 * turn an entity into a JSON tree, read single fields from it with defaults, and build the key
 * ContentValues.
 */
package com.dravator.basic.dao.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Rows of one table of AppDataBase: key columns and the entity as JSON. */
public class JsonTable<T> {

    private static final Gson GSON = new Gson();

    private final AppDataBase db;
    private final String table;
    private final Class<T> type;

    public JsonTable(AppDataBase db, String table, Class<T> type) {
        this.db = db;
        this.table = table;
        this.type = type;
    }

    /** Inserts or replaces the row with these key columns. */
    public void put(ContentValues keys, T entity) {
        // Keys are copied first, so data always holds the JSON even if the keys named a data
        // column.
        ContentValues values = new ContentValues(keys);
        values.put("data", GSON.toJson(entity));
        db.getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void putAll(List<ContentValues> keys, List<T> entities) {
        SQLiteDatabase database = db.getWritableDatabase();
        database.beginTransaction();
        try {
            // Entities and keys pair by index, so keys needs at least as many entries as entities;
            // otherwise get throws and the transaction rolls back.
            for (int i = 0; i < entities.size(); i++) {
                put(keys.get(i), entities.get(i));
            }
            database.setTransactionSuccessful();
        } finally {
            // When setTransactionSuccessful was not reached, as after any exception,
            // endTransaction rolls back every put of the batch.
            database.endTransaction();
        }
    }

    public T find(String where, String... args) {
        List<T> list = query(where, null, args);
        // No order is given, so with several matches the first row the database returns wins; no
        // match gives null.
        return list.isEmpty() ? null : list.get(0);
    }

    public List<T> query(String where, String orderBy, String... args) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db.getReadableDatabase().query(table, new String[]{"data"}, where, args, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                T entity = GSON.fromJson(cursor.getString(0), type);
                // Gson yields null for an empty or null data value, and such rows are skipped.
                if (entity != null) {
                    list.add(entity);
                }
            }
        }
        return list;
    }

    public void delete(String where, String... args) {
        db.getWritableDatabase().delete(table, where, args);
    }

    public static JsonObject toJson(Object entity) {
        return GSON.toJsonTree(entity).getAsJsonObject();
    }

    public static int intOf(JsonObject json, String name) {
        JsonElement value = json.get(name);
        // A missing field or JSON null gives 0; a value that is not numeric makes getAsInt throw.
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    public static String stringOf(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public static ContentValues keys(Object... pairs) {
        ContentValues values = new ContentValues();
        // Pairs alternate name and value: keys("id", "a", "time", 5L) gives id as the text a and
        // time as the long 5. An odd count throws when it reaches the last name.
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value instanceof Integer) {
                values.put((String) pairs[i], (Integer) value);
            } else if (value instanceof Long) {
                values.put((String) pairs[i], (Long) value);
            } else {
                // Any other type is stored as its string form, and null stays null.
                values.put((String) pairs[i], value == null ? null : String.valueOf(value));
            }
        }
        return values;
    }
}
