/*
 * Screen shown after face collection succeeds. It registers itself with BaiDuFaceUtil under its
 * simple class name, so it can be destroyed together with the other registered activities. The
 * return button calls onClose.
 */
package com.fenletia.pillowlove.baidu_face

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.fenletia.pillowlove.R
import org.jetbrains.anko.sdk27.coroutines.onClick

class CollectionSuccessActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect_success)
        BaiDuFaceUtil.addDestroyActivity(this, this.javaClass.simpleName)
        // Anko's coroutine onClick runs this handler inside a coroutine on the main thread.
        findViewById<Button>(R.id.btn_return_home).onClick {
            onClose()
        }
    }

    private fun success(){
        finish()
        BaiDuFaceUtil.destroyActivity()
    }

    private fun onClose() {

    }

    // Back navigation is deliberately ignored on this screen
    override fun onBackPressed() {
    }
}
