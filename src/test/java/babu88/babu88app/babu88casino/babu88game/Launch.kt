package babu88.babu88app.babu88casino.babu88game

import android.webkit.WebView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Not a test: the README's start command. Starts the activity that the manifest names
 * MAIN/LAUNCHER, as Android does, and prints which activity is then in front.
 */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // This throws instead of printing if the manifest names no MAIN/LAUNCHER activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activityClass = Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        val started = shadowOf(activity).nextStartedActivity
        // A launcher activity that forwards starts the next screen and finishes itself. In that
        // case the started one is what the user sees.
        if (activity.isFinishing && started != null) {
            println("In front: ${started.component?.className}")
        } else {
            println("In front: ${activity.javaClass.name}")
            if (activity is MainActivity) {
                println("WebView loaded: " + shadowOf(activity.findViewById<WebView>(R.id.web_babu)).lastLoadedUrl)
            }
        }
    }
}
