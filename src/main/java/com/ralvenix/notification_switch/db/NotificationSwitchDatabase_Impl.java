/*
 * Opens and maintains an SQLite database through Room with one table, NotificationSwitching, and
 * hands out its single data access object. createOpenHelper wires a RoomOpenHelper delegate that
 * creates the table at schema version 2 and records an identity hash in room_master_table. On
 * open, the delegate checks the live table against the expected columns and runs registered
 * callbacks on create, open and destructive migration. createInvalidationTracker watches that same
 * table, clearAllTables deletes its rows, and notificationGroupDao creates the DAO lazily and
 * returns the same instance afterwards.
 */
package com.ralvenix.notification_switch.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ralvenix.notification_switch.db.dao.NotificationSwitchDao;
import com.ralvenix.notification_switch.db.dao.NotificationSwitchDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NotificationSwitchDatabase_Impl extends NotificationSwitchDatabase {
    /**
     * Written only inside the synchronized block of notificationGroupDao. Being volatile, a value
     * once set is visible to threads that read it without taking the lock.
     */
    public volatile NotificationSwitchDao_Impl _notificationSwitchDao;
    public void clearAllTables() {
        // Room throws here when called on the main thread, so the blocking delete and VACUUM never
        // run there.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete is committed only if setTransactionSuccessful runs; otherwise
            // endTransaction rolls it back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `NotificationSwitching`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint writes the change into the main database file before VACUUM.
            // VACUUM is skipped while an outer transaction is still open, because SQLite will not
            // vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only the one table is tracked; the empty maps mean there are no full-text shadow tables
        // or views to map back to it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "NotificationSwitching");
    }

    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 is the schema version. When it differs from the version on disk, Room runs
        // migrations, or, with destructive fallback, calls dropAllTables and then createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column names, types and NOT NULL flags here must match those built in
                // onValidateSchema exactly, or validation fails on every open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationSwitching` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_key` TEXT NOT NULL, `package_name` TEXT NOT NULL, `target_path` TEXT NOT NULL, `swtich_path` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `count` INTEGER NOT NULL, `start_end_time` TEXT NOT NULL, `type` INTEGER NOT NULL, `shuffle` INTEGER NOT NULL, `time_setting` INTEGER NOT NULL, `state` INTEGER NOT NULL, `color` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the schema identity. RoomOpenHelper compares it with the hash
                // passed to its constructor below to decide whether the file on disk matches this
                // schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4a900f6cfbb4a4c3b7c724268a5c7d9c')");
            }

            // Runs on destructive migration: it drops the table, then lets each registered
            // callback react before the tables are recreated.
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `NotificationSwitching`");
                if (NotificationSwitchDatabase_Impl.this.mCallbacks != null) {
                    int _size = NotificationSwitchDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        NotificationSwitchDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            public void onCreate(SupportSQLiteDatabase _db) {
                if (NotificationSwitchDatabase_Impl.this.mCallbacks != null) {
                    int _size = NotificationSwitchDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        NotificationSwitchDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set and the invalidation tracker is initialised before user
                // callbacks run, so a callback that queries or observes already has a working
                // database.
                NotificationSwitchDatabase_Impl.this.mDatabase = _db;
                NotificationSwitchDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (NotificationSwitchDatabase_Impl.this.mCallbacks != null) {
                    int _size = NotificationSwitchDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        NotificationSwitchDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes the sync triggers Room adds for full-text tables, before any migration
                // step runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected shape: 14 columns, all NOT NULL, with id at primary key position 1 and
                // every other column at 0. The table has no foreign keys and no indices.
                final HashMap<String, TableInfo.Column> _columnsNotificationSwitching = new HashMap<String, TableInfo.Column>(14);
                _columnsNotificationSwitching.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNotificationSwitching.put("group_key", new TableInfo.Column("group_key", "TEXT", true, 0, null, 1));
                _columnsNotificationSwitching.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, 1));
                _columnsNotificationSwitching.put("target_path", new TableInfo.Column("target_path", "TEXT", true, 0, null, 1));
                _columnsNotificationSwitching.put("swtich_path", new TableInfo.Column("swtich_path", "TEXT", true, 0, null, 1));
                _columnsNotificationSwitching.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsNotificationSwitching.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsNotificationSwitching.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
                _columnsNotificationSwitching.put("start_end_time", new TableInfo.Column("start_end_time", "TEXT", true, 0, null, 1));
                _columnsNotificationSwitching.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsNotificationSwitching.put("shuffle", new TableInfo.Column("shuffle", "INTEGER", true, 0, null, 1));
                _columnsNotificationSwitching.put("time_setting", new TableInfo.Column("time_setting", "INTEGER", true, 0, null, 1));
                _columnsNotificationSwitching.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                _columnsNotificationSwitching.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationSwitching = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotificationSwitching = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotificationSwitching = new TableInfo("NotificationSwitching", _columnsNotificationSwitching, _foreignKeysNotificationSwitching, _indicesNotificationSwitching);
                // Reads the actual table from SQLite. Any difference, such as an extra, missing or
                // retyped column, makes the result invalid, and Room stops the open with the
                // Expected and Found text.
                final TableInfo _existingNotificationSwitching = TableInfo.read(_db, "NotificationSwitching");
                if (! _infoNotificationSwitching.equals(_existingNotificationSwitching)) {
                    return new RoomOpenHelper.ValidationResult(false, "NotificationSwitching(com.ralvenix.notification_switch.db.model.NotificationSwitchModel).\n"
                            + " Expected:\n" + _infoNotificationSwitching + "\n"
                            + " Found:\n" + _existingNotificationSwitching);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4a900f6cfbb4a4c3b7c724268a5c7d9c", "a8da18b7509873cfc9fb68d1c41f7e97");
        // The open helper comes from the factory in configuration, and the configured name selects
        // the database file, or an in-memory database when the name is null.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Lets Room verify that every type converter the DAO needs was supplied; the DAO reports its
     * own list.
     */
    public final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(NotificationSwitchDao.class, NotificationSwitchDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    public NotificationSwitchDao notificationGroupDao() {
        // Once the DAO exists, this path returns it without locking. The second check inside
        // synchronized stops two threads that both saw null from building two DAOs.
        if (_notificationSwitchDao != null) {
            return _notificationSwitchDao;
        } else {
            synchronized(this) {
                if(_notificationSwitchDao == null) {
                    _notificationSwitchDao = new NotificationSwitchDao_Impl(this);
                }
                return _notificationSwitchDao;
            }
        }
    }
}
