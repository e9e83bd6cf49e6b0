/*
 * Hides with GONE, so the view frees its layout space, or shows it with VISIBLE.
 */
package utils

import android.view.View

object ViewUtils {
    fun setHidden(view: View, hidden: Boolean) {
        view.visibility = if (hidden) View.GONE else View.VISIBLE
    }
}
