/*
 * Starts the app the way a launcher would. It resolves the package's launch intent, builds that
 * activity with Robolectric, runs two seconds of main-looper time, and requires the start button
 * to be visible. A recursive walk prints each shown view's class, id name and text, so the screen
 * can be read when the check fails.
 */
package my.game

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherStartsTheStartScreenWithItsStartButton() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is Application)
        // The activity class comes from the launch intent rather than being named, so the test
        // follows whatever the manifest declares.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val shown = mutableListOf<String>()
        describe(activity.window.decorView, shown)
        shown.forEach(::println)
        val startButton = activity.findViewById<TextView>(ua.com.ex3m.a4pic_1.R.id.startButton)!!
        assertEquals(View.VISIBLE, startButton.visibility)
        assertTrue(startButton.isShown)
    }

    private fun describe(view: View, out: MutableList<String>) {
        // Hidden views and their subtrees are skipped. Ids of 0 or below print as "-" instead of
        // being passed to getResourceEntryName, which throws for them.
        if (!view.isShown) return
        val id = if (view.id > 0) view.resources.getResourceEntryName(view.id) else "-"
        val text = (view as? TextView)?.text?.toString()?.trim().orEmpty()
        out += "${view.javaClass.name} id=$id${if (text.isEmpty()) "" else " text=\"$text\""}"
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), out)
    }
}
