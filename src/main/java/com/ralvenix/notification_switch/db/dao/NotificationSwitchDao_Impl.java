/*
 * Stores switch rules in the NotificationSwitching table behind RxJava types and does nothing
 * until a returned value is subscribed. Entity writes run Room adapters that share bindModel, and
 * id-based deletes go through execute. Both paths wrap their statement in transaction, so a
 * failure rolls back. Text, start/end time, type and color pass through four converter instances
 * held as fields: bindModel uses them on the way in and __entityCursorConverter on the way out.
 */
package com.ralvenix.notification_switch.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralvenix.notification_switch.db.model.NotificationSwitchModel;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of NotificationSwitchDao (written in the generated form of
 * room-runtime 2.3 with room-rxjava2 2.0).
 */
public final class NotificationSwitchDao_Impl implements NotificationSwitchDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<NotificationSwitchModel> __insertionAdapterOfNotificationSwitchModel;

    private final EntityInsertionAdapter<NotificationSwitchModel> __insertionAdapterOfNotificationSwitchModel_1;

    private final EntityDeletionOrUpdateAdapter<NotificationSwitchModel> __deletionAdapterOfNotificationSwitchModel;

    private final EntityDeletionOrUpdateAdapter<NotificationSwitchModel> __updateAdapterOfNotificationSwitchModel;

    private final NotificationSwitchModel.Companion.TextConverter __textConverter = new NotificationSwitchModel.Companion.TextConverter();

    private final NotificationSwitchModel.Companion.StartEndTimeConverter __startEndTimeConverter = new NotificationSwitchModel.Companion.StartEndTimeConverter();

    private final NotificationSwitchModel.Companion.TypeConverter __typeConverter = new NotificationSwitchModel.Companion.TypeConverter();

    private final NotificationSwitchModel.Companion.ColorConverter __colorConverter = new NotificationSwitchModel.Companion.ColorConverter();

    /**
     * Column order shared by both insert statements, which bindModel's indices 1 to 14 must
     * follow.
     */
    private static final String COLUMNS = "`id`,`group_key`,`package_name`,`target_path`,`swtich_path`,`title`,`text`,`count`,`start_end_time`,`type`,`shuffle`,`time_setting`,`state`,`color`";

    /**
     * Each adapter is bound to this database, and the anonymous classes supply only the SQL and
     * the binding.
     */
    public NotificationSwitchDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationSwitchModel = new EntityInsertionAdapter<NotificationSwitchModel>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, which leaves the id for the database to
                // fill. A model with id 5 instead replaces row 5 if that row exists.
                return "INSERT OR REPLACE INTO `NotificationSwitching` (" + COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationSwitchModel value) {
                bindModel(stmt, value);
            }
        };
        this.__insertionAdapterOfNotificationSwitchModel_1 = new EntityInsertionAdapter<NotificationSwitchModel>(__db) {
            @Override
            public String createQuery() {
                // Same statement with OR ABORT, used by inserts. A clashing id fails the insert,
                // and the surrounding transaction rolls back the whole batch.
                return "INSERT OR ABORT INTO `NotificationSwitching` (" + COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationSwitchModel value) {
                bindModel(stmt, value);
            }
        };
        this.__deletionAdapterOfNotificationSwitchModel = new EntityDeletionOrUpdateAdapter<NotificationSwitchModel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `NotificationSwitching` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationSwitchModel value) {
                // Deletion needs only the id, so the other fields are ignored.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfNotificationSwitchModel = new EntityDeletionOrUpdateAdapter<NotificationSwitchModel>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `NotificationSwitching` SET `id` = ?,`group_key` = ?,`package_name` = ?,`target_path` = ?,`swtich_path` = ?,`title` = ?,`text` = ?,`count` = ?,`start_end_time` = ?,`type` = ?,`shuffle` = ?,`time_setting` = ?,`state` = ?,`color` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationSwitchModel value) {
                bindModel(stmt, value);
                // Parameters 1 to 14 set the new values, and parameter 15 repeats the id for the
                // WHERE clause.
                stmt.bindLong(15, value.getId());
            }
        };
    }

    private void bindModel(SupportSQLiteStatement stmt, NotificationSwitchModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getGroupKey());
        stmt.bindString(3, value.getPackageName());
        stmt.bindString(4, value.getTargetPath());
        stmt.bindString(5, value.getSwtichPath());
        stmt.bindString(6, value.getTitle());
        stmt.bindString(7, __textConverter.convertToDatabaseValue(value.getText()));
        stmt.bindLong(8, value.getCount());
        final String _tmpTime = __startEndTimeConverter.convertToDatabaseValue(value.getStartEndTime());
        // A null result from the start/end time converter is stored as an empty string.
        stmt.bindString(9, _tmpTime == null ? "" : _tmpTime);
        // The type and color converters return a general value that must be a Number here, and
        // anything else throws ClassCastException during the write.
        stmt.bindLong(10, ((Number) __typeConverter.convertToDatabaseValue(value.getType())).longValue());
        stmt.bindLong(11, value.getShuffle() ? 1 : 0);
        stmt.bindLong(12, value.getTimeSetting() ? 1 : 0);
        stmt.bindLong(13, value.getState() ? 1 : 0);
        stmt.bindLong(14, ((Number) __colorConverter.convertToDatabaseValue(value.getColor())).longValue());
    }

    /**
     * Commits only when body returns normally. If body throws, setTransactionSuccessful is
     * skipped, so endTransaction rolls the write back and the Completable reports the error.
     */
    private Completable transaction(final Runnable body) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    body.run();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Runs one write statement in a transaction; the ids are bound as parameters.
     */
    private Completable execute(final String _sql, final long... args) {
        // Compiles and binds inside the transaction, so each subscription builds its own
        // statement. The args bind in order to 1-based parameters, and passing no args is valid,
        // as deleteAll does.
        return transaction(() -> {
            final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
            for (int _i = 0; _i < args.length; _i++) {
                _stmt.bindLong(_i + 1, args[_i]);
            }
            _stmt.executeUpdateDelete();
        });
    }

    @Override
    public Completable insert(final NotificationSwitchModel entity) {
        return transaction(() -> __insertionAdapterOfNotificationSwitchModel.insert(entity));
    }

    @Override
    public Completable inserts(final NotificationSwitchModel... entities) {
        // Example: two new models with id 0 each get a generated id, while a model whose id
        // already exists aborts the batch.
        return transaction(() -> __insertionAdapterOfNotificationSwitchModel_1.insert(entities));
    }

    @Override
    public Completable update(final NotificationSwitchModel entity) {
        return transaction(() -> __updateAdapterOfNotificationSwitchModel.handle(entity));
    }

    @Override
    public Completable delete(final NotificationSwitchModel entity) {
        return transaction(() -> __deletionAdapterOfNotificationSwitchModel.handle(entity));
    }

    @Override
    public Completable deletes(final NotificationSwitchModel... entities) {
        // handleMultiple runs the id DELETE once per model inside the single transaction.
        return transaction(() -> __deletionAdapterOfNotificationSwitchModel.handleMultiple(entities));
    }

    @Override
    public Completable deleteById(final long ids) {
        return execute("DELETE FROM NotificationSwitching WHERE  id == ?", ids);
    }

    @Override
    public Completable deletesById(final long... ids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM NotificationSwitching WHERE  id IN (");
        // One placeholder per id, so ids {3, 7} build id IN (?,?) and bind 3 and 7.
        StringUtil.appendPlaceholders(_stringBuilder, ids.length);
        _stringBuilder.append(")");
        return execute(_stringBuilder.toString(), ids);
    }

    @Override
    public Completable deletesById(final Long... ids) {
        // Unboxes into a primitive array so the long-varargs overload can build the query. A null
        // element throws NullPointerException here.
        final long[] _ids = new long[ids.length];
        for (int _i = 0; _i < ids.length; _i++) {
            _ids[_i] = ids[_i];
        }
        return deletesById(_ids);
    }

    @Override
    public Completable deleteAll() {
        // With no ids bound, execute deletes every row in one transaction.
        return execute("DELETE FROM NotificationSwitching");
    }

    @Override
    public Observable<List<NotificationSwitchModel>> selectAll() {
        // There is no ORDER BY, so rows come in whatever order SQLite returns them.
        return createListObservable(RoomSQLiteQuery.acquire("SELECT * FROM NotificationSwitching", 0));
    }

    @Override
    public Observable<List<NotificationSwitchModel>> selectByState(final boolean state) {
        // The state flag binds as 1 or 0 to match how bindModel stores it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NotificationSwitching WHERE state == ? ", 1);
        _statement.bindLong(1, state ? 1 : 0);
        return createListObservable(_statement);
    }

    private Observable<List<NotificationSwitchModel>> createListObservable(final RoomSQLiteQuery _statement) {
        // Emits the list on subscription and again after every change Room records for
        // NotificationSwitching. The single query object is reused for each emission and released
        // when the callable is garbage-collected.
        return RxRoom.createObservable(__db, new String[]{"NotificationSwitching"}, new Callable<List<NotificationSwitchModel>>() {
            @Override
            public List<NotificationSwitchModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // An empty table yields an empty list.
                    final List<NotificationSwitchModel> _result = new ArrayList<NotificationSwitchModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(__entityCursorConverter(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<NotificationSwitchModel> selectById(final Long id) {
        // Unboxing means a null id throws NullPointerException before any query runs.
        return selectById(id.longValue());
    }

    @Override
    public Maybe<NotificationSwitchModel> selectById(final long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NotificationSwitching WHERE id == ? LIMIT 1", 1);
        _statement.bindLong(1, id);
        return Maybe.fromCallable(new Callable<NotificationSwitchModel>() {
            @Override
            public NotificationSwitchModel call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // When no row matches, the callable returns null, so the Maybe completes
                    // empty.
                    return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Columns are found by name, so their order in the table does not matter, but a missing one
     * throws. Booleans are true for any non-zero value, and type and color are read as Long before
     * conversion.
     */
    private NotificationSwitchModel __entityCursorConverter(Cursor _cursor) {
        return new NotificationSwitchModel(
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "group_key")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "package_name")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "target_path")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "swtich_path")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
                __textConverter.convertToEntityProperty(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "text"))),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "count")),
                __startEndTimeConverter.convertToEntityProperty(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "start_end_time"))),
                __typeConverter.convertToEntityProperty(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "type"))),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "shuffle")) != 0,
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "time_setting")) != 0,
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "state")) != 0,
                __colorConverter.convertToEntityProperty(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "color"))));
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // The converters are instantiated directly as fields above, so none are listed here.
        return Collections.emptyList();
    }
}
