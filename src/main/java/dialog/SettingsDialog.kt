/*
 * Shows a settings dialog that animates in when created and animates out before it closes.
 * onCreate starts the entry animation, loads the vibration toggle from SettingsHolder and wires
 * every button. Most actions call hide first, which plays the exit animation and delays the real
 * close by 400 ms on a MainScope. The close button stays disabled while the animations run.
 */
package dialog

import android.app.Activity
import android.view.View
import app.listeners.addClickCoroutine
import game.puzzle.CacheManager
import game.puzzle.SettingsHolder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.game.activity.InformationActivity
import my.game.view.OutlineCheckBox
import ui.binding.SettingsDialogBinding
import utils.ActivityNavigator
import utils.IntentUtils
import utils.ViewAnimations
import utils.shareText
import utils.vibrate

class SettingsDialog(val activity: Activity) : BaseDialog(activity) {
    /**
     * Runs the delayed re-enable and close steps on the main thread, so they can touch views.
     */
    private val scope = MainScope()
    private val binding = SettingsDialogBinding.inflate(activity.layoutInflater)

    private fun playEntryAnimation() {
        binding.close.isEnabled=false
        scope.launch {
            // 600 ms outlasts the slowest entry step, the social fade (200 ms delay plus 200 ms
            // duration), so close can't be tapped mid-animation.
            delay(300L * 2)
            binding.close.isEnabled=true
        }
        ViewAnimations.popIn(binding.mainView,0L,200L)
        ViewAnimations.fadeIn(binding.backgroundView,0L,200L)
        ViewAnimations.fadeIn(binding.socialView,200L,200L)
    }

    private fun playExitAnimation(){
        // Keeps a second tap from starting another exit. The button is enabled again only by a
        // later entry animation.
        binding.close.isEnabled=false
        ViewAnimations.popOut(binding.mainView,200L,200L)
        ViewAnimations.fadeOut(binding.backgroundView,200L,200L)
        ViewAnimations.fadeOut(binding.socialView,100L,200L)
    }

    override fun hide() {
        playExitAnimation()
        // let the exit animation run before the dialog is actually closed
        scope.launch {
            // 400 ms matches the longest exit steps, 200 ms delay plus 200 ms duration, so views
            // finish fading before the dialog goes.
            delay(400L)
            super.hide()
        }
    }

    override fun onCreate(view: View) {
        super.onCreate(view)

        playEntryAnimation()

        binding.vibrationView.isChecked = SettingsHolder.INSTANCE.isVibroEnabled
        binding.vibrationView.setOnCheckedChangeListener { _: OutlineCheckBox, isChecked: Boolean ->
            SettingsHolder.INSTANCE.isVibroEnabled = isChecked
            // Vibrates for 50 ms on every toggle, whether it is switched on or off.
            vibrate(activity,50L)
        }

        binding.rateView.addClickCoroutine {
            IntentUtils.rateApp(activity)
        }

        binding.sharedView.addClickCoroutine {
            hide()
            shareText(
                activity, "Эту игру сможет пройти только 5% людей\n https://play.google.com/store/apps/details?id=${activity.packageName}"
            )
        }

        binding.moreGameView.addClickCoroutine {
            hide()
            IntentUtils.openMoreGames(activity)
        }

        binding.informationView.addClickCoroutine {
            hide()
            ActivityNavigator.start(activity, InformationActivity::class.java)
        }

        binding.clearCasheView.addClickCoroutine {
            hide()
            // The current level is reset only if the user confirms in the follow-up dialog.
            InfoDialog(
                activity, "будет удалена вся информация о поточном уровне", "удалить"
            ).setOnConfirmCallback { CacheManager.INSTANCE.resetLevel() }.show()
        }

        binding.close.addClickCoroutine { hide() }

        // The social links open pages without calling hide, so the dialog stays open behind them.
        binding.goToTelegramView.addClickCoroutine {
            IntentUtils.openUrl(activity, "https://t.me/joinchat/exampleInviteCode")
        }

        binding.goToViberView.addClickCoroutine {
            IntentUtils.openUrl(
                activity, "https://invite.viber.com/?g2=exampleInviteCode"
            )
        }

        binding.goToFacebookView.addClickCoroutine {
            IntentUtils.openUrl(activity, "https://www.facebook.com/examplegamestudio")
        }

    }

    override fun createView(): View = binding.root
}
