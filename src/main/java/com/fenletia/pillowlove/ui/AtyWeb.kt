/*
 * Hosts a WebView page under a custom title bar. start reads the launching activity from the
 * application and passes the title and URL as extras. onCreate wires the back, close and menu
 * buttons and turns on JavaScript and DOM storage. Its WebChromeClient drives the progress bar and
 * the title, and swaps in full-screen video. While a video is shown, customViewCallback is set,
 * and back from the title bar or the system closes the video before any page navigation.
 */
package com.fenletia.pillowlove.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.fenletia.pillowlove.KApplication
import com.fenletia.pillowlove.databinding.AtyWebBinding
import com.fenletia.pillowlove.databinding.LayoutMenuWebviewBinding
import org.jetbrains.anko.sdk27.coroutines.onClick
import solbevel.solution.delegate.activityArgument
import solbevel.solution.delegate.set

/**
 * Shows a web page with its own title bar: back (page history first), close, and a menu to
 * reload the page or open it in the browser.
 */
class AtyWeb : AppCompatActivity() {

    companion object {
        /**
         * Started from the activity recorded in lastAty. A blank title shows the page's own title.
         */
        fun start(title: String, url: String) {
            // When lastAty is null nothing is started and the call returns silently.
            KApplication.getInstance().lastAty?.let {
                Intent(it, AtyWeb::class.java).apply {
                    // The extra keys use the same names as the pageTitle and url properties below.
                    this["pageTitle"] = title
                    this["url"] = url
                    it.startActivity(this)
                }
            }
        }
    }

    private val pageTitle: String by activityArgument()
    private val url: String by activityArgument()

    private lateinit var binding: AtyWebBinding

    /**
     * Set only while a full-screen view is shown. goBack checks it to decide whether back closes
     * the video or navigates.
     */
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AtyWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A blank title here is replaced later by the page's own title in onReceivedTitle.
        binding.baseTitle.text = pageTitle
        binding.leftButton.onClick { goBack() }
        binding.leftCloseButton.onClick { finish() }
        binding.rightTitle.onClick { showMenu() }
        binding.brandLayout.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A plain WebViewClient keeps link navigation inside this WebView and does not hand
            // links to another app.
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    binding.pbProgress.progress = newProgress
                    // The bar stays visible while loading and disappears once progress reaches
                    // 100.
                    binding.pbProgress.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                }

                override fun onReceivedTitle(view: WebView, title: String?) {
                    // The page title is used only when the caller gave a blank one, so a title the
                    // caller gave is kept.
                    if (pageTitle.isBlank()) binding.baseTitle.text = title
                }

                // A full-screen video takes the place of the page until it is closed.
                override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                    // Kept so that back can tell the page through onCustomViewHidden that the
                    // video was closed.
                    customViewCallback = callback
                    binding.video.addView(view)
                    binding.video.visibility = View.VISIBLE
                    binding.brandLayout.visibility = View.GONE
                }

                // When the page itself leaves full screen, only the layout is restored, without
                // calling the callback.
                override fun onHideCustomView() = hideCustomView()
            }
            // The qualifier is needed because inside apply a bare url would resolve to the
            // WebView's own url property, not the extra passed in.
            loadUrl(this@AtyWeb.url)
        }
    }

    private fun showMenu() {
        // A new dialog is built on every tap, and each action dismisses it.
        val menu = LayoutMenuWebviewBinding.inflate(layoutInflater)
        val dialog = Dialog(this).apply { setContentView(menu.root) }
        menu.refresh.onClick {
            binding.brandLayout.reload()
            dialog.dismiss()
        }
        menu.toBrowser.onClick {
            // Opens the page the WebView is on now. If the WebView reports no URL, it falls back
            // to the URL the activity was started with.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(binding.brandLayout.url ?: url)))
            dialog.dismiss()
        }
        menu.cancel.onClick { dialog.dismiss() }
        dialog.show()
    }

    private fun hideCustomView() {
        // Clearing the callback first means a later back press navigates instead of trying to
        // close the video again.
        customViewCallback = null
        binding.video.removeAllViews()
        binding.video.visibility = View.GONE
        binding.brandLayout.visibility = View.VISIBLE
    }

    private fun goBack() {
        // A shown video takes precedence: back notifies the page, restores the layout and returns
        // without navigating.
        customViewCallback?.let {
            it.onCustomViewHidden()
            hideCustomView()
            return
        }
        // Steps back through the page history and closes the activity only when there is no
        // earlier page.
        if (binding.brandLayout.canGoBack()) binding.brandLayout.goBack() else finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        goBack()
    }
}
