/*
 * Lays out letter tiles from CacheManager's letterTiles in rows. A pen button closes the first row
 * and an eraser button closes every later row. Tapping a tile reports its flat index to the index
 * listener, and the helper buttons call the pen or eraser listener. refreshChars rebuilds the
 * views only when the tile count changes, then writes each tile into its CharView.
 */
package my.game.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.listeners.addClickCoroutine
import game.puzzle.CacheManager
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import ua.com.ex3m.a4pic_1.R
import utils.animateScale
import utils.runDelayed
import views.CharView

@SuppressLint("CustomViewStyleable")
class InputsLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Holds one view per tile at index rowIndex * itemsInRow + columnIndex. It is empty until the
     * first build.
     */
    private var charViews: Array<CharView?> = arrayOfNulls(0)
    private var eraserListener: (() -> Unit)? = null
    private var indexListener: ((index: Int) -> Unit)? = null
    private var penListener: (() -> Unit)? = null

    fun setPenListener(listener: () -> Unit) {
        this.penListener = listener
    }

    fun setEraserListener(listener: () -> Unit) {
        this.eraserListener = listener
    }

    fun setIndexListener(listener: (index: Int) -> Unit) {
        this.indexListener = listener
    }

    // Splits the characters into rows, each row ending with a pen or eraser button
    private fun buildViews() {
        removeAllViews()

        val chars = CacheManager.INSTANCE.letterTiles
        // Each row holds half the tiles, so an even count gives two rows. An odd count such as 7
        // gives rows of 3, 3 and 1.
        val itemsInRow = chars.size / 2
        // Each row gets one extra box for the helper button. For example, a width of 800 with 12
        // tiles gives 800 / 7 = 114 px boxes. An unmeasured view has width 0 and produces
        // zero-size boxes.
        val boxSize = width / (itemsInRow + 1)

        charViews = arrayOfNulls(chars.size)

        verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

            chars.asList().chunked(itemsInRow).forEachIndexed { rowIndex, rowChars ->
                linearLayout {
                    layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

                    rowChars.forEachIndexed { columnIndex, _ ->
                        val charView = CharView(context, null).apply {
                            layoutParams = FrameLayout.LayoutParams(boxSize, boxSize)

                            addClickCoroutine {
                                // This index matches the tile's slot in charViews because every
                                // full row holds exactly itemsInRow tiles.
                                indexListener?.invoke(rowIndex * itemsInRow + columnIndex)
                            }
                        }

                        charViews[rowIndex * itemsInRow + columnIndex] = charView
                        addView(charView)
                    }

                    val helperView = HelperView(context, null).apply {
                        // Only the first row gets the pen icon and label, and every later row gets
                        // the eraser.
                        val hintIcon = if (rowIndex == 0) R.drawable.pen else R.drawable.eraser
                        layoutParams = FrameLayout.LayoutParams(boxSize, boxSize)
                        setImageResource(hintIcon)
                        addClickCoroutine {
                            // The button is disabled for 500 ms while it shrinks to 90% and
                            // springs back, which blocks repeat taps. The listener itself runs
                            // immediately.
                            isEnabled = false
                            animateScale(1f, 0.9f, 0, 100)
                            runDelayed(500) {
                                isEnabled = true
                                animateScale(0.9f, 1f, 0, 100)
                            }

                            if (rowIndex == 0) penListener?.invoke()
                            else eraserListener?.invoke()
                        }
                    }
                    val hintView = FrameLayout(context)
                    hintView.layoutParams = LinearLayout.LayoutParams(boxSize, boxSize)
                    hintView.addView(helperView)
                    val label = LayoutInflater.from(context).inflate(R.layout.icon_label, hintView, false) as TextView
                    label.text = if (rowIndex == 0) "ручка" else "ластик"
                    hintView.addView(label)
                    addView(hintView)
                }
            }
        }
    }

    fun refreshChars() {
        val chars = CacheManager.INSTANCE.letterTiles
        // A change in tile count forces a rebuild after 100 ms. Otherwise the existing views are
        // updated in place.
        if (chars.size != charViews.size) {
            runDelayed(100) {
                buildViews()
                // The tiles are read again after the rebuild, so they line up with the newly sized
                // charViews.
                CacheManager.INSTANCE.letterTiles.forEachIndexed { index, tile ->
                    charViews[index]?.setChar(tile)
                }
            }
        } else {
            CacheManager.INSTANCE.letterTiles.forEachIndexed { index, tile ->
                charViews[index]?.setChar(tile)
            }
        }
    }
}
