/*
 * Shows a message with an optional confirm button and a close button, and animates both its entry
 * and its exit. onCreate fills the text, starts the entry animations and keeps both buttons
 * disabled for the first 1000 ms. Either button calls hide, waits 300 ms, then runs its callback.
 * hide disables the buttons, plays the exit animations and only calls the base hide 400 ms later,
 * so a callback runs about 100 ms before the dialog is removed.
 */
package dialog

import android.app.Activity
import android.view.View
import app.listeners.addClickCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.binding.DialogInfoBinding
import utils.ViewUtils
import utils.fadeIn
import utils.fadeOut
import utils.popIn
import utils.popOut

class InfoDialog(
    activity: Activity,
    private val content: String,
    private val confirmText: String? = null
) : BaseDialog(activity) {

    private val binding = DialogInfoBinding.inflate(activity.layoutInflater)

    private val scope = MainScope()

    /**
     * When no callback is set, a tap only closes the dialog.
     */
    private var onConfirmCallback: (() -> Unit)? = null

    private var onCloseCallback: (() -> Unit)? = null

    override fun hide() {
        binding.confirm.isEnabled = false
        binding.close.isEnabled = false

        binding.mainView.popOut(200L, 200L)
        binding.backgroundView.fadeOut(200L, 200L)
        binding.confirm.popOut(0L, 200L)

        scope.launch {
            // This wait matches the 200L + 200L passed to the exit animations, so the view is
            // removed only after they have played.
            delay(200L + 200L)
            super.hide()
        }
    }

    override fun onCreate(view: View) {
        super.onCreate(view)

        binding.mainView.popIn(0L, 200L)
        binding.backgroundView.fadeIn(0, 200L)
        // The confirm button pops in 500 ms after the panel.
        binding.confirm.popIn(300L + 200L, 200L)

        binding.content.text = content
        binding.confirm.text = confirmText
        // A null confirmText hides the confirm button, leaving close as the only way out.
        ViewUtils.setHidden(binding.confirm, confirmText == null)

        binding.confirm.addClickCoroutine {
            hide()
            // The wait is shorter than hide's 400 ms delay, so the callback runs while the dialog
            // is still attached.
            delay(100L + 200L)
            onConfirmCallback?.invoke()
        }

        binding.close.addClickCoroutine {
            hide()
            delay(100L + 200L)
            onCloseCallback?.invoke()
        }

        // Buttons stay disabled until the entry animation has played
        binding.confirm.isEnabled = false
        binding.close.isEnabled = false
        scope.launch {
            delay(1000L)
            binding.confirm.isEnabled = true
            binding.close.isEnabled = true
        }
    }

    override fun createView(): View {
        return binding.root
    }

    /**
     * Returns this so setters can be chained, and a later call replaces the earlier callback.
     */
    fun setOnCloseCallback(callback: () -> Unit): InfoDialog {
        this.onCloseCallback = callback
        return this
    }

    fun setOnConfirmCallback(callback: () -> Unit): InfoDialog {
        this.onConfirmCallback = callback
        return this
    }

}
