package my.game.activity

import dialog.ResultDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import storage.GameProgress

internal class DelayedSelectionCoroutine(private val activity: TaskActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(400)
        ResultDialog(activity) { level ->
            activity.advanceLevel()
            GameProgress.update(level)
            activity.scope.launch {
                delay(600)
                activity.binding.coinsView.refresh()
            }
        }.show()
    }
}
