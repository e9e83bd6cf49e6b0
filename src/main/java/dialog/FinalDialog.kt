/*
 * Builds a dialog from DialogFinalBinding whose views animate in on a staggered schedule, with an
 * optional next-games link and two buttons that run caller-supplied actions. onCreate starts
 * animationShow, hides the next-games button and its "or" text unless IntentUtils returns a URL,
 * and briefly disables the two main buttons. Clicking either main button disables both and calls
 * hide(), which plays animationHide and dismisses through BaseDialog after 500 ms; the handler
 * waits its own 500 ms before running the stored action. All delayed work runs in one MainScope,
 * and the actions are set through chainable setters.
 */
package dialog

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import app.listeners.addClickCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.binding.DialogFinalBinding
import utils.IntentUtils
import utils.ViewAnimations

class FinalDialog(private val activity: Activity) : BaseDialog(activity) {
    /**
     * Both actions start as empty lambdas, so a button whose setter was never called only closes
     * the dialog.
     */
    private var moreGamesAction: () -> Unit = { }
    private var exitAction: () -> Unit = { }

    /**
     * Inflated once at construction, so createView hands back this same root and onCreate wires
     * listeners onto these same views.
     */
    private val binding = DialogFinalBinding.inflate(activity.layoutInflater)

    /**
     * MainScope uses the main dispatcher, so the view changes made after each delay in the
     * launched blocks run on the UI thread.
     */
    private val scope = MainScope()

    /**
     * Reverses animationShow: title and description go from scale 1 to 10 while their alpha drops
     * from 1 to 0, and all four lower views slide out with the same arguments.
     */
    private fun animationHide() {
        binding.root.apply {
            ViewAnimations.fadeOut(this, 300, 200)
        }
        binding.titleView.apply {
            ViewAnimations.animateScale(this,
                1f,
                10f,
                0,
                300)
            ViewAnimations.animateAlpha(this,
                1f,
                0f,
                0,
                250
            )

        }
        binding.descriptionView.apply {
            ViewAnimations.animateScale(this,
                1f,
                10f,
                0,
                300)
            ViewAnimations.animateAlpha(this,
                1f,
                0f,
                0,
                250)
        }

        binding.exitButton.apply {
            ViewAnimations.slideOut(this, 200, 200)
        }


        binding.nextGamesButton.apply {
            ViewAnimations.slideOut(this, 200, 200)
        }

        binding.orText.apply {
            ViewAnimations.slideOut(this, 200, 200)
        }

        binding.moreGamesButton.apply {
            ViewAnimations.slideOut(this, 200, 200)
        }
    }

    private fun animationShow() {

        binding.root.apply {
            ViewAnimations.fadeIn(this, 0, 200)
        }

        binding.fireworkView.apply {
            ViewAnimations.fadeIn(this, 100, 200)
        }

        // After 300 ms the frame animation is started; the cast requires fireworkView's drawable
        // to be an AnimationDrawable, otherwise it throws ClassCastException.
        scope.launch {
            delay(300)
            (binding.fireworkView.drawable as AnimationDrawable).apply {
                this.start()
            }
            ViewAnimations.fadeOut(binding.fireworkView, 1200, 300)
        }

        // Title and description shrink from scale 10 to 1 while fading in; the first number in
        // these calls rises from 2000 for the title to 3000 for the last two buttons, so the views
        // come in one after another.
        binding.titleView.apply {
            ViewAnimations.animateScale(this,
                10f,
                1f,
                2000,
                300)
            ViewAnimations.animateAlpha(this,
                0f,
                1f,
                2000,
                250)
        }

        binding.descriptionView.apply {
            ViewAnimations.animateScale(this,
                10f,
                1f,
                2200,
                300)
            ViewAnimations.animateAlpha(this,
                0f,
                1f,
                2200,
                250)
        }

        binding.exitButton.apply {
            ViewAnimations.slideIn(this, 2400, 300)
        }


        binding.nextGamesButton.apply {
            ViewAnimations.slideIn(this, 3000, 300)
        }

        binding.orText.apply {
            ViewAnimations.slideIn(this, 2900, 300)
        }

        binding.moreGamesButton.apply {
            ViewAnimations.slideIn(this, 3000, 300)
        }

    }

    /**
     * The 500 ms wait lets animationHide run before BaseDialog removes the view; the click
     * handlers wait the same 500 ms before calling their action.
     */
    override fun hide() {
        animationHide()
        scope.launch {
            delay(500)
            super.hide()
        }
    }

    override fun onCreate(view: android.view.View) {
        super.onCreate(view)
        animationShow()

        with(binding) {
            // Hidden first so the link and its separator appear only when a URL comes back; with
            // null, no click listener is attached to the button.
            nextGamesButton.visibility = android.view.View.GONE
            orText.visibility = android.view.View.GONE
            val url = IntentUtils.getNextGamesUrl(activity)
            if (url != null) {
                nextGamesButton.visibility = android.view.View.VISIBLE
                orText.visibility = android.view.View.VISIBLE
                nextGamesButton.addClickCoroutine() {
                    IntentUtils.openUrl(getActivity(), url)
                }
            }

            // The more-games button stays disabled for 600 ms and the exit button for 1000 ms
            // after creation, so early taps during the show animation do nothing.
            scope.launch {
                moreGamesButton.isEnabled = false
                delay(600)
                moreGamesButton.isEnabled = true
            }

            // Both buttons are disabled before hiding, so a second tap cannot start another hide
            // or run both actions.
            moreGamesButton.addClickCoroutine {
                moreGamesButton.isEnabled = false
                exitButton.isEnabled = false
                hide()
                delay(500)
                moreGamesAction()
            }

            scope.launch {
                exitButton.isEnabled = false
                delay(1_000)
                exitButton.isEnabled = true
            }

            exitButton.addClickCoroutine {
                exitButton.isEnabled = false
                moreGamesButton.isEnabled = false
                hide()
                delay(500)
                exitAction()
            }
        }
    }

    override fun createView(): android.view.View {
        return binding.root
    }

    fun getActivity(): Activity {
        return activity
    }

    /**
     * Returns this so both setters can be chained right after construction.
     */
    fun setOnMoreGamesClick(function: () -> Unit): FinalDialog {
        this.moreGamesAction = function
        return this
    }

    fun setOnExitClick(function: () -> Unit): FinalDialog {
        this.exitAction = function
        return this
    }
}
