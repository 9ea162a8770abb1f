/*
 * Room DAO for the chat-list table. Most queries filter by belong2UserID, whose default,
 * CommonInfo.UID, is read at each call, so results follow whichever user is logged in then.
 */
package com.fenletia.pillowlove.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.fenletia.pillowlove.data.CommonInfo

@Dao
interface ChatUserInfoDao {

    /**
     * REPLACE overwrites any row with the same uID and belong2UserID pair. The returned Long is
     * the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(chatUserInfo: ChatUserInfo): Long

    /**
     * lastTime is a String column, so rows are sorted by text order, not by numeric time.
     */
    @Query("SELECT * FROM chat_user_info WHERE belong2UserID=:loginUserID ORDER BY lastTime DESC")
    suspend fun queryChatList(loginUserID: String = CommonInfo.UID): List<ChatUserInfo>

    /**
     * Matches only when the row also has userType 5, so a row with uID "-1" and any other userType
     * is not returned.
     */
    @Query("SELECT * FROM chat_user_info WHERE userType = 5 AND uID=:serviceUID AND belong2UserID=:loginUserID LIMIT 1")
    suspend fun selectCustomerServer(serviceUID: String = ChatUserInfo.ServiceChatUID, loginUserID: String = CommonInfo.UID): ChatUserInfo?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(chatUserInfo: ChatUserInfo): Int

    /**
     * Rows are matched by their composite primary key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateList(chatUserInfo: List<ChatUserInfo>)

    @Query("SELECT * FROM chat_user_info WHERE uID = :uID AND belong2UserID=:loginUserID LIMIT 1")
    suspend fun get(uID: String, loginUserID: String = CommonInfo.UID): ChatUserInfo?

    @Query("delete from chat_user_info where uID =:uID AND belong2UserID=:loginUserID")
    suspend fun clearByUID(uID: String, loginUserID: String = CommonInfo.UID)

    /**
     * Deletes only the current user's rows, while clear below deletes rows for every user.
     */
    @Query("delete from chat_user_info where belong2UserID=:loginUserID")
    suspend fun clearByLoginUser(loginUserID: String = CommonInfo.UID)

    @Query("delete from chat_user_info")
    suspend fun clear()

    /**
     * Not a suspend function, so it runs a blocking query on the calling thread.
     */
    @Query("select sum(newCount) from chat_user_info where belong2UserID=:loginUserID")
    fun queryNewMessageCount(loginUserID: String = CommonInfo.UID): Int
}
