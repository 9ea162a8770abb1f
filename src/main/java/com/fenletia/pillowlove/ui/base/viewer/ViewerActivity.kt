/*
 * Shows MediaViewer's shared list in a ViewPager2, using the start position, placeholder and flags
 * from the launching intent. A "n/total" label follows page changes. Any playing video is released
 * on each page change and on destroy. The video manager is paused and resumed along with the
 * activity.
 */
package com.fenletia.pillowlove.ui.base.viewer

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.fenletia.pillowlove.R
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

class ViewerActivity : AppCompatActivity() {

    private var current = 0
    private var placeholder = 0
    private var areSelf = false
    private var canPlay = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aty_midea_viewer)
        val tvIndex = findViewById<TextView>(R.id.tv_index)
        current = intent.getIntExtra("current", 0)
        areSelf = intent.getBooleanExtra("areSelf", false)
        canPlay = intent.getBooleanExtra("canPlay", false)
        placeholder = intent.getIntExtra("placeholder", R.drawable.normal_empty)
        val vpViewer = findViewById<ViewPager2>(R.id.vp_viewer)
        // The adapter gets MediaViewer.list by reference. Tapping an image, or a video's back
        // button, closes the viewer.
        val adapter = ViewerAdapter(MediaViewer.list, placeholder, areSelf, canPlay)
        adapter.setOnItemClickListener(object : ViewerAdapter.OnItemClickListener {
            override fun onItem(position: Int) {
                finish()
            }

        })
        vpViewer.adapter = adapter

        // Default scaling applies while the viewer is open; onDestroy restores the full-screen
        // type.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        vpViewer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tvIndex.text = "${position + 1}/${MediaViewer.list.size}"
                // Stops the previous page's video so that only the newly bound page's player keeps
                // running.
                GSYVideoManager.releaseAllVideos()
            }

        })
        // Jumps without animation. The label is also set here, so starting at index 2 of 5 items
        // shows 3/5 straight away.
        vpViewer.setCurrentItem(current, false)
        tvIndex.text = "${current + 1}/${MediaViewer.list.size}"
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
    }

}
