/*
 * Offers fade, scale, slide, pulse and shake animations as static methods callable from Java,
 * several also as View extensions that forward to them. Methods taking a from value set it at once
 * and then animate after the delay; the others start from the view's current value. Because a
 * view's animator is shared, a new run on a property cancels its running one.
 */
package utils

import android.animation.ObjectAnimator
import android.view.View

object ViewAnimations {
    @JvmStatic
    fun fadeIn(view: View, delay: Long, duration: Long) {
        animateAlpha(view, 0f, 1f, delay, duration)
    }

    @JvmStatic
    fun fadeOut(view: View, delay: Long, duration: Long) {
        view.animate().alpha(0f).setStartDelay(delay).setDuration(duration).start()
    }

    @JvmStatic
    fun animateAlpha(view: View, from: Float, to: Float, delay: Long, duration: Long) {
        view.alpha = from
        view.animate().alpha(to).setStartDelay(delay).setDuration(duration).start()
    }

    @JvmStatic
    fun animateScale(view: View, from: Float, to: Float, delay: Long, duration: Long) {
        view.scaleX = from
        view.scaleY = from
        view.animate().scaleX(to).scaleY(to).setStartDelay(delay).setDuration(duration).start()
    }

    @JvmStatic
    fun popIn(view: View, delay: Long, duration: Long) {
        // Resets scale to zero but not alpha, then animates alpha to 1, so a view faded to 0 also
        // reappears.
        view.scaleX = 0f
        view.scaleY = 0f
        view.animate().scaleX(1f).scaleY(1f).alpha(1f).setStartDelay(delay).setDuration(duration).start()
    }

    @JvmStatic
    fun popOut(view: View, delay: Long, duration: Long) {
        // Shrinks to zero without touching alpha or visibility, so the view keeps its layout
        // space.
        view.animate().scaleX(0f).scaleY(0f).setStartDelay(delay).setDuration(duration).start()
    }

    @JvmStatic
    fun pulse(view: View, delay: Long, duration: Long) {
        // Each half gets duration / 2 by integer division, so 301 ms runs as 150 + 150.
        view.animate().scaleX(1.2f).scaleY(1.2f).setStartDelay(delay).setDuration(duration / 2)
            .withEndAction {
                // The zero delay is needed because the view's shared animator keeps the earlier
                // start delay.
                view.animate().scaleX(1f).scaleY(1f).setStartDelay(0L).setDuration(duration / 2).start()
            }
            .start()
    }

    @JvmStatic
    fun slideX(view: View, from: Float, to: Float, delay: Long, duration: Long) {
        view.translationX = from
        view.animate().translationX(to).setStartDelay(delay).setDuration(duration).start()
    }

    @JvmStatic
    fun slideY(view: View, from: Float, to: Float, delay: Long, duration: Long) {
        view.translationY = from
        view.animate().translationY(to).setStartDelay(delay).setDuration(duration).start()
    }

    @JvmStatic
    fun slideIn(view: View, delay: Long, duration: Long) {
        // Starts one full screen height below its resting place, so the view enters from the
        // bottom edge.
        slideY(view, view.resources.displayMetrics.heightPixels.toFloat(), 0f, delay, duration)
    }

    @JvmStatic
    fun slideOut(view: View, delay: Long, duration: Long) {
        slideY(view, view.translationY, view.resources.displayMetrics.heightPixels.toFloat(), delay, duration)
    }
}

fun View.fadeIn(delay: Long, duration: Long) = ViewAnimations.fadeIn(this, delay, duration)

fun View.fadeOut(delay: Long, duration: Long) = ViewAnimations.fadeOut(this, delay, duration)

fun View.animateScale(from: Float, to: Float, delay: Long, duration: Long) =
    ViewAnimations.animateScale(this, from, to, delay, duration)

fun View.popIn(delay: Long, duration: Long) = ViewAnimations.popIn(this, delay, duration)

fun View.popOut(delay: Long, duration: Long) = ViewAnimations.popOut(this, delay, duration)

fun View.slideY(from: Float, to: Float, delay: Long, duration: Long) =
    ViewAnimations.slideY(this, from, to, delay, duration)

fun View.shake() {
    // Keyframes swing by 20, 15 and 8 px each way and end at 0, spaced evenly over 400 ms.
    ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, 20f, -20f, 15f, -15f, 8f, -8f, 0f)
        .setDuration(400L)
        .start()
}
