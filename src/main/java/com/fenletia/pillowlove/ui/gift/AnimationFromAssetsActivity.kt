/*
 * Plays an SVGA animation from the app's assets in a full-screen activity with a transparent
 * status bar. Callers go through start, which packs the asset name and the close flag into the
 * intent, and the activity reads them back as properties and hands "<name>.svga" to the image
 * view. A tap always closes the screen, and reaching the end of the animation closes it only when
 * the flag is true.
 */
package com.fenletia.pillowlove.ui.gift

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.R
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.delegate.activityArgument
import solbevel.solution.delegate.set

class AnimationFromAssetsActivity : AppCompatActivity() {

    private val closeAfterPlayOnce: Boolean by activityArgument()
    private val svgaName: String by activityArgument()
    private lateinit var animationView: SVGAImageView

    companion object {
        fun start(svgaName: String, closeAfterPlayOnce: Boolean = true) {
            // Nothing is launched when no last activity is recorded, because the intent needs it
            // as the context.
            KApplication.getInstance().lastAty?.let {
                Intent(it, AnimationFromAssetsActivity::class.java).apply {
                    this["svgaName"] = svgaName
                    this["closeAfterPlayOnce"] = closeAfterPlayOnce
                    it.startActivity(this)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UltimateBarX.with(this).transparent().applyStatusBar()
        setContentView(R.layout.layout_svga)
        findViewById<SVGAImageView>(R.id.iv).run {
            parserSource("$svgaName.svga")
            onClick {
                finish()
            }
            setAfterAnimEnd {
                if (closeAfterPlayOnce) {
                    finish()
                }
            }
        }
    }

    private fun loadAnimation() {
        val parser = SVGAParser.shareParser()
        Log.d("svga", svgaName)
        // Decodes the asset by name, plays it on animationView once it is parsed, and closes the
        // activity if parsing fails.
        parser.decodeFromAssets("$svgaName.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                animationView.setVideoItem(videoItem)
                animationView.startAnimation()
            }

            override fun onError() {
                finish()
            }
        })
    }


}
