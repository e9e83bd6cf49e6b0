/*
 * Stores a star balance in shared preferences. credit adds 100 only while a persisted flag is
 * unset and then sets that flag, while reset zeroes the balance but leaves the flag set.
 */
package utils

import android.app.Activity
import storage.Prefs

class StarCounter(activity: Activity) {
    fun count(): Int = Prefs.store.getInt(BONUS_KEY, 0)

    fun reset() = Prefs.store.putInt(BONUS_KEY, 0)

    fun credit() {
        if (Prefs.store.getBoolean(CREDITED_KEY, false)) return
        Prefs.store.putBoolean(CREDITED_KEY, true)
        Prefs.store.putInt(BONUS_KEY, count() + RATING_BONUS)
    }

    private companion object {
        const val BONUS_KEY = "rating bonus"
        const val CREDITED_KEY = "rating bonus credited"
        const val RATING_BONUS = 100
    }
}
