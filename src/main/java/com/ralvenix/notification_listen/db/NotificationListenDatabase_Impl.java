package com.ralvenix.notification_listen.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ralvenix.notification_listen.db.dao.NotificationDao;
import com.ralvenix.notification_listen.db.dao.NotificationDao_Impl;
import com.ralvenix.notification_listen.db.dao.NotificationGroupDao;
import com.ralvenix.notification_listen.db.dao.NotificationGroupDao_Impl;
import com.ralvenix.notification_listen.db.dao.NotificationProfileDao;
import com.ralvenix.notification_listen.db.dao.NotificationProfileDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database holding the Notification and NotificationGroup tables at schema version 1
 * (written in the generated form of room-runtime 2.3).
 */
public final class NotificationListenDatabase_Impl extends NotificationListenDatabase {
    private volatile NotificationDao _notificationDao;

    private volatile NotificationGroupDao _notificationGroupDao;

    private volatile NotificationProfileDao _notificationProfileDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER, `group_key` TEXT NOT NULL, `package_name` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `sort_key` TEXT NOT NULL, `read` INTEGER NOT NULL, `send` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationGroup` (`unique_key` TEXT NOT NULL, `package_name` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `profile_path` TEXT NOT NULL, `sort_key` TEXT NOT NULL, `unread_count` INTEGER NOT NULL, `star` INTEGER NOT NULL, `mute` INTEGER NOT NULL, `hide` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`unique_key`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1f0c7a2d4e84f0e9c3a5d6e7f801234')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Notification`");
                _db.execSQL("DROP TABLE IF EXISTS `NotificationGroup`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(10);
                _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNotification.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                for (String _name : new String[]{"group_key", "package_name", "title", "text", "sort_key"}) {
                    _columnsNotification.put(_name, new TableInfo.Column(_name, "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                }
                for (String _name : new String[]{"read", "send", "time"}) {
                    _columnsNotification.put(_name, new TableInfo.Column(_name, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                }
                final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingNotification = TableInfo.read(_db, "Notification");
                if (!_infoNotification.equals(_existingNotification)) {
                    return new RoomOpenHelper.ValidationResult(false, "Notification(com.ralvenix.notification_listen.db.model.NotificationModel).\n"
                            + " Expected:\n" + _infoNotification + "\n"
                            + " Found:\n" + _existingNotification);
                }
                final HashMap<String, TableInfo.Column> _columnsNotificationGroup = new HashMap<String, TableInfo.Column>(11);
                _columnsNotificationGroup.put("unique_key", new TableInfo.Column("unique_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                for (String _name : new String[]{"package_name", "title", "text", "profile_path", "sort_key"}) {
                    _columnsNotificationGroup.put(_name, new TableInfo.Column(_name, "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                }
                for (String _name : new String[]{"unread_count", "star", "mute", "hide", "time"}) {
                    _columnsNotificationGroup.put(_name, new TableInfo.Column(_name, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                }
                final TableInfo _infoNotificationGroup = new TableInfo("NotificationGroup", _columnsNotificationGroup, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingNotificationGroup = TableInfo.read(_db, "NotificationGroup");
                if (!_infoNotificationGroup.equals(_existingNotificationGroup)) {
                    return new RoomOpenHelper.ValidationResult(false, "NotificationGroup(com.ralvenix.notification_listen.db.model.NotificationGroupModel).\n"
                            + " Expected:\n" + _infoNotificationGroup + "\n"
                            + " Found:\n" + _existingNotificationGroup);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b1f0c7a2d4e84f0e9c3a5d6e7f801234", "5e2d8c9b0a1f4e3d2c1b0a9f8e7d6c5b");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Notification", "NotificationGroup");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Notification`");
            _db.execSQL("DELETE FROM `NotificationGroup`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(NotificationGroupDao.class, NotificationGroupDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(NotificationProfileDao.class, NotificationProfileDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public NotificationDao notificationDao() {
        if (_notificationDao != null) {
            return _notificationDao;
        }
        synchronized (this) {
            if (_notificationDao == null) {
                _notificationDao = new NotificationDao_Impl(this);
            }
            return _notificationDao;
        }
    }

    @Override
    public NotificationGroupDao notificationGroupDao() {
        if (_notificationGroupDao != null) {
            return _notificationGroupDao;
        }
        synchronized (this) {
            if (_notificationGroupDao == null) {
                _notificationGroupDao = new NotificationGroupDao_Impl(this);
            }
            return _notificationGroupDao;
        }
    }

    @Override
    public NotificationProfileDao notificationProfileDao() {
        if (_notificationProfileDao != null) {
            return _notificationProfileDao;
        }
        synchronized (this) {
            if (_notificationProfileDao == null) {
                _notificationProfileDao = new NotificationProfileDao_Impl(this);
            }
            return _notificationProfileDao;
        }
    }
}
