/*
 * Drives MainActivity under Robolectric through network state, page content, link clicks, back
 * presses and lifecycle steps. Each test first calls launch, which fakes the active network's
 * transports and only then builds the activity, so the activity sees them during setup. Results
 * are read from shadows: the WebView's settings, clients, last loaded URL and evaluated script,
 * and the activity's next started intent and finishing flag. The expected rule is that Wi-Fi or
 * cellular loads the portal, while any other transport, or none, hands over to BabuMenu and
 * finishes.
 */
package babu88.babu88app.babu88casino.babu88game

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Portal address the tests expect MainActivity to load on an accepted network, compared as an
     * exact string.
     */
    private val start = "https://casino-portal.example/start"

    /** Gives the active network exactly these transports, then starts MainActivity as Android does. */
    private fun launch(vararg transports: Int): ActivityController<MainActivity> {
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A fresh capabilities object has no transports, so launch() with no arguments models an
        // offline device.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        transports.forEach { shadowOf(capabilities).addTransportType(it) }
        // Tied to whichever network is active at this moment, so the capabilities must be set
        // before setup() runs the activity's checks.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    private fun webView(controller: ActivityController<MainActivity>): WebView =
        controller.get().findViewById(R.id.web_babu)

    /**
     * The hand-over has two parts: the next intent targets BabuMenu, and the activity is finishing
     * so it does not stay underneath.
     */
    private fun assertMenuOpened(controller: ActivityController<MainActivity>) {
        val next = shadowOf(controller.get()).nextStartedActivity
        assertEquals(BabuMenu::class.java.name, next.component?.className)
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun onlineStartSetsUpWebViewAndLoadsPortal() {
        val webView = webView(launch(NetworkCapabilities.TRANSPORT_WIFI))
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(webView.settings.domStorageEnabled)
        assertNotNull(shadowOf(webView).webChromeClient)
        assertNotNull(shadowOf(webView).webViewClient)
        assertTrue(CookieManager.getInstance().acceptCookie())
        assertEquals(start, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun networkRuleTakesCellularAndRefusesOtherTransports() {
        assertEquals(start, shadowOf(webView(launch(NetworkCapabilities.TRANSPORT_CELLULAR))).lastLoadedUrl)
        // Ethernet counts as refused: nothing is loaded into the WebView and the menu opens
        // instead.
        val ethernet = launch(NetworkCapabilities.TRANSPORT_ETHERNET)
        assertNull(shadowOf(webView(ethernet)).lastLoadedUrl)
        assertMenuOpened(ethernet)
    }

    @Test
    fun offlineStartOpensMenu() {
        assertMenuOpened(launch())
    }

    @Test
    fun unavailablePageOpensMenuAndOtherTextStays() {
        val controller = launch(NetworkCapabilities.TRANSPORT_WIFI)
        val shadow = shadowOf(webView(controller))
        // Finishing a page makes the client read the body text by script; the callback gets the
        // value JSON-quoted, as evaluateJavascript returns strings.
        shadow.webViewClient.onPageFinished(webView(controller), start)
        assertEquals("document.body.innerText", shadow.lastEvaluatedJavascript)
        // Ordinary text must neither start an activity nor finish; only the unavailable message
        // leads to the menu.
        shadow.lastEvaluatedJavascriptCallback.onReceiveValue("\"Welcome\"")
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        assertFalse(controller.get().isFinishing)
        shadow.lastEvaluatedJavascriptCallback.onReceiveValue("\"Sorry, Try Again Later\"")
        assertMenuOpened(controller)
    }

    @Test
    fun webLinksStayAndOtherSchemesGoOut() {
        val controller = launch(NetworkCapabilities.TRANSPORT_WIFI)
        val webView = webView(controller)
        val client = shadowOf(webView).webViewClient
        // Returning false lets the WebView load http and https links itself, with no intent
        // started.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://casino-portal.example/a"))
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://casino-portal.example/b"))
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        // Any other scheme is consumed (true) and handed to the system as an ACTION_VIEW intent
        // carrying the same URI.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:123"))
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("tel:123"), intent.data)
        // A scheme that no installed app handles is dropped without a crash.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // With checkActivities(true), startActivity throws when nothing resolves, so passing here
        // shows the exception is caught and the link still counts as handled.
        assertTrue(client.shouldOverrideUrlLoading(webView, "unhandled:link"))
        assertFalse(controller.get().isFinishing)
    }

    @Test
    fun backWalksHistoryThenLeaves() {
        val controller = launch(NetworkCapabilities.TRANSPORT_WIFI)
        val webView = webView(controller)
        // With two entries canGoBack is true once: the first back press steps back, the second
        // finds no history left and finishes the activity, so goBackInvocations stays at 1.
        shadowOf(webView).pushEntryToHistory(start)
        shadowOf(webView).pushEntryToHistory("https://casino-portal.example/next")
        controller.get().onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(controller.get().isFinishing)
        controller.get().onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun webViewFollowsActivityLifecycle() {
        val controller = launch(NetworkCapabilities.TRANSPORT_WIFI)
        val shadow = shadowOf(webView(controller))
        // Each lifecycle step is expected to reach the WebView: pause, resume, and destroy when
        // the activity is destroyed.
        controller.pause()
        assertTrue(shadow.wasOnPauseCalled())
        controller.resume()
        assertTrue(shadow.wasOnResumeCalled())
        controller.pause().stop().destroy()
        assertTrue(shadow.wasDestroyCalled())
    }
}
