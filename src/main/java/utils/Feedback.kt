/*
 * Vibrates for a given time unless the shared setting disables it: 50 ms for success, 300 ms for
 * failure.
 */
package utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import game.puzzle.SettingsHolder

fun vibrate(context: Context, milliseconds: Long) {
    if (!SettingsHolder.INSTANCE.isVibroEnabled) return
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // API 26 and up use a one-shot effect at default amplitude; older versions use the plain
    // duration call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION") vibrator.vibrate(milliseconds)
    }
}

fun feedbackSuccess(context: Context) = vibrate(context, 50L)

fun feedbackFailure(context: Context) = vibrate(context, 300L)
