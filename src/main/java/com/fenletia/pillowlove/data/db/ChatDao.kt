/*
 * Declares suspend Room queries over the chat table; each one filters by belong2UserID, read from
 * CommonInfo.UID at call time unless passed, so it touches only that account's messages.
 */
package com.fenletia.pillowlove.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenletia.pillowlove.data.CommonInfo

@Dao
interface ChatDao {

    /**
     * No ORDER BY, so row order is not guaranteed.
     */
    @Query("select * from chat where uID = :uID and belong2UserID = :belong2UserID")
    suspend fun queryList(
        uID: String, belong2UserID:
        String = CommonInfo.UID
    ): List<Chat>

    @Insert
    suspend fun insert(chat: Chat): Long

    /**
     * REPLACE overwrites any row whose chatId already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(chat: List<Chat>)

    /**
     * Every row sharing this flag for the user gets the new status.
     */
    @Query("update chat set status = :status where flag = :flag and belong2UserID = :belong2UserID")
    suspend fun updateMsgState(flag: String, status: Int, belong2UserID: String = CommonInfo.UID)

    //删除当前登录用户的本地聊天消息数据
    @Query("delete from chat where belong2UserID = :belong2UserID")
    suspend fun clear(belong2UserID: String = CommonInfo.UID)

    @Query("delete from chat where uID = :uID and belong2UserID = :belong2UserID")
    suspend fun clearByUID(uID: String, belong2UserID: String = CommonInfo.UID)

}
