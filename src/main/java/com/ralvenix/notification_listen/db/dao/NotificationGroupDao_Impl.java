/*
 * Stores conversation rows of the NotificationGroup table behind RxJava types, so nothing touches
 * the database until a returned Completable, Observable, Single or Maybe is subscribed, and each
 * subscription runs the work again. Entity writes go through four Room adapters built in the
 * constructor, all filling their statements from bindModel. Query-based writes go through execute,
 * and both paths wrap their statement in a begin/end transaction on the one shared RoomDatabase.
 * Reads build a RoomSQLiteQuery once per method call and turn cursor rows into models with
 * __entityCursorConverter, and the Observable reads run again whenever Room reports a change to
 * NotificationGroup.
 */
package com.ralvenix.notification_listen.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralvenix.notification_listen.db.model.NotificationGroupModel;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of NotificationGroupDao (written in the generated form of room-runtime
 * 2.3 with room-rxjava2 2.0).
 */
public final class NotificationGroupDao_Impl implements NotificationGroupDao {
    /**
     * The single database shared by every adapter and query; each write here wraps its statement
     * in one of its transactions.
     */
    private final RoomDatabase __db;

    /**
     * Used by insert. INSERT OR REPLACE means inserting a model whose unique_key already exists
     * deletes the old row and writes the new one instead of failing.
     */
    private final EntityInsertionAdapter<NotificationGroupModel> __insertionAdapterOfNotificationGroupModel;

    /**
     * Used by inserts. INSERT OR ABORT means a duplicate unique_key throws a constraint error, and
     * because setTransactionSuccessful is then skipped, the whole batch is rolled back.
     */
    private final EntityInsertionAdapter<NotificationGroupModel> __insertionAdapterOfNotificationGroupModel_1;

    /**
     * Deletes by primary key only, so every field but unique_key is ignored, and a key with no row
     * deletes nothing without error.
     */
    private final EntityDeletionOrUpdateAdapter<NotificationGroupModel> __deletionAdapterOfNotificationGroupModel;

    /**
     * Rewrites all eleven columns of the row whose unique_key matches. The statement has twelve
     * placeholders, and the last one is the WHERE key.
     */
    private final EntityDeletionOrUpdateAdapter<NotificationGroupModel> __updateAdapterOfNotificationGroupModel;

