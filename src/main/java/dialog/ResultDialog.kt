/*
 * Shows the reward at the end of a level and reports the number of coins the player takes through
 * the callback. The reward is 100 coins on every tenth level and 50 otherwise. getCoins pays the
 * plain reward. getX2Coins shows a rewarded ad and pays double. The entry animations are staggered
 * over about 3.3 s, and the buttons unlock only after their own delays. hide plays the exit
 * animations and waits 700 ms before the base hide.
 */
package dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Animatable
import android.view.View
import app.listeners.addClickCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.game.Application
import game.puzzle.CacheManager
import ui.binding.DialogResultBinding
import utils.fadeIn
import utils.fadeOut
import utils.popIn
import utils.popOut
import utils.slideY

class ResultDialog(
    val activity: Activity,
    private val callback: (Int) -> Unit
) : BaseDialog(activity) {

    private val binding = DialogResultBinding.inflate(activity.layoutInflater)

    private val scope = MainScope()

    /**
     * Staggers the parts so the title, letters, coin image, amount, double button and collect
     * button appear in that order.
     */
    private fun animateEntry(view: View) {
        view.fadeIn(0L, 200L)
        binding.titleView.slideY(-1000f, 0f, 100L, 200L)
        binding.lettersLayout.popIn(300L, 300L)
        binding.coinsImage.alpha = 0f
        scope.launch {
            // The coin image stays transparent until 600 ms, then its drawable animation starts;
            // the cast requires the drawable to implement Animatable.
            delay(400L + 200L)
            binding.coinsImage.alpha = 1f
            (binding.coinsImage.drawable as Animatable).start()
        }
        binding.coinsView.popIn(1000L + 800L, 300L)
        binding.getX2Container.popIn(1000L + 1500L, 300L)
        binding.getCoins.popIn(1000L + 2000L, 300L)
    }

    private fun animateExit(view: View) {
        view.fadeOut(300L, 200L)
        binding.titleView.slideY(0f, -1000f, 0L, 200L)
        binding.lettersLayout.popOut(100L, 200L)
        binding.coinsImage.popOut(100L, 200L)
        binding.coinsView.popOut(100L, 200L)
        binding.getX2Container.popOut(100L, 200L)
        binding.getCoins.popOut(100L, 200L)
    }

    override fun hide() {
        animateExit(rootView)

        scope.launch {
            // The 700 ms wait is the 300 ms fade delay plus the 200 ms fade, plus 200 ms more.
            delay(300L + 200L + 200L)
            super.hide()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(view: View) {
        super.onCreate(view)

        binding.lettersLayout.updateLetters()

        // Every tenth game pays a bigger reward
        val reward = 100.takeIf { (CacheManager.INSTANCE.levelCount + 1) % 10 == 0 } ?: 50

        binding.coinsView.text = "+ $reward"
        binding.getCoins.addClickCoroutine {
            // Both buttons are disabled before paying, so a second tap during the exit animation
            // cannot pay again.
            binding.getCoins.isEnabled = false
            binding.getX2Coins.isEnabled = false
            hide()
            callback(reward)
        }
        scope.launch {
            binding.getCoins.isEnabled = false
            delay(1000L)
            binding.getCoins.isEnabled = true
        }

        animateEntry(view)

        // The double-reward option appears only when a rewarded ad is available.
        binding.getX2Container.visibility = View.VISIBLE.takeIf { Application.instance.hasRewardedAd() } ?: View.GONE

        scope.launch {
            binding.getX2Coins.isEnabled = false
            delay(500L)
            binding.getX2Coins.isEnabled = true
        }

        binding.getX2Coins.addClickCoroutine {
            binding.getX2Coins.isEnabled = false

            // Only when showRewarded runs this block does the dialog close and pay 2 * reward.
            // getCoins is disabled first so the single reward cannot also be taken during the 800
            // ms wait.
            Application.instance.showRewarded(activity) {
                scope.launch {
                    binding.getCoins.isEnabled = false
                    delay(800)
                    hide()
                    callback(2 * reward)
                }
            }
        }
    }

    override fun createView(): View {
        return binding.root
    }

}
