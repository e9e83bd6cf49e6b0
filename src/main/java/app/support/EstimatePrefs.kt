/*
 * Keeps a once-a-day timer in shared preferences that a stored flag can turn off; the first check
 * only starts the timer and reports false.
 */
package app.support

import storage.Prefs

object EstimatePrefs {
    private const val TIME_KEY = "estimate time"
    private const val DISABLED_KEY = "estimate disabled"
    private const val INTERVAL = 24 * 60 * 60 * 1000L

    fun isEstimateExpired(): Boolean {
        if (Prefs.store.getBoolean(DISABLED_KEY, false)) return false
        val savedTime = Prefs.store.getLong(TIME_KEY, 0L)
        if (savedTime == 0L) {
            saveEstimateTime()
            return false
        }
        // True once 86,400,000 ms (one day) have passed since the saved time; a clock set
        // backwards gives a negative gap and so false.
        return System.currentTimeMillis() - savedTime >= INTERVAL
    }

    fun saveEstimateTime() = Prefs.store.putLong(TIME_KEY, System.currentTimeMillis())

    fun disableEstimate() = Prefs.store.putBoolean(DISABLED_KEY, true)
}
