/*
 * Persists and reads chat-list rows through Room. The constructor builds one insert adapter, one
 * update adapter and three reusable delete statements, and each DAO method either wraps one of
 * them in a transaction or builds a one-off query. Suspending methods hand a Callable to
 * CoroutinesRoom.execute, which suspends the caller until Room's executor has run it; writes pass
 * true and reads pass false. Queries are bound by the query helper, turned into ChatUserInfo
 * objects by read, and released in read's finally block, so every query built by query must end in
 * read or be released by hand, as queryNewMessageCount does. queryNewMessageCount alone blocks the
 * calling thread.
 */
package com.fenletia.pillowlove.data.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the chat_user_info table, from the queries in ChatUserInfoDao. Rows are keyed by
 * uID and belong2UserID; every query but clear is scoped to one logged-in account.
 */
public final class ChatUserInfoDao_Impl implements ChatUserInfoDao {
    /**
     * The database that every adapter and statement below is bound to; it also opens and closes
     * each transaction.
     */
    private final RoomDatabase __db;
    /**
     * Writes all 14 columns with INSERT OR REPLACE, so a row that conflicts with the table's key
     * is overwritten instead of failing the insert.
     */
    private final EntityInsertionAdapter<ChatUserInfo> __insertionAdapterOfChatUserInfo;
    /**
     * UPDATE OR REPLACE lets the new values overwrite any other row they would conflict with,
     * instead of aborting the update.
     */
    private final EntityDeletionOrUpdateAdapter<ChatUserInfo> __updateAdapterOfChatUserInfo;
    /**
     * These three statements are compiled once and reused: acquire hands out the cached statement
     * when it is free, so execute must release it after each run.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearByUID;
    private final SharedSQLiteStatement __preparedStmtOfClearByLoginUser;
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public ChatUserInfoDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfChatUserInfo = new EntityInsertionAdapter<ChatUserInfo>(roomDatabase) {

            public String createQuery() {
                // The column order here fixes bind indexes 1 to 14 below and the constructor order
                // in read; a new column has to be added in all three places.
                return "INSERT OR REPLACE INTO `chat_user_info` (`uid`,`nick`,`sex`,`image`,`isPayThresholdOrder`,`vip`,`auth`,`isDiamondVip`,`lastTime`,`lastMsgType`,`lastMessageContent`,`newCount`,`userType`,`belong2UserID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, ChatUserInfo value) {
                // Nullable strings bind SQL NULL explicitly, while int fields such as sex go
                // straight through bindLong.
                if (value.getUID() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUID());
                }
                if (value.getNick() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getNick());
                }
                statement.bindLong(3, (long) value.getSex());
                if (value.getImage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getImage());
                }
                // isPayThresholdOrder and isDiamondVip are stored as integers, not booleans, and
                // read back with getInt.
                statement.bindLong(5, (long) value.isPayThresholdOrder());
                if (value.getVip() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getVip());
                }
                statement.bindLong(7, (long) value.getAuth());
                statement.bindLong(8, (long) value.isDiamondVip());
                if (value.getLastTime() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getLastTime());
                }
                statement.bindLong(10, (long) value.getLastMsgType());
                if (value.getLastMessageContent() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getLastMessageContent());
                }
                statement.bindLong(12, (long) value.getNewCount());
                statement.bindLong(13, (long) value.getUserType());
                if (value.getBelong2UserID() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getBelong2UserID());
                }
            }
        };
        this.__updateAdapterOfChatUserInfo = new EntityDeletionOrUpdateAdapter<ChatUserInfo>(roomDatabase) {

            public String createQuery() {
                // SET and WHERE both take uid and belong2UserID from the same object, so update
                // can never change a row's key. An object whose key is not in the table updates
                // nothing.
                return "UPDATE OR REPLACE `chat_user_info` SET `uid` = ?,`nick` = ?,`sex` = ?,`image` = ?,`isPayThresholdOrder` = ?,`vip` = ?,`auth` = ?,`isDiamondVip` = ?,`lastTime` = ?,`lastMsgType` = ?,`lastMessageContent` = ?,`newCount` = ?,`userType` = ?,`belong2UserID` = ? WHERE `uid` = ? AND `belong2UserID` = ?";
            }

            public void bind(SupportSQLiteStatement statement, ChatUserInfo value) {
                if (value.getUID() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUID());
                }
                if (value.getNick() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getNick());
                }
                statement.bindLong(3, (long) value.getSex());
                if (value.getImage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getImage());
                }
                statement.bindLong(5, (long) value.isPayThresholdOrder());
                if (value.getVip() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getVip());
                }
                statement.bindLong(7, (long) value.getAuth());
                statement.bindLong(8, (long) value.isDiamondVip());
                if (value.getLastTime() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getLastTime());
                }
                statement.bindLong(10, (long) value.getLastMsgType());
                if (value.getLastMessageContent() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getLastMessageContent());
                }
                statement.bindLong(12, (long) value.getNewCount());
                statement.bindLong(13, (long) value.getUserType());
                if (value.getBelong2UserID() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getBelong2UserID());
                }
                // The key of the row to update: uID and belong2UserID, after the 14 new values.
                if (value.getUID() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getUID());
                }
                if (value.getBelong2UserID() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getBelong2UserID());
                }
            }
        };
        this.__preparedStmtOfClearByUID = new SharedSQLiteStatement(roomDatabase) {

            public String createQuery() {
                // uID binds to the first placeholder and loginUserID to the second, the order in
                // which clearByUID passes them to execute.
                return "delete from chat_user_info where uID =? AND belong2UserID=?";
            }
        };
        this.__preparedStmtOfClearByLoginUser = new SharedSQLiteStatement(roomDatabase) {

            public String createQuery() {
                return "delete from chat_user_info where belong2UserID=?";
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(roomDatabase) {

            public String createQuery() {
                // No WHERE clause, so this removes the rows of every account.
                return "delete from chat_user_info";
            }
        };
    }

    @Override // com.fenletia.pillowlove.data.db.ChatUserInfoDao
    public Object insert(final ChatUserInfo chatUserInfo, Continuation<? super Long> continuation) {
        // insertAndReturnId gives the SQLite rowid of the inserted row.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {

            public Long call() throws Exception {
                // setTransactionSuccessful runs only if the insert returned; an exception skips
                // it, so endTransaction in finally rolls the insert back.
                ChatUserInfoDao_Impl.this.__db.beginTransaction();
                try {
                    Long id = Long.valueOf(ChatUserInfoDao_Impl.this.__insertionAdapterOfChatUserInfo.insertAndReturnId(chatUserInfo));
                    ChatUserInfoDao_Impl.this.__db.setTransactionSuccessful();
                    return id;
                } finally {
                    ChatUserInfoDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.fenletia.pillowlove.data.db.ChatUserInfoDao
    public Object update(final ChatUserInfo chatUserInfo, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {

            public Integer call() throws Exception {
                ChatUserInfoDao_Impl.this.__db.beginTransaction();
                try {
                    // The number of rows changed: 0 when no row has this uID and belong2UserID.
                    int count = ChatUserInfoDao_Impl.this.__updateAdapterOfChatUserInfo.handle(chatUserInfo);
                    ChatUserInfoDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(count);
                } finally {
                    ChatUserInfoDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.fenletia.pillowlove.data.db.ChatUserInfoDao
    public Object updateList(final List<ChatUserInfo> chatUserInfo, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            public Unit call() throws Exception {
                ChatUserInfoDao_Impl.this.__db.beginTransaction();
                try {
                    // handleMultiple updates each object of the list in turn inside this one
                    // transaction. Its row count is dropped, and an empty list changes nothing.
                    ChatUserInfoDao_Impl.this.__updateAdapterOfChatUserInfo.handleMultiple(chatUserInfo);
                    ChatUserInfoDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChatUserInfoDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.fenletia.pillowlove.data.db.ChatUserInfoDao
    public Object clearByUID(final String uID, final String loginUserID, Continuation<? super Unit> continuation) {
        // The arguments go to execute in placeholder order, so uID binds to index 1 and
        // loginUserID to index 2.
        return execute(this.__preparedStmtOfClearByUID, continuation, uID, loginUserID);
    }

    @Override // com.fenletia.pillowlove.data.db.ChatUserInfoDao
    public Object clearByLoginUser(final String loginUserID, Continuation<? super Unit> continuation) {
        return execute(this.__preparedStmtOfClearByLoginUser, continuation, loginUserID);
    }

    @Override // com.fenletia.pillowlove.data.db.ChatUserInfoDao
    public Object clear(Continuation<? super Unit> continuation) {
        // No arguments: the varargs array is empty, so execute binds nothing.
        return execute(this.__preparedStmtOfClear, continuation);
    }

    /** Binds the arguments in order, runs the shared statement in a transaction and releases it. */
    private Object execute(final SharedSQLiteStatement statement, Continuation<? super Unit> continuation, final String... args) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            public Unit call() throws Exception {
                // Binding happens before beginTransaction. The statement is released in finally,
                // after endTransaction, so it goes back to its shared slot even when the delete
                // throws.
                SupportSQLiteStatement acquire = statement.acquire();
                for (int i = 0; i < args.length; i++) {
                    if (args[i] == null) {
                        acquire.bindNull(i + 1);
                    } else {
                        acquire.bindString(i + 1, args[i]);
                    }
                }
                ChatUserInfoDao_Impl.this.__db.beginTransaction();
                try {
                    // The returned count of deleted rows is dropped; deleting no rows is not an
                    // error.
                    acquire.executeUpdateDelete();
                    ChatUserInfoDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChatUserInfoDao_Impl.this.__db.endTransaction();
                    statement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // com.fenletia.pillowlove.data.db.ChatUserInfoDao
    public Object queryChatList(final String loginUserID, Continuation<? super List<ChatUserInfo>> continuation) {
        // The query is built on the caller's thread before execute; read releases it when the
        // Callable runs.
        final RoomSQLiteQuery acquire = query("SELECT * FROM chat_user_info WHERE belong2UserID=? ORDER BY lastTime DESC", loginUserID);
        // false: a plain read, not wrapped in a transaction.
        return CoroutinesRoom.execute(this.__db, false, new Callable<List<ChatUserInfo>>() {

            public List<ChatUserInfo> call() throws Exception {
                // Integer.MAX_VALUE keeps every matching row. lastTime is a string, so DESC sorts
                // by text: rows come newest first only while the stored strings compare in time
                // order, such as when they all share one fixed-width format.
                return read(acquire, Integer.MAX_VALUE);
            }
        }, continuation);
    }

    @Override // com.fenletia.pillowlove.data.db.ChatUserInfoDao
    public Object selectCustomerServer(final String serviceUID, final String loginUserID, Continuation<? super ChatUserInfo> continuation) {
        // The WHERE also requires userType 5, so a stored row with the same uID but any other
        // userType yields null.
        return queryOne(query("SELECT * FROM chat_user_info WHERE userType = 5 AND uID=? AND belong2UserID=? LIMIT 1", serviceUID, loginUserID), continuation);
    }

    @Override // com.fenletia.pillowlove.data.db.ChatUserInfoDao
    public Object get(final String uID, final String loginUserID, Continuation<? super ChatUserInfo> continuation) {
        // The result is null when this account has no row for uID. LIMIT 1 and read's max of 1
        // both cap it at one row.
        return queryOne(query("SELECT * FROM chat_user_info WHERE uID = ? AND belong2UserID=? LIMIT 1", uID, loginUserID), continuation);
    }

    @Override // com.fenletia.pillowlove.data.db.ChatUserInfoDao
    public int queryNewMessageCount(final String loginUserID) {
        // Not suspend: runs on the calling thread. sum() over no rows is NULL, read as 0.
        RoomSQLiteQuery acquire = query("select sum(newCount) from chat_user_info where belong2UserID=?", loginUserID);
        // Room's check against a blocking read made from a coroutine that carries a suspending
        // transaction's context on a thread outside that transaction; in that case it throws
        // instead of querying.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, acquire, false, null);
        try {
            // An aggregate without GROUP BY yields exactly one row, so the 0 branch is only a
            // guard for a cursor with no row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // The cursor is closed before the query goes back to Room's pool.
            cursor.close();
            acquire.release();
        }
    }

    private static RoomSQLiteQuery query(String sql, String... args) {
        // acquire draws a query sized for args.length bindings from Room's pool, and the caller
        // owns it until release. SQL parameters are 1-based, so args[0] binds to index 1; get, for
        // example, binds uID to 1 and loginUserID to 2.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                acquire.bindNull(i + 1);
            } else {
                acquire.bindString(i + 1, args[i]);
            }
        }
        return acquire;
    }

