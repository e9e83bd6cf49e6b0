/*
 * A reward dialog that plays a staged entry animation, then lets the player take the base reward
 * or, once a rewarded ad is available, watch the ad for double. Click handlers, enable timers, the
 * exit animation and the delayed hide all run on one MainScope. The dialog observes the
 * application's rewarded-ad source from onCreate until hide removes the observer. Each exit path
 * disables both buttons, starts hide and then passes the amount to callback.
 */
package dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Animatable
import android.view.View
import androidx.lifecycle.Observer
import app.listeners.addClickCoroutine
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.game.Application
import ui.binding.DialogBonusBinding

class BonusDialog(val activity: Activity,
                  private val reward: Int,
                  private val callback: (Int) -> Unit): BaseDialog(activity) {

    private val binding = DialogBonusBinding.inflate(activity.layoutInflater)
    /**
     * Runs the enable timers, the exit animation and the delayed hide on the main thread, and each
     * delay counts from when its coroutine is launched.
     */
    private val scope = MainScope()

    // Shows the x2 button once a rewarded ad becomes available.
    private val observer = Observer<RewardedAd> {
        // The emitted ad itself is ignored, and availability is rechecked through the application.
        if (Application.instance.hasRewardedAd()) {
            showX2Container()
        }
    }

    /**
     * Buttons start disabled and are enabled only after their own scale-in ends: getCoins starts
     * scaling at 3000 ms and takes 300 ms, so the coroutine enables it at 3300 ms.
     */
    private fun entryAnimation() {
        binding.getCoins.isEnabled = false
        binding.getX2Container.isEnabled = false

        binding.root.alpha = 0f
        binding.root.animate()
            .alpha(1f)
            .setDuration(200L)
            .start()
        binding.titleView.translationY = -1000f
        binding.titleView.animate()
            .translationY(0f)
            .setStartDelay(100L)
            .setDuration(200L)
            .start()

        binding.coinsView.scaleX = 0f
        binding.coinsView.scaleY = 0f
        binding.coinsView.animate()
            .scaleX(1f).scaleY(1f)
            .setStartDelay(1800L)
            .setDuration(300L)
            .start()

        binding.getCoins.scaleX = 0f
        binding.getCoins.scaleY = 0f
        binding.getCoins.animate()
            .scaleX(1f).scaleY(1f)
            .setStartDelay(3000L)
            .setDuration(300L)
            .start()
        scope.launch {
            delay(3300L)
            binding.getCoins.isEnabled = true
        }

        // The x2 container is collapsed here and grows only in showX2Container, so it stays hidden
        // until an ad is available.
        binding.getX2Container.scaleX = 0f
        binding.getX2Container.scaleY = 0f

        binding.coinsImage.alpha = 0f
        // Reveals the coin image at 600 ms and starts its drawable animation, and the cast throws
        // if the drawable is not Animatable.
        scope.launch {
            delay(600)
            binding.coinsImage.alpha = 1f
            (binding.coinsImage.drawable as Animatable).start()
        }
    }

    /**
     * Both buttons are disabled first so no click lands while the views shrink, and the root fades
     * out from 200 ms to 500 ms.
     */
    private fun exitAnimation() {
        binding.getCoins.isEnabled = false
        binding.getX2Container.isEnabled = false

        scope.launch {
            binding.root.animate()
                .alpha(0f)
                .setStartDelay(200L)
                .setDuration(300L)
                .start()
            binding.titleView.animate()
                .translationY(-1000f)
                .setDuration(200L)
                .start()
            binding.coinsImage.animate()
                .scaleX(0f).scaleY(0f)
                .setStartDelay(100L)
                .setDuration(200L)
                .start()
            binding.coinsView.animate()
                .scaleX(0f).scaleY(0f)
                .setStartDelay(100L)
                .setDuration(200L)
                .start()
            binding.getCoins.animate()
                .scaleX(0f).scaleY(0f)
                .setStartDelay(100L)
                .setDuration(200L)
                .start()
            binding.getX2Container.animate()
                .scaleX(0f).scaleY(0f)
                .setStartDelay(100L)
                .setDuration(200L)
                .start()
        }
    }

    override fun createView(): View = binding.root

    /**
     * The container is disabled during its 300 ms scale-up and re-enabled after the same 300 ms,
     * so a click cannot hit a half-grown button.
     */
    private fun showX2Container() {
        binding.getX2Container.isEnabled = false
        binding.getX2Container.animate()
            .scaleX(1f).scaleY(1f)
            .setDuration(300L)
            .start()
        scope.launch {
            delay(300L)
            binding.getX2Container.isEnabled = true
        }
    }

    /**
     * The observer is removed right away so a late ad cannot re-show the x2 button, and the 700 ms
     * wait outlasts the root fade that ends at 500 ms.
     */
    override fun hide() {
        exitAnimation()
        Application.instance.getRewardedAd().removeObserver(observer)
        scope.launch {
            delay(700L)
            super.hide()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(view: View) {
        super.onCreate(view)
        binding.coinsView.text = "+ $reward"
        // hide only starts the animation, so callback runs while the dialog is still fading out.
        binding.getCoins.addClickCoroutine {
            binding.getCoins.isEnabled = false
            binding.getX2Container.isEnabled = false
            hide()
            callback(reward)
        }
        entryAnimation()

        Application.instance.getRewardedAd().observeForever(observer)

        // This direct check covers an ad that is already loaded when the dialog opens.
        if (Application.instance.hasRewardedAd()) {
            showX2Container()
        }
        binding.getX2Container.addClickCoroutine {
            binding.getCoins.isEnabled = false
            binding.getX2Container.isEnabled = false
            // The completion passed to showRewarded waits 800 ms, hides, then reports double the
            // reward, so 50 becomes 100.
            Application.instance.showRewarded(activity) {
                scope.launch {
                    delay(800L)
                    hide()
                    callback(reward * 2)
                }
            }
        }
    }
}
