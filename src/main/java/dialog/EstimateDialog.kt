/*
 * Shows a dialog whose views animate in when it is created and animate out before it closes. Each
 * of its three buttons starts hide and then runs a caller-supplied action. The never and close
 * buttons start disabled and a main-scope coroutine enables them after a second; hide disables
 * them again so a second tap cannot repeat an action. setOnClose and setOnNever return the dialog
 * so they can be chained.
 */
package dialog

import android.app.Activity
import android.view.View
import app.listeners.addClickCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.binding.DialogEstimateBinding
import utils.IntentUtils
import utils.fadeIn
import utils.fadeOut
import utils.popIn
import utils.popOut

class EstimateDialog(private val activity: Activity) : BaseDialog(activity) {
    private val binding = DialogEstimateBinding.inflate(activity.layoutInflater)
    private val scope = MainScope()

    /**
     * Both actions default to no-ops, so a dialog with no setters called simply closes.
     */
    private var onCloseAction: () -> Unit = { }
    private var onNeverAction: () -> Unit = { }

    override fun hide() {
        binding.never.isEnabled = false
        binding.close.isEnabled = false

        // The 400 ms delay below equals the largest sum of the two numbers passed to these
        // animations, 200 + 200.
        binding.mainView.popOut(200, 200)
        binding.backgroundView.fadeOut(200, 200)
        binding.never.popOut(0, 200)

        // let the hide animations finish before the dialog goes away
        scope.launch {
            delay(400)
            super.hide()
        }
    }

    override fun onCreate(rootView: View) {
        super.onCreate(rootView)

        binding.mainView.popIn(0, 200)
        binding.backgroundView.fadeIn( 0,200)
        binding.never.popIn(500,200)

        // Besides opening the market page, this button runs the never action, not the close
        // action.
        binding.goTo.addClickCoroutine {
            hide()
            IntentUtils.goToMarketForThis(activity)
            onNeverAction()
        }

        binding.never.addClickCoroutine {
            hide()
            onNeverAction()
        }

        binding.close.addClickCoroutine {
            hide()
            onCloseAction()
        }

        // An early tap cannot dismiss the dialog during its first 1000 ms, but goTo is never
        // disabled and works at once.
        binding.never.isEnabled = false
        binding.close.isEnabled = false

        scope.launch {
            delay(1000)
            binding.never.isEnabled = true
            binding.close.isEnabled = true
        }
    }

    override fun createView(): View = binding.root

    fun getActivity(): Activity {
        return activity
    }

    fun setOnClose(onCloseAction: () -> Unit): EstimateDialog {
        this.onCloseAction = onCloseAction
        return this
    }

    fun setOnNever(onNeverAction: () -> Unit): EstimateDialog {
        this.onNeverAction = onNeverAction
        return this
    }
}
