/*
 * Converts dp to pixels by screen density, truncating: 3 dp at density 2.75 gives 8.
 */
@file:JvmName("DisplayUnits")

package utils

import android.content.Context

fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()
