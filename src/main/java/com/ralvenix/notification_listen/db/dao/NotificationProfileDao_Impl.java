/*
 * Builds reactive lists of notification profiles, each pairing one NotificationGroup row with
 * every Notification row whose group_key matches it. selectAll and selectBySize run a join query
 * that returns group rows ordered by their newest notification. Each walks the cursor once to
 * collect group keys into a map of empty lists, then calls fetchNotificationModels, which fills
 * those lists from a second IN query. It then rewinds the cursor and walks it again to build one
 * NotificationProfileModel per row. RxRoom re-runs the whole sequence whenever either table is
 * invalidated, and the db field and the shared type converter are the only state kept between
 * runs.
 */
package com.ralvenix.notification_listen.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.ralvenix.notification_listen.db.model.NotificationGroupModel;
import com.ralvenix.notification_listen.db.model.NotificationModel;
import com.ralvenix.notification_listen.db.model.NotificationProfileModel;
import com.ralvenix.notification_listen.type.ReceiveType;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Holds no cached results: every emission of either Observable reads both tables again, so callers
 * always see the rows as of the latest invalidation.
 */
public final class NotificationProfileDao_Impl implements NotificationProfileDao {
    /**
     * Every query here runs against this database, and RxRoom uses it to watch the two table names
     * for invalidation.
     */
    private final RoomDatabase db;
    
    /**
     * Used only in fetchNotificationModels to turn the nullable Long stored in the type column
     * into a ReceiveType; the one instance is shared by every query and every emission.
     */
    private final NotificationModel.Companion.TypeConverter typeConverter = new NotificationModel.Companion.TypeConverter();
    
    public NotificationProfileDao_Impl(final RoomDatabase db) 
    {
        this.db = db;
    }
    
