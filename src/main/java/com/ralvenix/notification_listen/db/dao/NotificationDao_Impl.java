package com.ralvenix.notification_listen.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralvenix.notification_listen.db.model.NotificationModel;
import com.ralvenix.notification_listen.type.ReceiveType;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of NotificationDao (written in the generated form of room-runtime 2.3
 * with room-rxjava2 2.0).
 */
public final class NotificationDao_Impl implements NotificationDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<NotificationModel> __insertionAdapterOfNotificationModel;

    private final NotificationModel.Companion.TypeConverter __typeConverter = new NotificationModel.Companion.TypeConverter();

    private final EntityDeletionOrUpdateAdapter<NotificationModel> __deletionAdapterOfNotificationModel;

    private final EntityDeletionOrUpdateAdapter<NotificationModel> __updateAdapterOfNotificationModel;

    private final SharedSQLiteStatement __preparedStmtOfDeletesByGroupKey;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public NotificationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationModel = new EntityInsertionAdapter<NotificationModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `Notification` (`id`,`type`,`group_key`,`package_name`,`title`,`text`,`sort_key`,`read`,`send`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationModel value) {
                bindModel(stmt, value);
            }
        };
        this.__deletionAdapterOfNotificationModel = new EntityDeletionOrUpdateAdapter<NotificationModel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Notification` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationModel value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfNotificationModel = new EntityDeletionOrUpdateAdapter<NotificationModel>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Notification` SET `id` = ?,`type` = ?,`group_key` = ?,`package_name` = ?,`title` = ?,`text` = ?,`sort_key` = ?,`read` = ?,`send` = ?,`time` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NotificationModel value) {
                bindModel(stmt, value);
                stmt.bindLong(11, value.getId());
            }
        };
        this.__preparedStmtOfDeletesByGroupKey = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Notification WHERE group_key == ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM Notification";
            }
        };
    }

    private void bindModel(SupportSQLiteStatement stmt, NotificationModel value) {
        stmt.bindLong(1, value.getId());
        final Object _tmp = __typeConverter.convertToDatabaseValue(value.getType());
        if (_tmp == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindLong(2, ((Number) _tmp).longValue());
        }
        stmt.bindString(3, value.getGroupKey());
        stmt.bindString(4, value.getPackageName());
        stmt.bindString(5, value.getTitle());
        stmt.bindString(6, value.getText());
        stmt.bindString(7, value.getSortKey());
        stmt.bindLong(8, value.getRead() ? 1 : 0);
        stmt.bindLong(9, value.getSend() ? 1 : 0);
        stmt.bindLong(10, value.getTime());
    }

    @Override
    public Completable insert(final NotificationModel entity) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfNotificationModel.insert(entity);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable inserts(final NotificationModel... entities) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfNotificationModel.insert(entities);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable delete(final NotificationModel entity) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfNotificationModel.handle(entity);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deletes(final NotificationModel... entities) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfNotificationModel.handleMultiple(entities);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable update(final NotificationModel entity) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfNotificationModel.handle(entity);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deletesByGroupKey(final String groupKey) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeletesByGroupKey.acquire();
                _stmt.bindString(1, groupKey);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeletesByGroupKey.release(_stmt);
                }
            }
        });
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        });
    }

    @Override
    public Completable deletesById(final Long... ids) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM Notification WHERE id IN (");
                StringUtil.appendPlaceholders(_stringBuilder, ids.length);
                _stringBuilder.append(")");
                final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
                int _argIndex = 1;
                for (Long _item : ids) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item);
                    }
                    _argIndex++;
                }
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

    @Override
    public Observable<List<NotificationModel>> selectAll() {
        final String _sql = "SELECT * FROM Notification";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return createListObservable(_statement);
    }

    @Override
    public Observable<List<NotificationModel>> selectGroupKey(final String groupKey, final long offset, final long limit) {
        final String _sql = "SELECT * FROM Notification WHERE group_key == ? ORDER BY time DESC LIMIT ? OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        _statement.bindString(1, groupKey);
        _statement.bindLong(2, limit);
        _statement.bindLong(3, offset);
        return createListObservable(_statement);
    }

    private Observable<List<NotificationModel>> createListObservable(final RoomSQLiteQuery _statement) {
        return RxRoom.createObservable(__db, new String[]{"Notification"}, new Callable<List<NotificationModel>>() {
            @Override
            public List<NotificationModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<NotificationModel> _result = new ArrayList<NotificationModel>(_cursor.getCount());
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
    public Maybe<NotificationModel> selectById(final Long id) {
        return selectById(id.longValue());
    }

    @Override
    public Maybe<NotificationModel> selectById(final long id) {
        final String _sql = "SELECT * FROM Notification WHERE id == ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        return Maybe.fromCallable(new Callable<NotificationModel>() {
            @Override
            public NotificationModel call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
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
        final String _sql = "SELECT EXISTS(SELECT 1 FROM Notification WHERE sort_key == ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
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
    public boolean existByContent(final String groupKey, final String text, final long time) {
        final String _sql = "SELECT EXISTS(SELECT 1 FROM Notification WHERE group_key == ? AND text == ? AND time == ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        _statement.bindString(1, groupKey);
        _statement.bindString(2, text);
        _statement.bindLong(3, time);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private NotificationModel __entityCursorConverter(Cursor _cursor) {
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final Long _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getLong(_cursorIndexOfType);
        final ReceiveType _type = __typeConverter.convertToEntityProperty(_tmpType);
        return new NotificationModel(
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                _type,
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "group_key")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "package_name")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "title")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "text")),
                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "sort_key")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "read")) != 0,
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "send")) != 0,
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "time")));
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
