/*
 * Shows a web page inside a WebView, with a toolbar up button and a progress bar that is visible
 * while the page loads. Back and up both step through the WebView history first and close the
 * activity only when there is no earlier page.
 */
package id.roblox.mywallpaper.presentation.main

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import robux.roblox.avatars.skins.R

class PrivacyPolicyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.show()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The load starts before the client, the settings and the chrome client below are
        // assigned.
        findViewById<WebView>(R.id.webView).loadUrl("https://www.google.com")
        findViewById<WebView>(R.id.webView).webViewClient = UrlLoadingWebViewClient()
        val settings = findViewById<WebView>(R.id.webView).settings
        // JavaScript and DOM storage are turned on for the loaded page.
        settings.javaScriptEnabled = true
        settings.loadsImagesAutomatically = true
        settings.domStorageEnabled = true
        findViewById<WebView>(R.id.webView).webChromeClient =
            object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // For example, a progress of 40 shows the bar and 100 hides it; findViewById
                    // with ?. tolerates a layout without the bar.
                    if (newProgress < 100) {
                        findViewById<ProgressBar>(R.id.progressBar)?.visibility =
                            View.VISIBLE
                    }
                    if (newProgress == 100) {
                        findViewById<ProgressBar>(R.id.progressBar)?.visibility =
                            View.GONE
                    }
                }
            }
    }

    override fun onBackPressed() {
        // Returns to the previous page while the WebView history has one, and closes the activity
        // otherwise.
        if (findViewById<WebView>(R.id.webView).canGoBack()) {
            findViewById<WebView>(R.id.webView).goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up goes through onBackPressed, so it also steps back in the page history before the
        // activity closes.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    class UrlLoadingWebViewClient : WebViewClient() {
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            // Returning false lets the WebView handle the navigation itself, so links stay inside
            // this view.
            url?.let { view?.loadUrl(it) }
            return false
        }
    }
}
