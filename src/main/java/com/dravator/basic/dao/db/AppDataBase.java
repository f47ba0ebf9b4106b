/*
 * A single lazily created SQLiteOpenHelper whose onCreate makes seven tables. Each DAO factory
 * method returns a new DAO wrapping this helper, so all DAOs use the one underlying database.
 * Several names give the same kind of DAO: attentionDao, praiseDao, dao, mediaFollowDao and
 * getNrrPraiseDao only forward to another factory.
 */
package com.dravator.basic.dao.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import dao.AttentionUserDao;
import dao.PostPraiseDao;
import dao.RecentlyUsedServiceDao;
import dao.ServiceDao;
import dao.XaRecentlyUsedServiceDao;

/**
 * The app's SQLite database: home services, recently used services and mini programs, community
 * follows and praises, media follows and donation praises. Each row keeps its entity as JSON beside
 * the columns it is looked up by.
 */
public class AppDataBase extends SQLiteOpenHelper {

    private static final String NAME = "app_database.db";
    private static final int VERSION = 1;
    /**
     * volatile, together with the double check in getInstance, makes every thread see a fully
     * built instance once it exists.
     */
    private static volatile AppDataBase instance;

    private AppDataBase(Context context) {
        // The application context is kept, so passing an Activity does not hold that Activity for
        // the helper's lifetime.
        super(context.getApplicationContext(), NAME, null, VERSION);
    }

    public static AppDataBase getInstance(Context context) {
        // The outer check skips locking once the instance exists; the inner check stops two racing
        // threads from both creating one.
        if (instance == null) {
            synchronized (AppDataBase.class) {
                if (instance == null) {
                    instance = new AppDataBase(context);
                }
            }
        }
        return instance;
    }

    public static AppDataBase getDatabase(Context context) {
        return getInstance(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Service tables are keyed by id and keep the entity as JSON text next to a time value.
        db.execSQL("CREATE TABLE service (id TEXT PRIMARY KEY, data TEXT, time INTEGER)");
        db.execSQL("CREATE TABLE recent_service (id TEXT PRIMARY KEY, data TEXT, time INTEGER)");
        db.execSQL("CREATE TABLE xa_recent_service (id TEXT PRIMARY KEY, data TEXT, time INTEGER)");
        // attention and praise are keyed by (type, id), so an id appears once per type; nrr_praise
        // is keyed by (id, user_id), one row per user and item.
        db.execSQL("CREATE TABLE attention (type INTEGER, id TEXT, data TEXT, PRIMARY KEY (type, id))");
        db.execSQL("CREATE TABLE praise (type INTEGER, id TEXT, data TEXT, PRIMARY KEY (type, id))");
        db.execSQL("CREATE TABLE media_follow (id TEXT PRIMARY KEY, data TEXT, time INTEGER)");
        db.execSQL("CREATE TABLE nrr_praise (id TEXT, user_id TEXT, data TEXT, PRIMARY KEY (id, user_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ServiceDao serviceDao() {
        // Each call builds a new DAO on this helper; the other factories do the same or forward to
        // one that does.
        return new ServiceDao(this);
    }

    public RecentlyUsedServiceDao recentlyUsedServiceDao() {
        return new RecentlyUsedServiceDao(this);
    }

    public XaRecentlyUsedServiceDao xaRecentlyUsedServiceDao() {
        return new XaRecentlyUsedServiceDao(this);
    }

    public AttentionUserDao attentionUserDao() {
        return new AttentionUserDao(this);
    }

    public AttentionUserDao attentionDao() {
        return attentionUserDao();
    }

    public PostPraiseDao postPraiseDao() {
        return new PostPraiseDao(this);
    }

    public PostPraiseDao praiseDao() {
        return postPraiseDao();
    }

    public PostPraiseDao dao() {
        return postPraiseDao();
    }

    public FollowDao followDao() {
        return new FollowDao(this);
    }

    public FollowDao mediaFollowDao() {
        return followDao();
    }

    public NRRPraiseDao nrrPraiseDao() {
        return new NRRPraiseDao(this);
    }

    public NRRPraiseDao getNrrPraiseDao() {
        return nrrPraiseDao();
    }
}
