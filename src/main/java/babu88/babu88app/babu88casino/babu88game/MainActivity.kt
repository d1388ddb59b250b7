/*
 * Hosts a full-screen WebView that loads a remote start page when Wi-Fi or cellular is present;
 * otherwise it opens BabuMenu and closes itself. setupWebView runs before the first load so
 * JavaScript, DOM storage, cookies and the custom client all apply to it. The client also switches
 * to BabuMenu when a finished page's body is exactly the unavailable message. It keeps http and
 * https links inside the WebView and hands other schemes to outside apps. Resume, pause and
 * destroy are forwarded to the WebView.
 */
package babu88.babu88app.babu88casino.babu88game

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    private lateinit var webBabu: WebView
    private lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        webBabu = findViewById(R.id.web_babu)
        sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        setupWebView()

        if (isNetworkAvailable()) {
            webBabu.loadUrl("https://casino-portal.example/start")
        } else {
            // This finishes the activity before anything loads, and onDestroy still destroys the
            // WebView.
            redirectToMenuActivity()
        }
    }

    override fun onResume() {
        super.onResume()
        webBabu.onResume()
    }

    override fun onPause() {
        super.onPause()
        webBabu.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        webBabu.destroy()
    }

    override fun onBackPressed() {
        // Back first steps through the WebView's history, and only when that history is empty does
        // the default handling close the activity.
        if (webBabu.canGoBack()) {
            webBabu.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun setupWebView() {
        val webSettings = webBabu.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true

        webBabu.webChromeClient = WebChromeClient()
        webBabu.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // The callback receives the script result JSON-encoded, so the body text arrives
                // wrapped in double quotes and must equal the whole quoted message.
                super.onPageFinished(view, url)
                // Fall back to the offline game when the page only reports that it is unavailable
                webBabu.evaluateJavascript("document.body.innerText") { content ->
                    if (content == "\"Sorry, Try Again Later\"") {
                        redirectToMenuActivity()
                    }
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Web links stay in the WebView; any other scheme goes to whichever app handles it
                // through ACTION_VIEW, and is dropped when no app does.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                    // Returning true marks the navigation as handled, so the WebView stays on the
                    // current page even when no app opened the link.
                    return true
                }
            }
        }

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Third-party cookie acceptance is set for each WebView separately, so the view is passed
        // in here.
        cookieManager.setAcceptThirdPartyCookies(webBabu, true)
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is null when no network is up, and getNetworkCapabilities then returns
        // null, which the check below treats as offline.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Only Wi-Fi and cellular count, so a network on any other transport, such as Ethernet, is
        // reported as unavailable.
        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
    }

    private fun redirectToMenuActivity() {
        val intent = Intent(this, BabuMenu::class.java)
        startActivity(intent)
        // Finishing removes this activity from the back stack, so pressing back in BabuMenu does
        // not return to the WebView.
        finish()
    }
}