    private Object queryOne(final RoomSQLiteQuery acquire, Continuation<? super ChatUserInfo> continuation) {
        return CoroutinesRoom.execute(this.__db, false, new Callable<ChatUserInfo>() {

            public ChatUserInfo call() throws Exception {
                List<ChatUserInfo> list = read(acquire, 1);
                // read stops after one row, so an empty list means no match and the result is
                // null.
                return list.isEmpty() ? null : list.get(0);
            }
        }, continuation);
    }

    /** Reads up to max rows of the query, then closes the cursor and releases the query. */
    private List<ChatUserInfo> read(RoomSQLiteQuery acquire, int max) {
        Cursor cursor = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Each index is looked up by name once per cursor. getColumnIndexOrThrow fails the
            // whole read if a column is missing.
            int indexUID = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int indexNick = CursorUtil.getColumnIndexOrThrow(cursor, "nick");
            int indexSex = CursorUtil.getColumnIndexOrThrow(cursor, "sex");
            int indexImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int indexIsPayThresholdOrder = CursorUtil.getColumnIndexOrThrow(cursor, "isPayThresholdOrder");
            int indexVip = CursorUtil.getColumnIndexOrThrow(cursor, "vip");
            int indexAuth = CursorUtil.getColumnIndexOrThrow(cursor, "auth");
            int indexIsDiamondVip = CursorUtil.getColumnIndexOrThrow(cursor, "isDiamondVip");
            int indexLastTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastTime");
            int indexLastMsgType = CursorUtil.getColumnIndexOrThrow(cursor, "lastMsgType");
            int indexLastMessageContent = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessageContent");
            int indexNewCount = CursorUtil.getColumnIndexOrThrow(cursor, "newCount");
            int indexUserType = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
            int indexBelong2UserID = CursorUtil.getColumnIndexOrThrow(cursor, "belong2UserID");
            // The capacity is the smaller of the row count and max: for queryOne, a cursor of 0
            // rows gives 0 and any larger cursor gives 1.
            ArrayList<ChatUserInfo> list = new ArrayList<>(Math.min(cursor.getCount(), max));
            // The size check comes first, so with max 1 the loop stops after one row without
            // moving the cursor again.
            while (list.size() < max && cursor.moveToNext()) {
                // The arguments follow the insert's column order. getInt on a NULL column gives 0
                // and getString gives null.
                list.add(new ChatUserInfo(cursor.getString(indexUID), cursor.getString(indexNick), cursor.getInt(indexSex), cursor.getString(indexImage), cursor.getInt(indexIsPayThresholdOrder), cursor.getString(indexVip), cursor.getInt(indexAuth), cursor.getInt(indexIsDiamondVip), cursor.getString(indexLastTime), cursor.getInt(indexLastMsgType), cursor.getString(indexLastMessageContent), cursor.getInt(indexNewCount), cursor.getInt(indexUserType), cursor.getString(indexBelong2UserID)));
            }
            return list;
        } finally {
            // This runs on success and on error, so every path through read returns its query to
            // the pool; the caller must not touch the query after read.
            cursor.close();
            acquire.release();
        }
    }
}
