/*
 * Sends plain text with a subject to a chosen app package. When that package has no matching
 * activity, it falls back to the system chooser with the text alone and no subject.
 */
package utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent

fun shareToApp(activity: Activity, packageName: String, title: String, text: String) {
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .setPackage(packageName)
        .putExtra(Intent.EXTRA_SUBJECT, title)
        .putExtra(Intent.EXTRA_TEXT, text)
    try {
        activity.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        shareText(activity, text)
    }
}

fun shareText(activity: Activity, text: String) {
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text)
    // A null chooser title leaves the system's default title in place.
    activity.startActivity(Intent.createChooser(intent, null))
}