    @NonNull()
    @Override()
    public Observable<List<NotificationProfileModel>> selectAll() 
    {
            // One profile per group, the group with the newest notification first.
            final String _sql = "SELECT NotificationGroup.* FROM NotificationGroup INNER JOIN Notification ON Notification.group_key = NotificationGroup.unique_key GROUP BY NotificationGroup.unique_key ORDER BY MAX(Notification.time) DESC";
            // The statement is acquired once per call of selectAll and reused by every re-run of
            // the Callable, so it is not released after each query.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
                    // Only changes to the tables named here trigger a new emission, so a table
                    // added to the query must also be added to this array, or its changes would
                    // leave the list stale.
                    return RxRoom.createObservable(this.db, new String[]{"Notification","NotificationGroup"}, new Callable<List<NotificationProfileModel>>() {
            @Override
            public void finalize() {
                    _statement.release();
                }
    
            @Override()
            @NonNull()
            public List<NotificationProfileModel> call() throws Exception 
            {
                    // The true flag lets Room copy the cursor, which matters here because the rows
                    // are walked twice, once to collect keys and once to build results.
                    final Cursor _cursor = DBUtil.query(NotificationProfileDao_Impl.this.db, _statement, true, null);
                    try {
                            // getColumnIndexOrThrow throws if a column is absent, so renaming a
                            // NotificationGroup column breaks this mapping at query time rather
                            // than silently yielding nulls.
                            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                            final int _cursorIndexOfSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_key");
                            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                            final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_key");
                            final int _cursorIndexOfPackageName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                            final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                            final int _cursorIndexOfText_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                            final int _cursorIndexOfProfilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_path");
                            final int _cursorIndexOfSortKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_key");
                            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
                            final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
                            final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "mute");
                            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
                            final int _cursorIndexOfTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                            // Maps each group unique_key to the list that will hold its
                            // notifications; an ArrayMap is used because fetchNotificationModels
                            // indexes it by position when it splits large key sets into chunks.
                            final ArrayMap<String, ArrayList<NotificationModel>> _collectionTypeConverter = new ArrayMap<String, ArrayList<NotificationModel>>();
                            // First pass only gathers distinct non-null keys; rows with keys a, b,
                            // a would give {a: [], b: []}, so a duplicate shares one list and a
                            // null key gets none.
                            while (_cursor.moveToNext()) {
                                if (!(_cursor.isNull(_cursorIndexOfUniqueKey) )) {
                                    final String _item = _cursor.getString(_cursorIndexOfUniqueKey);
                                    if (_collectionTypeConverter.get(_item) == null) {
                                        _collectionTypeConverter.put(_item, new ArrayList<NotificationModel>());
                                    }
                                }
                            }
                            // Rewinds to before the first row so the next loop's moveToNext starts
                            // at row 0; without this the second pass would see no rows and return
                            // an empty list.
                            _cursor.moveToPosition(-1);
                            // Must run before the second pass, because the lists placed in the
                            // profiles below are the same objects this call fills.
                            NotificationProfileDao_Impl.this.fetchNotificationModels(_collectionTypeConverter);
                            // Sized to the row count, which is also the number of profiles
                            // returned, one per group row.
                            final List<NotificationProfileModel> _result = new ArrayList<NotificationProfileModel>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final NotificationProfileModel _item_1;
                                final NotificationGroupModel _tmpModel;
                                // A group model is built when any column in the row is non-null;
                                // only a row whose every column is null yields a null group model.
                                if (! (_cursor.isNull(_cursorIndexOfPackageName) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfSortKey) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfUniqueKey) && _cursor.isNull(_cursorIndexOfPackageName_1) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfText_1) && _cursor.isNull(_cursorIndexOfProfilePath) && _cursor.isNull(_cursorIndexOfSortKey_1) && _cursor.isNull(_cursorIndexOfUnreadCount) && _cursor.isNull(_cursorIndexOfStar) && _cursor.isNull(_cursorIndexOfMute) && _cursor.isNull(_cursorIndexOfHide) && _cursor.isNull(_cursorIndexOfTime_1))) {
                                    final String _tmpPackageName;
                                    if (_cursor.isNull(_cursorIndexOfPackageName)) {
                                        _tmpPackageName = null;
                                    } else {
                                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                                    }
                                    final String _tmpTitle;
                                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                                        _tmpTitle = null;
                                    } else {
                                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                    }
                                    final String _tmpText;
                                    if (_cursor.isNull(_cursorIndexOfText)) {
                                        _tmpText = null;
                                    } else {
                                        _tmpText = _cursor.getString(_cursorIndexOfText);
                                    }
                                    final String _tmpSortKey;
                                    if (_cursor.isNull(_cursorIndexOfSortKey)) {
                                        _tmpSortKey = null;
                                    } else {
                                        _tmpSortKey = _cursor.getString(_cursorIndexOfSortKey);
                                    }
                                    final long _tmpTime;
                                    _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                                    final String _tmpUniqueKey;
                                    if (_cursor.isNull(_cursorIndexOfUniqueKey)) {
                                        _tmpUniqueKey = null;
                                    } else {
                                        _tmpUniqueKey = _cursor.getString(_cursorIndexOfUniqueKey);
                                    }
                                    if (!_cursor.isNull(_cursorIndexOfPackageName_1)) {
                                        _cursor.getString(_cursorIndexOfPackageName_1);
                                    }
                                    if (!_cursor.isNull(_cursorIndexOfTitle_1)) {
                                        _cursor.getString(_cursorIndexOfTitle_1);
                                    }
                                    if (!_cursor.isNull(_cursorIndexOfText_1)) {
                                        _cursor.getString(_cursorIndexOfText_1);
                                    }
                                    final String _tmpProfilePath;
                                    if (_cursor.isNull(_cursorIndexOfProfilePath)) {
                                        _tmpProfilePath = null;
                                    } else {
                                        _tmpProfilePath = _cursor.getString(_cursorIndexOfProfilePath);
                                    }
                                    if (!_cursor.isNull(_cursorIndexOfSortKey_1)) {
                                        _cursor.getString(_cursorIndexOfSortKey_1);
                                    }
                                    final long _tmpUnreadCount;
                                    _tmpUnreadCount = _cursor.getLong(_cursorIndexOfUnreadCount);
                                    final boolean _tmpStar;
                                    final int _tmp;
                                    // Any nonzero integer counts as true, so stored values 1 or 2
                                    // both give star = true and only 0 gives false.
                                    _tmp = _cursor.getInt(_cursorIndexOfStar);
                                    _tmpStar = _tmp != 0;
                                    final boolean _tmpMute;
                                    final int _tmp_1;
                                    _tmp_1 = _cursor.getInt(_cursorIndexOfMute);
                                    _tmpMute = _tmp_1 != 0;
                                    final boolean _tmpHide;
                                    final int _tmp_2;
                                    _tmp_2 = _cursor.getInt(_cursorIndexOfHide);
                                    _tmpHide = _tmp_2 != 0;
                                    _cursor.getLong(_cursorIndexOfTime_1);
                                    // Arguments are passed in a different order than the columns
                                    // are read: unique key first, profile path before sort key,
                                    // and time last.
                                    _tmpModel = new NotificationGroupModel(_tmpUniqueKey,_tmpPackageName,_tmpTitle,_tmpText,_tmpProfilePath,_tmpSortKey,_tmpUnreadCount,_tmpStar,_tmpMute,_tmpHide,_tmpTime);
                                }  else  {
                                    _tmpModel = null;
                                }
                                ArrayList<NotificationModel> _tmpModel_1;
                                // The list is fetched by the same key used in the first pass, so a
                                // profile shares its list object with the map filled by
                                // fetchNotificationModels.
                                if (!(_cursor.isNull(_cursorIndexOfUniqueKey) )) {
                                    final String _key = _cursor.getString(_cursorIndexOfUniqueKey);
                                    _tmpModel_1 = _collectionTypeConverter.get(_key);
                                }  else  {
                                    _tmpModel_1 = null;
                                }
                                // Rows with a null key, or a key with no list, get a fresh empty
                                // list, so a profile's model list is never null.
                                if (_tmpModel_1 == null) {
                                    _tmpModel_1 = new ArrayList<NotificationModel>();
                                }
                                _item_1 = new NotificationProfileModel();
                                _item_1.setGroupModel(_tmpModel);
                                _item_1.setModel(_tmpModel_1);
                                _result.add(_item_1);
                            }
                            // Order follows the SQL ORDER BY, newest group first;
                            // fetchNotificationModels does not change the order of profiles.
                            return _result;
                        } finally {
                            // Closed even when mapping throws; the statement itself is kept for
                            // the next re-run and released only in finalize.
                            _cursor.close();
                        }
                    }
            });
    }
    
    @NonNull()
    @Override()
    public Observable<List<NotificationProfileModel>> selectBySize(final long limit) 
    {
                // Same query as selectAll, with the group count capped by the bound limit. In SQLite
                // a negative LIMIT means no cap, and 0 returns no rows. With 0 rows, the key map
                // stays empty and no second query runs.
                final String _sql = "SELECT NotificationGroup.* FROM NotificationGroup INNER JOIN Notification ON Notification.group_key = NotificationGroup.unique_key GROUP BY NotificationGroup.unique_key ORDER BY MAX(Notification.time) DESC LIMIT ?";
            // One bind slot is reserved for the single placeholder in the LIMIT clause.
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
                    int _argIndex = 1;
                    // The limit is bound once, here, so every re-run triggered by a table change
                    // reuses the same value; a different size needs a new call.
                    _statement.bindLong(_argIndex, limit);
                    return RxRoom.createObservable(this.db, new String[]{"Notification","NotificationGroup"}, new Callable<List<NotificationProfileModel>>() {
            @Override
            public void finalize() {
                    _statement.release();
                }
    
            @Override()
            @NonNull()
            public List<NotificationProfileModel> call() throws Exception 
            {
                    // The flag permits a copied cursor because, as in selectAll, the cursor is
                    // read in two passes.
                    final Cursor _cursor = DBUtil.query(NotificationProfileDao_Impl.this.db, _statement, true, null);
                    try {
                            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                            final int _cursorIndexOfSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_key");
                            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                            final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_key");
                            final int _cursorIndexOfPackageName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                            final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                            final int _cursorIndexOfText_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                            final int _cursorIndexOfProfilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_path");
                            final int _cursorIndexOfSortKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_key");
                            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
                            final int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
                            final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "mute");
                            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
                            final int _cursorIndexOfTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                            // Keys from this first pass are the only ones whose notifications get
                            // loaded, so the limit also caps how many groups are queried in
                            // fetchNotificationModels.
                            final ArrayMap<String, ArrayList<NotificationModel>> _collectionTypeConverter = new ArrayMap<String, ArrayList<NotificationModel>>();
                            while (_cursor.moveToNext()) {
                                if (!(_cursor.isNull(_cursorIndexOfUniqueKey) )) {
                                    final String _item = _cursor.getString(_cursorIndexOfUniqueKey);
                                    if (_collectionTypeConverter.get(_item) == null) {
                                        _collectionTypeConverter.put(_item, new ArrayList<NotificationModel>());
                                    }
                                }
                            }
                            // Without this rewind the building loop below would start past the
                            // last row.
                            _cursor.moveToPosition(-1);
                            // Fills the map's lists in place before any profile is built from
                            // them.
                            NotificationProfileDao_Impl.this.fetchNotificationModels(_collectionTypeConverter);
                            final List<NotificationProfileModel> _result = new ArrayList<NotificationProfileModel>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final NotificationProfileModel _item_1;
                                final NotificationGroupModel _tmpModel;
                                if (! (_cursor.isNull(_cursorIndexOfPackageName) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfSortKey) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfUniqueKey) && _cursor.isNull(_cursorIndexOfPackageName_1) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfText_1) && _cursor.isNull(_cursorIndexOfProfilePath) && _cursor.isNull(_cursorIndexOfSortKey_1) && _cursor.isNull(_cursorIndexOfUnreadCount) && _cursor.isNull(_cursorIndexOfStar) && _cursor.isNull(_cursorIndexOfMute) && _cursor.isNull(_cursorIndexOfHide) && _cursor.isNull(_cursorIndexOfTime_1))) {
                                    final String _tmpPackageName;
                                    if (_cursor.isNull(_cursorIndexOfPackageName)) {
                                        _tmpPackageName = null;
                                    } else {
                                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                                    }
                                    final String _tmpTitle;
                                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                                        _tmpTitle = null;
                                    } else {
                                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                    }
                                    final String _tmpText;
                                    if (_cursor.isNull(_cursorIndexOfText)) {
                                        _tmpText = null;
                                    } else {
                                        _tmpText = _cursor.getString(_cursorIndexOfText);
                                    }
                                    final String _tmpSortKey;
                                    if (_cursor.isNull(_cursorIndexOfSortKey)) {
                                        _tmpSortKey = null;
                                    } else {
                                        _tmpSortKey = _cursor.getString(_cursorIndexOfSortKey);
                                    }
                                    final long _tmpTime;
                                    _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                                    final String _tmpUniqueKey;
                                    if (_cursor.isNull(_cursorIndexOfUniqueKey)) {
                                        _tmpUniqueKey = null;
                                    } else {
                                        _tmpUniqueKey = _cursor.getString(_cursorIndexOfUniqueKey);
                                    }
                                    if (!_cursor.isNull(_cursorIndexOfPackageName_1)) {
                                        _cursor.getString(_cursorIndexOfPackageName_1);
                                    }
                                    if (!_cursor.isNull(_cursorIndexOfTitle_1)) {
                                        _cursor.getString(_cursorIndexOfTitle_1);
                                    }
                                    if (!_cursor.isNull(_cursorIndexOfText_1)) {
                                        _cursor.getString(_cursorIndexOfText_1);
                                    }
                                    final String _tmpProfilePath;
                                    if (_cursor.isNull(_cursorIndexOfProfilePath)) {
                                        _tmpProfilePath = null;
                                    } else {
                                        _tmpProfilePath = _cursor.getString(_cursorIndexOfProfilePath);
                                    }
                                    if (!_cursor.isNull(_cursorIndexOfSortKey_1)) {
                                        _cursor.getString(_cursorIndexOfSortKey_1);
                                    }
                                    final long _tmpUnreadCount;
                                    _tmpUnreadCount = _cursor.getLong(_cursorIndexOfUnreadCount);
                                    final boolean _tmpStar;
                                    final int _tmp;
                                    _tmp = _cursor.getInt(_cursorIndexOfStar);
                                    _tmpStar = _tmp != 0;
                                    final boolean _tmpMute;
                                    final int _tmp_1;
                                    _tmp_1 = _cursor.getInt(_cursorIndexOfMute);
                                    _tmpMute = _tmp_1 != 0;
                                    final boolean _tmpHide;
                                    final int _tmp_2;
                                    _tmp_2 = _cursor.getInt(_cursorIndexOfHide);
                                    _tmpHide = _tmp_2 != 0;
                                    _cursor.getLong(_cursorIndexOfTime_1);
                                    // Same constructor order as in selectAll: unique key first and
                                    // time last.
                                    _tmpModel = new NotificationGroupModel(_tmpUniqueKey,_tmpPackageName,_tmpTitle,_tmpText,_tmpProfilePath,_tmpSortKey,_tmpUnreadCount,_tmpStar,_tmpMute,_tmpHide,_tmpTime);
                                }  else  {
                                    _tmpModel = null;
                                }
                                ArrayList<NotificationModel> _tmpModel_1;
                                // Rows with a null unique_key fall through to the empty list below
                                // rather than sharing one.
                                if (!(_cursor.isNull(_cursorIndexOfUniqueKey) )) {
                                    final String _key = _cursor.getString(_cursorIndexOfUniqueKey);
                                    _tmpModel_1 = _collectionTypeConverter.get(_key);
                                }  else  {
                                    _tmpModel_1 = null;
                                }
                                if (_tmpModel_1 == null) {
                                    _tmpModel_1 = new ArrayList<NotificationModel>();
                                }
                                _item_1 = new NotificationProfileModel();
                                _item_1.setGroupModel(_tmpModel);
                                _item_1.setModel(_tmpModel_1);
                                _result.add(_item_1);
                            }
                            // At most limit profiles, newest group first, when the limit is zero
                            // or positive.
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }
            });
    }
    
    /**
     * Appends matching Notification rows to the lists already stored in the map and returns
     * nothing; callers read the results through the same list objects they put in.
     */
    private void fetchNotificationModels(final ArrayMap<String, ArrayList<NotificationModel>> _map) 
    {
        final Set<String> __mapKeySet = _map.keySet();
        // An empty key set returns before any SQL is built, which avoids producing a query with an
        // empty IN list.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Query in chunks so the number of bound parameters stays within SQLite's limit
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT ) {
            // Each chunk map holds references to the caller's lists, so rows added during the
            // recursive calls land in the original lists; with the limit of 999, 2100 keys run as
            // chunks of 999, 999 and 102.
            final ArrayMap<String, ArrayList<NotificationModel>> _tmpInnerMap = new ArrayMap<String, ArrayList<NotificationModel>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    fetchNotificationModels(_tmpInnerMap);
                    // Clearing removes only the references held by the chunk map; the lists
                    // already filled stay in the caller's map.
                    _tmpInnerMap.clear();
                    _tmpIndex = 0;
                }
            }
            // Queries the final partial chunk, which holds fewer keys than the limit.
            if (_tmpIndex > 0) {
                fetchNotificationModels(_tmpInnerMap);
            }
            // Returns so the oversized map is never sent as a single query with too many bound
            // parameters.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Every Notification column is listed so the cursor can be mapped fully into
        // NotificationModel below.
        _stringBuilder.append("SELECT `id`,`type`,`group_key`,`package_name`,`title`,`text`,`sort_key`,`read`,`send`,`time` FROM `Notification` WHERE `group_key` IN (");
        final int _inputSize = __mapKeySet.size();
        // Adds one placeholder per key, so three keys give IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Bind count equals the placeholder count; a mismatch would leave placeholders unbound or
        // try to bind past the end.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in key-set order, filling placeholders from 1 upward; a null key is bound
        // as NULL, which never matches in an SQL IN list.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // No copy is requested because this cursor is read in a single pass.
        final Cursor _cursor = DBUtil.query(NotificationProfileDao_Impl.this.db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "group_key");
            // If the result has no group_key column, rows cannot be matched to lists, so every
            // list is left as it was.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "group_key");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfSortKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_key");
            final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
            final int _cursorIndexOfSend = CursorUtil.getColumnIndexOrThrow(_cursor, "send");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            while(_cursor.moveToNext()) {
                // A row with a null group_key cannot belong to any list and is skipped.
                if (_cursor.isNull(_itemKeyIndex)) {
                    continue;
                }
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                // Rows are attached only to keys present in this map; in a chunked call that is
                // the current chunk's keys.
                final ArrayList<NotificationModel> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final ReceiveType _tmpType;
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfType);
                    }
                    // The Long read here, possibly null, is handed to the converter, which decides
                    // the ReceiveType for a null type column.
                    _tmpType = typeConverter.convertToEntityProperty(_tmp);
                    final String _tmpGroupKey;
                    if (_cursor.isNull(_cursorIndexOfGroupKey)) {
                        _tmpGroupKey = null;
                    } else {
                        _tmpGroupKey = _cursor.getString(_cursorIndexOfGroupKey);
                    }
                    final String _tmpPackageName;
                    if (_cursor.isNull(_cursorIndexOfPackageName)) {
                        _tmpPackageName = null;
                    } else {
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpText;
                    if (_cursor.isNull(_cursorIndexOfText)) {
                        _tmpText = null;
                    } else {
                        _tmpText = _cursor.getString(_cursorIndexOfText);
                    }
                    final String _tmpSortKey;
                    if (_cursor.isNull(_cursorIndexOfSortKey)) {
                        _tmpSortKey = null;
                    } else {
                        _tmpSortKey = _cursor.getString(_cursorIndexOfSortKey);
                    }
                    final boolean _tmpRead;
                    final int _tmp_1;
                    // Stored integers map to booleans as nonzero means true, for both read and
                    // send.
                    _tmp_1 = _cursor.getInt(_cursorIndexOfRead);
                    _tmpRead = _tmp_1 != 0;
                    final boolean _tmpSend;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfSend);
                    _tmpSend = _tmp_2 != 0;
                    final long _tmpTime;
                    _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                    // Argument order matches the SELECT list above: id, type, group_key,
                    // package_name, title, text, sort_key, read, send, time.
                    final NotificationModel _item_1 = new NotificationModel(_tmpId,_tmpType,_tmpGroupKey,_tmpPackageName,_tmpTitle,_tmpText,_tmpSortKey,_tmpRead,_tmpSend,_tmpTime);
                    // Rows are appended in cursor order; the query has no ORDER BY, so the order
                    // of notifications within a group's list is not fixed by this SQL.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // The cursor is closed on every path, including the early return when group_key is
            // missing.
            _cursor.close();
        }
    }
    
    @NonNull()
    public static java.util.List<java.lang.Class<?>> getRequiredConverters() 
    {
            return Collections.emptyList();
    }
}