    public NotificationGroupDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationGroupModel = new EntityInsertionAdapter<NotificationGroupModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `NotificationGroup` (`unique_key`,`package_name`,`title`,`text`,`profile_path`,`sort_key`,`unread_count`,`star`,`mute`,`hide`,`time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationGroupModel value) {
                bindModel(stmt, value);
            }
        };
        this.__insertionAdapterOfNotificationGroupModel_1 = new EntityInsertionAdapter<NotificationGroupModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `NotificationGroup` (`unique_key`,`package_name`,`title`,`text`,`profile_path`,`sort_key`,`unread_count`,`star`,`mute`,`hide`,`time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationGroupModel value) {
                bindModel(stmt, value);
            }
        };
        this.__deletionAdapterOfNotificationGroupModel = new EntityDeletionOrUpdateAdapter<NotificationGroupModel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `NotificationGroup` WHERE `unique_key` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationGroupModel value) {
                // The DELETE has only parameter 1, so the key alone is bound.
                stmt.bindString(1, value.getUniqueKey());
            }
        };
        this.__updateAdapterOfNotificationGroupModel = new EntityDeletionOrUpdateAdapter<NotificationGroupModel>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `NotificationGroup` SET `unique_key` = ?,`package_name` = ?,`title` = ?,`text` = ?,`profile_path` = ?,`sort_key` = ?,`unread_count` = ?,`star` = ?,`mute` = ?,`hide` = ?,`time` = ? WHERE `unique_key` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationGroupModel value) {
                // Fills parameters 1 to 11 with the new values, then parameter 12 takes the same
                // unique_key for the WHERE clause, so the key itself never changes.
                bindModel(stmt, value);
                stmt.bindString(12, value.getUniqueKey());
            }
        };
    }

    /**
     * Shared binder for every insert and update statement. Booleans are stored as 1 or 0 and read
     * back as true for any non-zero value by __entityCursorConverter, so the two methods must keep
     * the same column order.
     */
    private void bindModel(SupportSQLiteStatement stmt, NotificationGroupModel value) {
        stmt.bindString(1, value.getUniqueKey());
        stmt.bindString(2, value.getPackageName());
        stmt.bindString(3, value.getTitle());
        stmt.bindString(4, value.getText());
        stmt.bindString(5, value.getProfilePath());
        stmt.bindString(6, value.getSortKey());
        stmt.bindLong(7, value.getUnreadCount());
        stmt.bindLong(8, value.getStar() ? 1 : 0);
        stmt.bindLong(9, value.getMute() ? 1 : 0);
        stmt.bindLong(10, value.getHide() ? 1 : 0);
        stmt.bindLong(11, value.getTime());
    }

    /**
     * Runs one write statement in a transaction; values are bound as parameters.
     */
    private Completable execute(final String _sql, final Object... args) {
        // The statement is compiled and bound inside the callable, so each subscription compiles
        // it afresh and nothing runs when execute is called.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                // SQLite parameters are 1-based, so the first element of args binds to index 1.
                int _argIndex = 1;
                for (Object _arg : args) {
                    if (_arg instanceof String) {
                        _stmt.bindString(_argIndex, (String) _arg);
                    } else if (_arg instanceof Boolean) {
                        _stmt.bindLong(_argIndex, ((Boolean) _arg) ? 1 : 0);
                    } else {
                        // Anything that is neither a String nor a Boolean is cast to Number. Long
                        // timestamps therefore bind as integers, while any other type, null
                        // included, throws when the Completable runs.
                        _stmt.bindLong(_argIndex, ((Number) _arg).longValue());
                    }
                    _argIndex++;
                }
                // The transaction starts after binding. If executeUpdateDelete throws,
                // setTransactionSuccessful is skipped, so endTransaction rolls the write back and
                // the Completable signals the error.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Runs an adapter call inside one transaction. If body throws, endTransaction rolls back
     * everything body wrote, so a multi-entity insert or delete is all or nothing.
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

    @Override
    public Completable insert(final NotificationGroupModel entity) {
        return transaction(() -> __insertionAdapterOfNotificationGroupModel.insert(entity));
    }

    @Override
    public Completable inserts(final NotificationGroupModel... entities) {
        // Example: inserting three models where the second repeats an existing unique_key aborts
        // on that row and leaves none of the three stored.
        return transaction(() -> __insertionAdapterOfNotificationGroupModel_1.insert(entities));
    }

    @Override
    public Completable delete(final NotificationGroupModel entity) {
        return transaction(() -> __deletionAdapterOfNotificationGroupModel.handle(entity));
    }

    @Override
    public Completable deletes(final NotificationGroupModel... entities) {
        // handleMultiple runs the same DELETE once per model inside the single transaction.
        return transaction(() -> __deletionAdapterOfNotificationGroupModel.handleMultiple(entities));
    }

    @Override
    public Completable update(final NotificationGroupModel entity) {
        return transaction(() -> __updateAdapterOfNotificationGroupModel.handle(entity));
    }

    @Override
    public Completable deletesById(final String... ids) {
        // The IN list gets one placeholder per id, so three ids produce unique_key IN (?,?,?), and
        // execute binds the ids to parameters 1, 2 and 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM NotificationGroup WHERE unique_key IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.length);
        _stringBuilder.append(")");
        // The cast spreads the String array as the varargs instead of passing it as a single
        // argument.
        return execute(_stringBuilder.toString(), (Object[]) ids);
    }

    @Override
    public Completable invalidUnReadCountById(final String id) {
        return execute("UPDATE NotificationGroup SET unread_count = 0 WHERE unique_key == ?", id);
    }

    @Override
    public Completable invalidUnReadCountAll() {
        return execute("UPDATE NotificationGroup SET unread_count = 0");
    }

    @Override
    public Completable sendMessage(final String id, final String text, final long timestamp) {
        // Argument order follows the placeholders: text, then time, then the key. The long
        // timestamp binds through execute's Number branch.
        return execute("UPDATE NotificationGroup SET text = ?, time = ? WHERE unique_key == ?", text, timestamp, id);
    }

    @Override
    public Completable readAll(final String groupKey) {
        // Writes the Notification table, not NotificationGroup, and marks every message whose
        // group_key equals groupKey as read.
        return execute("UPDATE Notification SET read = 1 WHERE group_key == ?", groupKey);
    }

    @Override
    public Completable toggleMute(final String key, final boolean mute) {
        return execute("UPDATE NotificationGroup SET mute = ? WHERE unique_key == ?", mute, key);
    }

    @Override
    public Completable toggleHide(final String key, final boolean hide) {
        return execute("UPDATE NotificationGroup SET hide = ? WHERE unique_key == ?", hide, key);
    }

    @Override
    public Completable toggleStar(final String key, final boolean star) {
        return execute("UPDATE NotificationGroup SET star = ? WHERE unique_key == ?", star, key);
    }

    @Override
    public Completable deleteAll() {
        return execute("DELETE FROM NotificationGroup");
    }

    @Override
    public Observable<List<NotificationGroupModel>> selectAll() {
        // Newest conversation first by time. The Observable emits on subscription and again after
        // every change to NotificationGroup.
        return createListObservable(RoomSQLiteQuery.acquire("SELECT * FROM NotificationGroup ORDER BY time DESC", 0));
    }

    @Override
    public Observable<List<NotificationGroupModel>> selectByHide(final boolean hide) {
        // The flag is bound as 1 or 0 so it compares with the stored integer.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NotificationGroup WHERE hide == ? ORDER BY time DESC", 1);
        _statement.bindLong(1, hide ? 1 : 0);
        return createListObservable(_statement);
    }

    @Override
    public Observable<List<NotificationGroupModel>> selectByMute(final boolean mute) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NotificationGroup WHERE mute == ? ORDER BY time DESC", 1);
        _statement.bindLong(1, mute ? 1 : 0);
        return createListObservable(_statement);
    }

    @Override
    public Single<List<NotificationGroupModel>> singleSelectAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NotificationGroup ORDER BY time DESC", 0);
        // Unlike selectAll, this runs the query once per subscription and does not watch for later
        // changes.
        return Single.fromCallable(new ListCallable(_statement));
    }

    private Observable<List<NotificationGroupModel>> createListObservable(final RoomSQLiteQuery _statement) {
        // Room runs the callable again whenever NotificationGroup is invalidated. Only that table
        // is named, so changes to other tables trigger no new emission.
        return RxRoom.createObservable(__db, new String[]{"NotificationGroup"}, new ListCallable(_statement));
    }

    /**
     * Reads every row of its query into a list. The same RoomSQLiteQuery is reused for every
     * emission, so it is released only when the callable itself is garbage-collected.
     */
    private final class ListCallable implements Callable<List<NotificationGroupModel>> {
        private final RoomSQLiteQuery _statement;

        ListCallable(RoomSQLiteQuery _statement) {
            this._statement = _statement;
        }

        @Override
        public List<NotificationGroupModel> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // getCount sizes the list up front, and an empty result yields an empty list
                // rather than an error.
                final List<NotificationGroupModel> _result = new ArrayList<NotificationGroupModel>(_cursor.getCount());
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
            // Returns the query object to Room's shared pool.
            _statement.release();
        }
    }

    @Override
    public Maybe<NotificationGroupModel> selectById(final String id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NotificationGroup WHERE unique_key == ? LIMIT 1", 1);
        _statement.bindString(1, id);
        return Maybe.fromCallable(new Callable<NotificationGroupModel>() {
            @Override
            public NotificationGroupModel call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // When no row matches, the callable returns null, so the Maybe completes empty
                    // instead of emitting.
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

    @Override
    public Maybe<Boolean> existBySortyKey(final String sortKey) {
        // EXISTS always yields one row holding 0 or 1, so the Maybe emits false when no row has
        // that sort_key rather than completing empty.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM NotificationGroup WHERE sort_key == ?)", 1);
        _statement.bindString(1, sortKey);
        return Maybe.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) != 0 : null;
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
    public Observable<Long> unReadAllCount() {
        // IFNULL turns the NULL that SUM gives for an empty table into 0, so an empty table emits
        // 0 instead of reaching the EmptyResultSetException below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT IFNULL(SUM(unread_count), 0) FROM NotificationGroup", 0);
        return RxRoom.createObservable(__db, new String[]{"NotificationGroup"}, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        return _cursor.getLong(0);
                    }
                    // Reached only when the cursor has no first row or holds a NULL, and the
                    // Observable then terminates with this error.
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
     * Looks each column up by name, so the order of SELECT * does not matter, but a missing column
     * throws IllegalArgumentException. star, mute and hide are true for any non-zero integer.
     */
    private NotificationGroupModel __entityCursorConverter(Cursor _cursor) {
        return new NotificationGroupModel(
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "unique_key")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "package_name")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "text")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "profile_path")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "sort_key")),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "star")) != 0,
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "mute")) != 0,
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "hide")) != 0,
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "time")));
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed because every column maps straight to a String, Long or
        // Boolean.
        return Collections.emptyList();
    }
}
