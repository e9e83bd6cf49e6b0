/*
 * Shows the answer slots from CacheManager as a horizontal row of square ToggleCharView cells and
 * reports taps by slot index. The first layout pass sets the row's height from its width.
 * updateLetters then, after runDelayed(100), rebuilds the cells if their count changed, writes
 * each slot's character, and calls the ready listener.
 */
package my.game.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import app.listeners.addClickCoroutine
import game.puzzle.CacheManager
import utils.runDelayed
import views.ToggleCharView
import kotlin.math.max

class LettersLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

  private val cellCount = 8

  private val cellViews: ArrayList<ToggleCharView>

  private var onCharPicked: ((Int) -> Unit)? = null
  private var onReady: (() -> Unit)? = null

  init {
    orientation = HORIZONTAL
    gravity = Gravity.CENTER_HORIZONTAL
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        // The listener removes itself on its first call, so the height comes only from the first
        // measured width.
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Height of one cell, based on the minimum number of cells per row
        layoutParams.height = width / cellCount
      }
    })
    cellViews = ArrayList()
  }

  private fun createList() {
    removeAllViews()
    val letters = CacheManager.INSTANCE.answerSlots
    // The row is divided into at least cellCount parts, so cells are never wider than width / 8;
    // with a width of 800 and 10 slots, each cell is 80 pixels.
    val maxCount = max(letters.size, cellCount)
    val viewSize = width / maxCount
    letters.forEachIndexed { index, _ ->
      val cellView = ToggleCharView(context, null)
      cellView.layoutParams = LayoutParams(viewSize, viewSize)
      // The pick listener receives the index captured here, which is the slot's position in
      // answerSlots.
      cellView.addClickCoroutine { onCharPicked?.invoke(index) }
      cellViews += cellView
      addView(cellView)
    }
  }

  fun setOnCharPickedListener(function: (Int) -> Unit) {
    onCharPicked = function
  }

  fun setOnReadyListener(function: () -> Unit) {
    onReady = function
  }

  fun updateLetters() {
    val letters = CacheManager.INSTANCE.answerSlots
    val count = letters.size
    // The slots are read now but applied in the delayed block, and the cells are rebuilt only when
    // their number differs from the slot count.
    runDelayed(100) {
      if (cellViews.size != count) {
        cellViews.clear()
        createList()
      }
      for ((index, slot) in letters.withIndex()) {
        cellViews[index].setChar(slot)
      }
      onReady?.invoke()
    }
  }
}
