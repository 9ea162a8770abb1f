/*
 * Wraps the call-room HTTP endpoints with suppressed server messages. getRoomInfo asks for a room
 * for a user id and passes the parsed RoomInfoBean on. The start, heartbeat, stop and refuse calls
 * then post that room id. Start and heartbeat run only when user info is loaded and sex is 1. Both
 * keep process-wide collections keyed by room id to hold back repeated requests.
 */
package com.fenletia.pillowlove.ui.call

import com.fenletia.pillowlove.data.http.http
import com.fenletia.pillowlove.data.http.netGson
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.utils.TimeUtil
import java.io.Serializable

data class RoomInfoBean(var id: Int = 0, var token: String = "")

/**
 * One minute in milliseconds. The heartbeat gate accepts a call 3 s early (57 000 ms), so a timer
 * running at this interval is not dropped by small delays.
 */
const val communicationHeartbeatInterval = 60L * 1000


data class CommunicationHeartBean(
    val bonjour: Bonjour,
    val dynamics: Bonjour,
    val user: CommunicationHeartUserInfo,
    val follow: Int,
    val hot: Int = 0,       // the room's heart value, raised by each heartbeat
    val amount: Int = 0,    // the caller's coins left
):Serializable

data class CommunicationHeartUserInfo(
    val age: Int,
    val avatar: String,
    val nickname: String,
    val sex: Int,
):Serializable

/**
 * afterFailed defaults to a no-op. afterGet receives only the data part of the response, parsed
 * into RoomInfoBean.
 */
fun getRoomInfo(uID: Int, afterFailed: (String) -> Unit = {}, afterGet: (roomInfoBean: RoomInfoBean) -> Unit) {
    http { 
        url = "v1/sendCommunication"
        params["uid"] = uID.toString()
        IS_SHOW_MSG = false
        onSuccessJustDataPart { 
            val bean: RoomInfoBean = netGson.fromJson(it, RoomInfoBean::class.java)
            afterGet(bean)
        }
        onFail { _, msg -> 
            afterFailed(msg)
        }
    }
}
/**
 * Room ids whose start request has finished. Later calls for those rooms return without sending.
 */
private val startSet = hashSetOf<Int>()
fun startCommunication(roomID: Int, isAudio: Boolean) {
    UserInfoLiveData.getInstance().value?.apply {
        if (sex == 1) {
            if (startSet.contains(roomID)) {
                return
            }
            http {
                url = "v1/startCommunication"
                params["id"] = roomID.toString()
                // Type 1 means audio and 2 means video, the same encoding the heartbeat uses.
                params["type"] = if (isAudio) 1.toString() else 2.toString()
                IS_SHOW_MSG = false
                onFinish {
                    startSet.add(roomID)
                }
                onSuccessWithMsg { _, _ -> }
                onFail { _, _ -> }
            }
        }
    }
}
/**
 * Time of the last heartbeat sent for each room, in epoch milliseconds.
 */
private val heartbeatTimeCache = hashMapOf<Int, Long>()
fun communicationHeartbeat(roomID: Int, isAudio: Boolean, afterData: (CommunicationHeartBean) -> Unit = {}) {
    UserInfoLiveData.getInstance().value?.apply {
        if (sex == 1) {
            val lastTime = heartbeatTimeCache[roomID] ?: 0L
            // Example: last sent at 100 000 and now at 150 000 gives 50 000 < 57 000, so it
            // returns. At 157 000 it sends. An unseen room reads 0 and sends at once.
            if (TimeUtil.currentDate().time - lastTime < (communicationHeartbeatInterval - 3000)) {
                return
            }
            // The time is recorded before the request goes out, so the next send for this room
            // waits a full interval whatever the result.
            heartbeatTimeCache[roomID] = TimeUtil.currentDate().time
            http {
                url = "v1/communicationHeartbeat"
                params["id"] = roomID.toString()
                params["type"] = if (isAudio) 1.toString() else 2.toString()
                IS_SHOW_MSG = false
                onFinish {
                }
                onSuccessJustDataPart { 
                    val bean: CommunicationHeartBean = netGson.fromJson(it, CommunicationHeartBean::class.java)
                    afterData(bean)
                }
                onFail { _, _ -> }
            }    
        }
    }
}

/**
 * Unlike start and heartbeat, stop and refuse are sent for any user, and their results are
 * ignored.
 */
fun stopCommunication(roomID: Int) {
    http {
        url = "v1/endCommunication"
        params["id"] = roomID.toString()
        IS_SHOW_MSG = false
        onSuccessWithMsg { _, _ -> }
        onFail { _, _ -> }
    }
}

fun refuseCommunication(roomID: Int) {
    http {
        url = "v1/refuseCommunication"
        params["id"] = roomID.toString()
        IS_SHOW_MSG = false
        onSuccessWithMsg { _, _ -> }
        onFail { _, _ -> }
    }
}
