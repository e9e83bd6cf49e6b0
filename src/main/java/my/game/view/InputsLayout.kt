package my.game.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import anim.animateScale
import anim.delayCoroutine
import i6.c
import app.listeners.b
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import storage.CacheManager
import ua.com.ex3m.a4pic_1.R
import views.CharView

@SuppressLint("CustomViewStyleable")
class InputsLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var charViews: Array<CharView?> = arrayOfNulls(0)
    private var indexListener: (() -> Unit)? = null
    private var eraserListener: ((index: Int) -> Unit)? = null
    private var penListener: (() -> Unit)? = null

    fun setPenListener(listener: () -> Unit) {
        this.penListener = listener
    }

    fun setEraserListener(listener: () -> Unit) {
        this.indexListener = listener
    }

    fun setIndexListener(listener: (index: Int) -> Unit) {
        this.eraserListener = listener
    }

    // Splits the characters into rows, each row ending with a pen or eraser button
    private fun buildViews() {
        removeAllViews()

        val chars = CacheManager.chars()
        val itemsInRow = chars.size / 2
        val boxSize = width / (itemsInRow + 1)

        charViews = arrayOfNulls(chars.size)

        verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

            chars.asList().chunked(itemsInRow).forEachIndexed { rowIndex, rowChars ->
                linearLayout {
                    layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

                    rowChars.forEachIndexed { columnIndex, _ ->
                        val charView = CharView(context).apply {
                            layoutParams = FrameLayout.LayoutParams(boxSize, boxSize)

                            b {
                                eraserListener?.invoke(rowIndex * itemsInRow + columnIndex)
                            }
                        }

                        charViews[rowIndex * itemsInRow + columnIndex] = charView
                        addView(charView)
                    }

                    val helperView = HelperView(context).apply {
                        val rippleDrawable = if (rowIndex == 0) R.drawable.pen else R.drawable.eraser
                        layoutParams = FrameLayout.LayoutParams(boxSize, boxSize)
                        c(rippleDrawable)
                        b {
                            isEnabled = false
                            animateScale(1f, 0.9f, 0, 100)
                            delayCoroutine(500) {
                                isEnabled = true
                                animateScale(0.9f, 1f, 0, 100)
                            }

                            if (rowIndex == 0) penListener?.invoke()
                            else indexListener?.invoke()
                        }
                    }
                    addView(helperView)
                }
            }
        }
    }

    fun refreshChars() {
        val chars = CacheManager.chars()
        if (chars.size != charViews.size) {
            delayCoroutine(100) {
                buildViews()
                CacheManager.chars().forEachIndexed { index, c ->
                    charViews[index]?.setChar(c)
                }
            }
        } else {
            CacheManager.chars().forEachIndexed { index, c ->
                charViews[index]?.setChar(c)
            }
        }
    }
}
