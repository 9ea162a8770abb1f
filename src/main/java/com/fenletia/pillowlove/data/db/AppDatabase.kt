/*
 * Keeps one lazily built Room database per process for the user, chat and chat_user_info tables,
 * reached through getInstance and then its DAO accessors. The instance field is shared by all
 * callers and guarded by double-checked locking.
 */
package com.fenletia.pillowlove.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.fenletia.pillowlove.KApplication

/**
 * 数据库
 */
@Database(entities = [User::class, Chat::class, ChatUserInfo::class], version = 6, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun chatDao(): ChatDao
    abstract fun chatUserInfoDao(): ChatUserInfoDao

    companion object {
        private const val DATABASE_NAME = "app_db"

        @Volatile
        private var instance: AppDatabase? = null

        /**
         * The context defaults to the application, so callers may omit it; the outer check skips
         * locking once built, and the inner one inside synchronized stops two threads that both
         * saw null from building two databases.
         */
        fun getInstance(context: Context = KApplication.getInstance()): AppDatabase {
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): AppDatabase {
            // Created but not registered; schema changes fall back to a destructive migration
            val MIGRATION_5_6 = object : Migration(5, 6) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE 'user' ADD COLUMN 'vipLevel' INTEGER  DEFAULT 0")
                    database.execSQL("ALTER TABLE 'chat_user_info' ADD COLUMN 'vipLevel' INTEGER  DEFAULT 0")
                }
            }
            // DATABASE_NAME names the SQLite file on disk.
            return Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                    .build()
        }
    }
}
