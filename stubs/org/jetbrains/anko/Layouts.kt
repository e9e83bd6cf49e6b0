// Stand-in for Anko (not served): the two layout builders and size constants that InputsLayout uses.
package org.jetbrains.anko

import android.view.ViewGroup
import android.view.ViewManager
import android.widget.LinearLayout

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

fun ViewManager.verticalLayout(init: LinearLayout.() -> Unit): LinearLayout = linearLayout {
    orientation = LinearLayout.VERTICAL
    init()
}

fun ViewManager.linearLayout(init: LinearLayout.() -> Unit): LinearLayout {
    // Unlike Anko, fails on an AnkoContext receiver.
    val parent = this as ViewGroup
    val layout = LinearLayout(parent.context)
    layout.init()
    parent.addView(layout)
    return layout
}
