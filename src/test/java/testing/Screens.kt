/*
 * Robolectric helpers that launch an activity, run the paused main looper forward so that posted
 * work executes, and read the next started intent.
 */
package testing

import android.app.Activity
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

fun idle(millis: Long = 3000) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}

fun <T : Activity> launch(activityClass: Class<T>): T =
    Robolectric.buildActivity(activityClass).setup().get().also { idle() }

fun Activity.nextStarted() = shadowOf(this).nextStartedActivity
