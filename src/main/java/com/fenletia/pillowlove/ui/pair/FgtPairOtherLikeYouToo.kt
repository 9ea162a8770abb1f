/*
 * Shows a screen for when the other user also likes the current user: it styles the decorative
 * circles, places both avatars and opens a chat with the other user carrying whatever text was
 * typed. The other user's id, nick and avatar are fragment arguments, so they must be set through
 * newInstance before lazyInit reads them. The current user's data comes from the shared
 * UserInfoLiveData.
 */
package com.fenletia.pillowlove.ui.pair

import androidx.lifecycle.Observer
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.data.liveData.UserInfoLiveData
import com.fenletia.pillowlove.databinding.FgtPairOtherLikeYouTooBinding
import com.fenletia.pillowlove.ui.base.BaseBindingFragment
import com.fenletia.pillowlove.ui.message.chat.AtyChat
import com.fenletia.pillowlove.utils.circleHeaderLoad
import com.fenletia.pillowlove.utils.roundShape
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.delegate.fragmentArgument

class FgtPairOtherLikeYouToo : BaseBindingFragment<FgtPairOtherLikeYouTooBinding>() {

    /**
     * Kept as a String but converted with toInt when the chat opens, so a non-numeric id throws
     * there.
     */
    private var uID by fragmentArgument<String>()
    private var nick by fragmentArgument<String>()
    /**
     * The other user's avatar, shown in one header and also passed on to the chat.
     */
    private var image by fragmentArgument<String>()

    override fun lazyInit() {
        super.lazyInit()
        addStatusBarTopPadding(binding.tvTitle)
        binding.apply {

            vMan.background = roundShape(26f, "#9398E9")
            vBg2.background = roundShape(127f, "#26ffffff")
            vBg1.background = roundShape(107f, "#85ffffff")

            vWoman.background = roundShape(26f, "#66FCBEAF")
            vBg4.background = roundShape(127f, "#26ffffff")
            vBg3.background = roundShape(107f, "#85ffffff")

            etMsg.background = roundShape(13f)



            // The current user's avatar goes on the side matching their sex, the other user's on the opposite side
            UserInfoLiveData.getInstance().observe(viewLifecycleOwner, Observer {
                // For sex 1 the own avatar goes in ivHeader; for any other value it goes in
                // ivHeaderWoman. The observer reruns on every user info update.
                if (it.sex == 1) {
                    ivHeader.circleHeaderLoad(it.image)
                    ivHeaderWoman.circleHeaderLoad(image)
                } else {
                    ivHeader.circleHeaderLoad(image)
                    ivHeaderWoman.circleHeaderLoad(it.image)
                }
            })


            tvSendMsg.onClick {
                // The text is read at click time; an empty field passes an empty message.
                val msg = etMsg.text.toString()
                requireActivity().let {
                    AtyChat.show(
                        it,
                        uID.toInt(),
                        nick,
                        image,
                        chatTextMsg = msg
                    )
                    atySupportBack()
                }
            }
        }


    }


    override val layoutId: Int get() {
        return R.layout.fgt_pair_other_like_you_too
    }

    companion object {
        /**
         * Creating the fragment this way sets all three arguments before the fragment is shown.
         */
        fun newInstance(uID: String, nick: String, image: String) =
            FgtPairOtherLikeYouToo().apply {
                this.uID = uID
                this.nick = nick
                this.image = image
            }
    }
}
