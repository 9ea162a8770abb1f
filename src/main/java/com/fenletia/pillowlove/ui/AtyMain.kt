/*
 * Opens the main screen: start launches this activity through Anko, onCreate loads FgtMain as root
 * into the shared container layout, and onDestroy empties LiveDataBus.
 */
package com.fenletia.pillowlove.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.fenletia.pillowlove.R
import com.fenletia.pillowlove.ui.base.BaseActivity
import org.jetbrains.anko.startActivity
import solbevel.solution.event.LiveDataBus

class AtyMain : BaseActivity() {
    override val contentViewID: Int get() = R.layout.aty_container

    companion object {

        fun start(aty: FragmentActivity) {
            aty.startActivity<AtyMain>()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A new FgtMain instance is created on every onCreate call, recreation included.
        loadRootFragment(R.id.fgt_container, FgtMain())

    }

    override fun onDestroy() {
        super.onDestroy()
        LiveDataBus.clearAll()
    }
}
