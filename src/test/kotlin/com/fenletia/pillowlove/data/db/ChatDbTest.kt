/*
 * Exercises the chat message and conversation DAOs of AppDatabase on an in-memory database. It
 * switches CommonInfo.UID between accounts to check that reads, counts, state updates and deletes
 * touch only the rows of the logged-in account, unless an account is passed explicitly. Each test
 * builds its own database, which is closed after it.
 */
package com.fenletia.pillowlove.data.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.fenletia.pillowlove.data.CommonInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat tables through AppDatabase and its DAOs: rows kept per logged-in account. */
@RunWith(RobolectricTestRunner::class)
class ChatDbTest {
    /**
     * Allows queries on the test thread, which Robolectric runs as the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val chats = db.chatDao()
    private val infos = db.chatUserInfoDao()

    @After
    fun close() = db.close()

    private fun chat(uid: String, text: String, flag: String) = Chat(UID = uid, msgType = 1, data = text, time = "2024-05-01 10:00:00", flag = flag)

    @Test
    fun messagesAreReadAndMarkedForTheLoggedInAccountOnly() = runBlocking {
        CommonInfo.UID = "1"
        chats.insert(chat("7", "a", "f1"))
        chats.insertList(listOf(chat("7", "b", "f2"), chat("8", "c", "f3")))
        // Rows are stamped with the account that is logged in when they are written. Under account
        // 2, the f1 row of account 2 is the only row updateMsgState reaches, as the status 1 read
        // back for account 2 later shows.
        CommonInfo.UID = "2"
        chats.insert(chat("7", "other account", "f1"))
        chats.updateMsgState("f1", 1)

        CommonInfo.UID = "1"
        assertEquals(listOf("a" to 0, "b" to 0), chats.queryList("7").map { it.data to it.status })
        chats.updateMsgState("f1", 2)
        assertEquals(listOf(2, 0), chats.queryList("7").map { it.status })
        // A list holding a stored row replaces that row, as declared, and saves the rest.
        chats.insertList(listOf(chats.queryList("8").single().copy(data = "c again"), chat("8", "d", "f4")))
        assertEquals(listOf("c again", "d"), chats.queryList("8").map { it.data })
        // clearByUID removes only account 1's rows with peer 7. Account 2's row with peer 7
        // survives, and is read by passing its account to queryList.
        chats.clearByUID("7")
        assertEquals(listOf("c again", "d"), chats.queryList("8").map { it.data } + chats.queryList("7").map { it.data })
        assertEquals(listOf(1), chats.queryList("7", "2").map { it.status })
        chats.clear()
        assertEquals(0, chats.queryList("8").size + chats.queryList("7", "1").size)
        assertEquals(1, chats.queryList("7", "2").size)
    }

    @Test
    fun conversationsAreKeyedByPeerAndAccount() = runBlocking {
        CommonInfo.UID = "1"
        infos.insert(ChatUserInfo(uID = "7", nick = "old", lastTime = "2024-05-01 09:00:00", newCount = 2))
        infos.insert(ChatUserInfo(uID = "7", nick = "new", lastTime = "2024-05-01 09:00:00", newCount = 3)) // replaces
        infos.insert(ChatUserInfo(uID = "8", lastTime = "2024-05-01 11:00:00", newCount = 1))
        infos.insert(ChatUserInfo(uID = "-1", lastTime = "2024-05-01 10:00:00", newCount = 1)) // service, not yet type 5
        infos.insert(ChatUserInfo(uID = "7", nick = "someone else's", newCount = 9, belong2UserID = "2"))

        assertEquals(listOf("8", "-1", "7"), infos.queryChatList().map { it.uID }) // newest first
        assertEquals("new", infos.get("7")!!.nick)
        // The count adds newCount over account 1's rows: 3 from the replaced peer 7, 1 from peer 8
        // and 1 from -1 make 5. Account 2's 9 is left out.
        assertEquals(5, infos.queryNewMessageCount())
        assertNull(infos.selectCustomerServer())
        infos.update(infos.get("-1")!!.copy(userType = 5))
        assertEquals("-1", infos.selectCustomerServer()!!.uID)
        assertNull(infos.selectCustomerServer(loginUserID = "2"))

        infos.clearByUID("7")
        assertEquals(listOf("8", "-1"), infos.queryChatList().map { it.uID })
        // Account 2's row was untouched by clearing peer 7 under account 1, so its 9 still counts.
        assertEquals(9, infos.queryNewMessageCount("2"))
        infos.clearByLoginUser()
        assertEquals(0, infos.queryNewMessageCount())
        assertEquals(1, infos.queryChatList("2").size)
        infos.clear()
        assertEquals(0, infos.queryChatList("2").size)
    }
}
