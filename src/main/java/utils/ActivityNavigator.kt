/*
 * Starts an activity class by explicit intent, adding no extras or flags.
 */
package utils

import android.app.Activity
import android.content.Intent

object ActivityNavigator {
    fun start(activity: Activity, activityClass: Class<out Activity>) {
        activity.startActivity(Intent(activity, activityClass))
    }
}
