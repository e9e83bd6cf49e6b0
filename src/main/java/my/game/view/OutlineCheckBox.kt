/*
 * A text view that acts as a checkbox. Each click flips isChecked, and its setter swaps the
 * right-hand drawable and passes the new value to the change listener. Setting isChecked from code
 * also notifies the listener, even when the value is unchanged.
 */
package my.game.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import app.listeners.addClickCoroutine
import ua.com.ex3m.a4pic_1.R

@SuppressLint("AppCompatCustomView", "ResourceType")
class OutlineCheckBox : OutlineTextView {

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  private var onCheckedChange: ((OutlineCheckBox, Boolean) -> Unit)? = null
  var isChecked: Boolean = false
    set(value) {
      field = value
      updateDrawable(value)
    }

  init {
    addClickCoroutine { isChecked = !isChecked }
  }

  private fun updateDrawable(enabled: Boolean) {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, iconFor(enabled), 0)
    onCheckedChange?.invoke(this, enabled)
  }

  private fun iconFor(enabled: Boolean): Int =
    if (enabled) R.drawable.ic_check_box
    else R.drawable.ic_check_box_blink

  fun setOnCheckedChangeListener(function: (OutlineCheckBox, Boolean) -> Unit) {
    onCheckedChange = function
  }
}
