/*
 * Holds pairing state for one screen: a uid defaulting to 0, the other user's info as observable
 * data, and room info.
 */
package com.fenletia.pillowlove.ui.pair

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenletia.pillowlove.bean.OtherUserInfo
import com.fenletia.pillowlove.ui.call.RoomInfoBean

class PairContentViewModel : ViewModel() {
    var uid: Int = 0
    val otherUserInfo = MutableLiveData<OtherUserInfo>()
    var roomInfo: RoomInfoBean = RoomInfoBean()
}
