/*
 * Shows one image, loaded from a URL string, over a black backdrop, and closes when the user taps
 * anywhere. createView builds a full-screen FrameLayout that holds the dim view and a
 * UrlImageView. It then fades the dim view to 0.7 alpha, slides the image in and ignores taps for
 * the first 300 ms. hide reverses both animations, disables the container so further taps are
 * ignored, and calls BaseDialog's hide after 300 ms.
 */
package dialog

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.listeners.addClickCoroutine
import utils.ViewAnimations
import utils.dpToPx
import utils.runDelayed
import views.UrlImageView

class FullScreenImage(
    private val activity: Activity,
    private val image: String
) : BaseDialog(activity) {
    /**
     * These views are created with the dialog and shared by createView and hide.
     */
    private val container = FrameLayout(context)
    private val dimView = View(context)
    private val imageView = UrlImageView(context, null)

    override fun hide() {
        ViewAnimations.animateAlpha(dimView, 0.7f, 0.0f, 0, 300)
        ViewAnimations.slideOut(imageView, 0, 300)
        container.isEnabled = false
        runDelayed(300) {
            super.hide()
        }
    }

    override fun createView(): android.view.View {
        container.addClickCoroutine { hide() }
        // Disabled until the 300 ms open animation is over, so an early tap does not start hiding
        // mid-animation.
        container.isEnabled = false
        runDelayed(300) { container.isEnabled = true }
        container.layoutParams = android.view.ViewGroup.LayoutParams(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.MATCH_PARENT
        )

        dimView.setBackgroundColor(Color.parseColor("#000000"))

        container.addView(dimView)

        // Fills the screen inside a 24 dp margin; the 4 dp padding over a white background shows
        // as a white frame around the image.
        imageView.layoutParams = FrameLayout.LayoutParams(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        (imageView.layoutParams as FrameLayout.LayoutParams).setMargins(
            activity.dpToPx(24),
            activity.dpToPx(24),
            activity.dpToPx(24),
            activity.dpToPx(24)
        )

        imageView.setPadding(
            activity.dpToPx(4),
            activity.dpToPx(4),
            activity.dpToPx(4),
            activity.dpToPx(4)
        )
        imageView.setBackgroundColor(Color.WHITE)

        with(imageView) {
            setUrl(image)
        }

        ViewAnimations.animateAlpha(dimView, 0.0f, 0.7f, 0, 300)
        ViewAnimations.slideIn(imageView, 0, 300)

        container.addView(imageView)

        return container
    }

}
