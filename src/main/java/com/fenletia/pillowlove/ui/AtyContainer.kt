/*
 * Shows whichever fragment was handed to start as the root of a fresh activity, passing it through
 * a static companion slot rather than the Intent. start stores the fragment and launches this
 * activity; init later takes it out, clears the slot and loads it into fgt_container. If aty is
 * null, the fragment is stored but nothing is launched.
 */
package com.fenletia.pillowlove.ui

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.ui.base.BaseActivity
import solbevel.solution.fragmentation_kt.ISupportFragment

class AtyContainer : BaseActivity() {
    override val contentViewID: Int get() = R.layout.aty_container


    companion object {

        private var showFgt : ISupportFragment? = null

        fun start(aty: FragmentActivity? = null, fgt: ISupportFragment, isClearStack : Boolean = false) {
            showFgt = fgt

            if (aty != null) {
                Intent(aty, AtyContainer::class.java).run Intent@{
                    if(isClearStack){
                        this.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK )
                    }
                    aty.startActivity(this@Intent)
                }
            }
        }

    }

    override fun init() {
        super.init()
        showFgt?.also {

            // The slot is cleared before loading, so a later init finds null and loads nothing
            // instead of reusing the same fragment.
            showFgt = null
            loadRootFragment(R.id.fgt_container, it)
        }

    }
}
