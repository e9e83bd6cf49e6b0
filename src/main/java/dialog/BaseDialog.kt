/*
 * Shows a view as a full-screen overlay in the activity's content frame and hides it by detaching
 * it from its parent. The view is built on the first show and reused afterwards.
 */
package dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

abstract class BaseDialog(val context: Activity) {
    lateinit var rootView: View
        private set

    abstract fun createView(): View

    open fun onCreate(view: View) {
    }

    fun show() {
        if (isShown()) return
        if (!::rootView.isInitialized) rootView = createView()
        context.findViewById<FrameLayout>(android.R.id.content)!!.addView(
            rootView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // onCreate runs on every show, not only the first, and always after the view is attached.
        onCreate(rootView)
    }

    open fun hide() {
        if (isShown()) (rootView.parent as ViewGroup).removeView(rootView)
    }

    fun isShown(): Boolean = ::rootView.isInitialized && rootView.parent != null
}
