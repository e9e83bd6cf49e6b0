/*
 * Waits 400 ms, then shows a result dialog whose callback moves to the next level, credits the
 * reward to the coin store and refreshes the coin counter.
 */
package my.game.activity

import dialog.ResultDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import game.puzzle.Coins

internal class DelayedSelectionCoroutine(private val activity: TaskActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(400)
        ResultDialog(activity) { reward ->
            activity.nextLevel()
            Coins.INSTANCE.earn(reward)
            activity.scope.launch {
                // The counter refresh runs a further 600 ms after the reward has been credited.
                delay(600)
                activity.binding.coinsView.updateCounter()
            }
        }.show()
    }
}
