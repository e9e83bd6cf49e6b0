/*
 * Runs a block on the main thread after the given delay in milliseconds.
 */
@file:JvmName("Timers")

package utils

import android.os.Handler
import android.os.Looper

fun runDelayed(delay: Long, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({ block() }, delay)
}
