/*
 * A square grid of four image views, one in each corner, filled from the level repository's image
 * paths. animateImagesIn fades the grid out and reloads every picture with Glide after 300 ms,
 * fading each one in as it arrives, and the constructor runs it once. Tapping a cell passes that
 * cell's path to the registered callback.
 */
package my.game.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.listeners.addClickCoroutine
import game.puzzle.LevelRepository
import kotlin.math.min
import utils.dpToPx
import utils.fadeOut
import utils.popIn
import utils.runDelayed

// How pictures are arranged
private val PICTURES_POSITIONS = intArrayOf(
    Gravity.TOP or Gravity.LEFT, Gravity.TOP or Gravity.RIGHT,
    Gravity.BOTTOM or Gravity.LEFT, Gravity.BOTTOM or Gravity.RIGHT
)

@SuppressLint("RtlHardcoded")
class ImageGridView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    // The view at index i shows imagePaths[i] and sits at PICTURES_POSITIONS[i].
    private var imageViews: Array<ImageView>
    // This stays null until setClickCallback is called, and taps before then do nothing.
    private var clickCallback: ((path: String) -> Unit)? = null

    fun animateImagesIn() {
        fadeOut(0, 200)
        // Each image is hidden before it loads, so it becomes visible only through the fade in
        // onResourceReady.
        runDelayed(300) {
            imageViews.forEachIndexed { index, imageView ->
                imageView.alpha = 0f
                // The path list is indexed by view index, so it needs at least four entries.
                Glide.with(imageView).load(LevelRepository.INSTANCE.imagePaths[index])
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean = false

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            imageView.animate().alpha(1f).setDuration(200).start()
                            // Returning false lets Glide still set the drawable on the view. If
                            // loading fails, the view stays transparent.
                            return false
                        }
                    })
                    .into(imageView)
            }

            popIn(0, 200)
        }
    }

    fun setClickCallback(callback: (path: String) -> Unit) {
        this.clickCallback = callback
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both sides use the smaller of the two offered sizes. For example, 1080 by 1500 becomes a
        // 1080 square.
        val measureSize = StrictMath.min(
            MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec)
        )

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(measureSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measureSize, MeasureSpec.EXACTLY)
        )
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)

        // Each cell is half the side after a 6 dp gap is removed. For example, a 1000 px side with
        // 6 dp = 18 px gives (1000 - 18) / 2 = 491 px.
        val imageSize = (min(width, height) - context.dpToPx(6)) / 2
        imageViews.forEachIndexed { index, imageView ->
            imageView.layoutParams = LayoutParams(imageSize, imageSize).apply {
                if (index in PICTURES_POSITIONS.indices) {
                    gravity = PICTURES_POSITIONS[index]
                }
            }
        }
    }

    init {
        imageViews = Array(4) { index ->
            ImageView(context).also { imageView ->
                imageView.alpha = 0f
                imageView.setBackgroundColor(Color.WHITE)
                imageView.setPadding(context.dpToPx(3), context.dpToPx(3), context.dpToPx(3), context.dpToPx(3))
                // The path is looked up at tap time, so it follows the current level's images.
                imageView.addClickCoroutine { clickCallback?.invoke(LevelRepository.INSTANCE.imagePaths[index]) }
                addView(imageView)
            }
        }

        animateImagesIn()
    }
}
