/*
 * Defines the SQLite schema behind AppDatabase and hands out its two DAOs. createOpenHelper builds
 * an open helper whose delegate creates the chat and chat_user_info tables at version 1. On each
 * open the delegate checks that the tables on disk match the expected columns, keys and indexes,
 * and it forwards create, open and destructive-migration events to registered callbacks. The
 * invalidation tracker watches both tables, clearAllTables empties them in one transaction, and
 * chatDao and chatUserInfoDao each lazily build one DAO bound to this database.
 */
package com.fenletia.pillowlove.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Both DAO fields start null and are filled at most once by their accessors below; volatile
     * lets the unlocked first check see an instance that another thread published.
     */
    private volatile ChatDao _chatDao;
    private volatile ChatUserInfoDao _chatUserInfoDao;

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // RoomOpenHelper uses the version number 1 and the two hash strings passed to it to
        // decide, on open, whether to create, validate or migrate the file; the delegate's methods
        // are the steps it calls.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {

            // Runs only for a database with no tables yet. Because the chat id column uses
            // AUTOINCREMENT, SQLite gives each new row an id larger than any id used before, even
            // after deletes.
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `chat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `u_id` TEXT NOT NULL, `msg_type` INTEGER NOT NULL, `data` TEXT NOT NULL, `time` TEXT NOT NULL, `flag` TEXT NOT NULL, `new` INTEGER NOT NULL, `status` INTEGER NOT NULL, `is_self` INTEGER NOT NULL, `belong2UserID` TEXT NOT NULL)");
                // Any index added here must also be added to the expected set in onValidateSchema,
                // or the open check reports a mismatch.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_u_id` ON `chat` (`u_id`)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_time` ON `chat` (`time`)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_belong2UserID` ON `chat` (`belong2UserID`)");
                // The composite key lets one uid have one row per belong2UserID value; a second
                // row with the same pair violates the key.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `chat_user_info` (`uid` TEXT NOT NULL, `nick` TEXT NOT NULL, `sex` INTEGER NOT NULL, `image` TEXT NOT NULL, `isPayThresholdOrder` INTEGER NOT NULL, `vip` TEXT NOT NULL, `auth` INTEGER NOT NULL, `isDiamondVip` INTEGER NOT NULL, `lastTime` TEXT NOT NULL, `lastMsgType` INTEGER NOT NULL, `lastMessageContent` TEXT NOT NULL, `newCount` INTEGER NOT NULL, `userType` INTEGER NOT NULL, `belong2UserID` TEXT NOT NULL, PRIMARY KEY(`uid`, `belong2UserID`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema's identity hash in Room's bookkeeping table; on later opens
                // RoomOpenHelper compares the stored value with the hash passed below, so the two
                // strings must stay equal.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ba565a242e1d691b1b04f33d094c149')");
            }

            // Used when the helper destroys old data instead of migrating it: both tables are
            // dropped first, then each registered callback receives onDestructiveMigration.
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `chat`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `chat_user_info`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            protected void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            // mDatabase is set and the invalidation tracker initialised before user callbacks run,
            // so a callback that queries or observes tables on open already has a working
            // database.
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                AppDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                AppDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // Builds the expected shape of each table and compares it with TableInfo.read from the
            // file. chat is checked first, and the method returns on the first mismatch; a false
            // result carries an Expected/Found message so the open helper refuses the database
            // instead of querying a different layout.
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(10);
                // The fourth argument is the column's position in the primary key, with 0 meaning
                // the column is not part of it. Only id here is a key; chat_user_info is keyed by
                // uid and belong2UserID.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("u_id", new TableInfo.Column("u_id", "TEXT", true, 0, null, 1));
                hashMap.put("msg_type", new TableInfo.Column("msg_type", "INTEGER", true, 0, null, 1));
                hashMap.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                hashMap.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
                hashMap.put("flag", new TableInfo.Column("flag", "TEXT", true, 0, null, 1));
                hashMap.put("new", new TableInfo.Column("new", "INTEGER", true, 0, null, 1));
                hashMap.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                hashMap.put("is_self", new TableInfo.Column("is_self", "INTEGER", true, 0, null, 1));
                hashMap.put("belong2UserID", new TableInfo.Column("belong2UserID", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(3);
                hashSet2.add(new TableInfo.Index("index_chat_u_id", false, Arrays.asList("u_id")));
                hashSet2.add(new TableInfo.Index("index_chat_time", false, Arrays.asList("time")));
                hashSet2.add(new TableInfo.Index("index_chat_belong2UserID", false, Arrays.asList("belong2UserID")));
                TableInfo tableInfo = new TableInfo("chat", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "chat");
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "chat(com.fenletia.pillowlove.data.db.Chat).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(14);
                hashMap2.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
                hashMap2.put("nick", new TableInfo.Column("nick", "TEXT", true, 0, null, 1));
                hashMap2.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0, null, 1));
                hashMap2.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                hashMap2.put("isPayThresholdOrder", new TableInfo.Column("isPayThresholdOrder", "INTEGER", true, 0, null, 1));
                hashMap2.put("vip", new TableInfo.Column("vip", "TEXT", true, 0, null, 1));
                hashMap2.put("auth", new TableInfo.Column("auth", "INTEGER", true, 0, null, 1));
                hashMap2.put("isDiamondVip", new TableInfo.Column("isDiamondVip", "INTEGER", true, 0, null, 1));
                hashMap2.put("lastTime", new TableInfo.Column("lastTime", "TEXT", true, 0, null, 1));
                hashMap2.put("lastMsgType", new TableInfo.Column("lastMsgType", "INTEGER", true, 0, null, 1));
                hashMap2.put("lastMessageContent", new TableInfo.Column("lastMessageContent", "TEXT", true, 0, null, 1));
                hashMap2.put("newCount", new TableInfo.Column("newCount", "INTEGER", true, 0, null, 1));
                hashMap2.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0, null, 1));
                // uid is key position 1 and belong2UserID position 2, following PRIMARY KEY(uid,
                // belong2UserID); swapped positions would not match the table on disk.
                hashMap2.put("belong2UserID", new TableInfo.Column("belong2UserID", "TEXT", true, 2, null, 1));
                TableInfo tableInfo2 = new TableInfo("chat_user_info", hashMap2, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "chat_user_info");
                // This line is reached only after chat has already matched, so true means both
                // tables passed.
                if (tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "chat_user_info(com.fenletia.pillowlove.data.db.ChatUserInfo).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
            }

            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }
        }, "9ba565a242e1d691b1b04f33d094c149", "938024d42530f1eb1c6b07abe67d34b4")).build());
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views; writes to chat or
        // chat_user_info mark those tables changed, and observers then rerun their queries.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "chat", "chat_user_info");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Rejects a call on the main thread, since the deletes and VACUUM below do file work.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction: if either throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back, so neither table loses rows.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `chat`");
            writableDatabase.execSQL("DELETE FROM `chat_user_info`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full checkpoint writes the write-ahead log back into the main file before the
            // space freed by the deletes is reclaimed.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open on this connection, for example when clearAllTables was
            // called inside another transaction.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // com.fenletia.pillowlove.data.db.AppDatabase
    public ChatUserInfoDao chatUserInfoDao() {
        ChatUserInfoDao chatUserInfoDao;
        // This fast path takes no lock once the DAO exists. The second null check inside
        // synchronized ensures that two racing threads create only one ChatUserInfoDao_Impl.
        if (this._chatUserInfoDao != null) {
            return this._chatUserInfoDao;
        }
        synchronized (this) {
            if (this._chatUserInfoDao == null) {
                this._chatUserInfoDao = new ChatUserInfoDao_Impl(this);
            }
            chatUserInfoDao = this._chatUserInfoDao;
        }
        return chatUserInfoDao;
    }

    @Override // com.fenletia.pillowlove.data.db.AppDatabase
    public ChatDao chatDao() {
        // Uses the same double-checked lazy creation as chatUserInfoDao, here for ChatDao_Impl.
        ChatDao chatDao;
        if (this._chatDao != null) {
            return this._chatDao;
        }
        synchronized (this) {
            if (this._chatDao == null) {
                this._chatDao = new ChatDao_Impl(this);
            }
            chatDao = this._chatDao;
        }
        return chatDao;
    }
}
