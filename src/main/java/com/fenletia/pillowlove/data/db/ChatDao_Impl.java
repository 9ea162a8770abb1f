/*
 * Reads and writes rows of the chat table through the RoomDatabase passed to the constructor. The
 * constructor prepares two insert adapters, which differ only in conflict handling (abort for
 * single inserts, replace for lists), and three reusable update or delete statements; bindChat
 * fills the ten columns for both adapters. Every public method runs its work through
 * CoroutinesRoom.execute and resumes the caller's continuation with the result. Writes run inside
 * their own transaction, and queryList reads the messages of one u_id and belong2UserID pair in id
 * order.
 */
package com.fenletia.pillowlove.data.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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

public final class ChatDao_Impl implements ChatDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Chat> __insertionAdapterOfChat;
    private final EntityInsertionAdapter<Chat> __insertionAdapterOfChat_1;
    /**
     * These compiled statements are shared across calls: each method takes one with acquire and
     * gives it back with release in a finally block, so the next caller can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;
    private final SharedSQLiteStatement __preparedStmtOfClearByUID;
    private final SharedSQLiteStatement __preparedStmtOfUpdateMsgState;

    public ChatDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfChat = new EntityInsertionAdapter<Chat>(roomDatabase) {

            public String createQuery() {
                // nullif(?, 0) turns a chatId of 0 into NULL so SQLite assigns a fresh id, while a
                // nonzero id is stored as given. Under OR ABORT, an id that already exists fails
                // the insert with a constraint error.
                return "INSERT OR ABORT INTO `chat` (`id`,`u_id`,`msg_type`,`data`,`time`,`flag`,`new`,`status`,`is_self`,`belong2UserID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, Chat chat) {
                bindChat(supportSQLiteStatement, chat);
            }
        };
        this.__insertionAdapterOfChat_1 = new EntityInsertionAdapter<Chat>(roomDatabase) {

            public String createQuery() {
                // OR REPLACE makes a Chat whose nonzero id already exists overwrite that row
                // instead of failing, while id 0 still gets a new id.
                return "INSERT OR REPLACE INTO `chat` (`id`,`u_id`,`msg_type`,`data`,`time`,`flag`,`new`,`status`,`is_self`,`belong2UserID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, Chat chat) {
                bindChat(supportSQLiteStatement, chat);
            }
        };
        this.__preparedStmtOfClearByUID = new SharedSQLiteStatement(roomDatabase) {

            public String createQuery() {
                return "delete from chat where u_id =? and belong2UserID =?";
            }
        };
        this.__preparedStmtOfUpdateMsgState = new SharedSQLiteStatement(roomDatabase) {

            public String createQuery() {
                return "update chat set status=? where flag=? and belong2UserID =?";
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(roomDatabase) {

            public String createQuery() {
                return "delete from chat where belong2UserID =?";
            }
        };
    }

    /** The columns of one chat row, as both insert adapters bind them. */
    private static void bindChat(SupportSQLiteStatement supportSQLiteStatement, Chat chat) {
        supportSQLiteStatement.bindLong(1, chat.getChatId());
        // Every text column is NOT NULL, so binding null here or in the fields below makes
        // the insert fail.
        if (chat.getUID() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, chat.getUID());
        }
        supportSQLiteStatement.bindLong(3, (long) chat.getMsgType());
        if (chat.getData() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, chat.getData());
        }
        if (chat.getTime() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, chat.getTime());
        }
        if (chat.getFlag() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, chat.getFlag());
        }
        // Booleans are stored as 1 or 0, matching the != 0 test that queryList uses to read them
        // back.
        supportSQLiteStatement.bindLong(7, chat.getNewMessage() ? 1 : 0);
        supportSQLiteStatement.bindLong(8, (long) chat.getStatus());
        supportSQLiteStatement.bindLong(9, chat.isSelf() ? 1 : 0);
        if (chat.getBelong2UserID() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, chat.getBelong2UserID());
        }
    }

    @Override // com.fenletia.pillowlove.data.db.ChatDao
    public Object insert(final Chat chat, Continuation<? super Long> continuation) {
        // The true flag tells Room this is a write, so the callable runs on its transaction
        // executor; the explicit transaction below commits only if the insert returns normally.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {

            public Long call() throws Exception {
                ChatDao_Impl.this.__db.beginTransaction();
                try {
                    // insertAndReturnId yields the new row id; for a chatId of 0 that is the id
                    // SQLite just assigned, for example 8 when the largest id ever used was 7.
                    Long id = Long.valueOf(ChatDao_Impl.this.__insertionAdapterOfChat.insertAndReturnId(chat));
                    ChatDao_Impl.this.__db.setTransactionSuccessful();
                    return id;
                } finally {
                    ChatDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.fenletia.pillowlove.data.db.ChatDao
    public Object insertList(final List<Chat> chat, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            public Unit call() throws Exception {
                ChatDao_Impl.this.__db.beginTransaction();
                try {
                    // The whole list goes in one transaction, so a failure partway through rolls
                    // back every row this call already wrote; an empty list commits with no rows
                    // changed.
                    ChatDao_Impl.this.__insertionAdapterOfChat_1.insert(chat);
                    ChatDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChatDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // com.fenletia.pillowlove.data.db.ChatDao
    public Object clearByUID(final String uID, final String belong2UserID, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            public Unit call() throws Exception {
                // Arguments are bound before the transaction starts, and the finally block
                // releases the statement even if the delete throws.
                SupportSQLiteStatement acquire = ChatDao_Impl.this.__preparedStmtOfClearByUID.acquire();
                // A null uID binds NULL, and u_id = NULL is never true in SQL, so nothing is
                // deleted.
                if (uID == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, uID);
                }
                if (belong2UserID == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, belong2UserID);
                }
                ChatDao_Impl.this.__db.beginTransaction();
                try {
                    // Removes the messages of one u_id under one belong2UserID; rows with the same
                    // u_id under other belong2UserID values stay.
                    acquire.executeUpdateDelete();
                    ChatDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChatDao_Impl.this.__db.endTransaction();
                    ChatDao_Impl.this.__preparedStmtOfClearByUID.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // com.fenletia.pillowlove.data.db.ChatDao
    public Object updateMsgState(final String flag, final int status, final String belong2UserID, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = ChatDao_Impl.this.__preparedStmtOfUpdateMsgState.acquire();
                acquire.bindLong(1, (long) status);
                if (flag == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, flag);
                }
                if (belong2UserID == null) {
                    acquire.bindNull(3);
                } else {
                    acquire.bindString(3, belong2UserID);
                }
                ChatDao_Impl.this.__db.beginTransaction();
                try {
                    // Sets status on every row that has this flag and belong2UserID, for example
                    // status 2 on all rows flagged "a" for that owner; if no row matches, zero
                    // rows change and no error is raised.
                    acquire.executeUpdateDelete();
                    ChatDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChatDao_Impl.this.__db.endTransaction();
                    ChatDao_Impl.this.__preparedStmtOfUpdateMsgState.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // com.fenletia.pillowlove.data.db.ChatDao
    public Object clear(final String belong2UserID, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = ChatDao_Impl.this.__preparedStmtOfClear.acquire();
                if (belong2UserID == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, belong2UserID);
                }
                ChatDao_Impl.this.__db.beginTransaction();
                try {
                    // Deletes every message of this belong2UserID whatever its u_id; rows of other
                    // belong2UserID values are untouched.
                    acquire.executeUpdateDelete();
                    ChatDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ChatDao_Impl.this.__db.endTransaction();
                    ChatDao_Impl.this.__preparedStmtOfClear.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // com.fenletia.pillowlove.data.db.ChatDao
    public Object queryList(String uID, final String belong2UserID, Continuation<? super List<Chat>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from chat where u_id = ? and belong2UserID =? order by id asc", 2);
        // Null arguments bind NULL, which never equals a column value, so a null uID or
        // belong2UserID yields an empty list.
        if (uID == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, uID);
        }
        if (belong2UserID == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, belong2UserID);
        }
        // false marks a plain read, so no transaction is opened around the query.
        return CoroutinesRoom.execute(this.__db, false, new Callable<List<Chat>>() {

            public List<Chat> call() throws Exception {
                Cursor query = DBUtil.query(ChatDao_Impl.this.__db, acquire, false, null);
                try {
                    // Columns are looked up by name because the query uses select *; a missing
                    // column throws instead of reading the wrong index.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "u_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "msg_type");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "data");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "time");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "flag");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "new");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "is_self");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "belong2UserID");
                    // getCount presizes the list, and order by id asc returns messages in the
                    // order their ids were assigned.
                    ArrayList<Chat> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        long chatId = query.getLong(columnIndexOrThrow);
                        String uid = query.getString(columnIndexOrThrow2);
                        int msgType = query.getInt(columnIndexOrThrow3);
                        String data = query.getString(columnIndexOrThrow4);
                        String time = query.getString(columnIndexOrThrow5);
                        String flag = query.getString(columnIndexOrThrow6);
                        boolean newMessage = query.getInt(columnIndexOrThrow7) != 0;
                        int status = query.getInt(columnIndexOrThrow8);
                        boolean isSelf = query.getInt(columnIndexOrThrow9) != 0;
                        // Values reach the Chat constructor in table column order, id first and
                        // belong2UserID last.
                        arrayList.add(new Chat(chatId, uid, msgType, data, time, flag, newMessage, status, isSelf, query.getString(columnIndexOrThrow10)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed and the query released even when reading a row throws.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
