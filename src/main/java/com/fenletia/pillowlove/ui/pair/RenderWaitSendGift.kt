/*
 * Starts AtyPairSendGift with the other user's id; does nothing while that info is null.
 */
package com.fenletia.pillowlove.ui.pair

import android.view.View

import com.fenletia.pillowlove.ui.gift.AtyPairSendGift

fun FgtPairCall.renderWaitSendGift(view: View) {
    pairContentViewModel.otherUserInfo.value?.let {
        AtyPairSendGift.start(requireActivity(), it.id) // otherUId
    }
}
