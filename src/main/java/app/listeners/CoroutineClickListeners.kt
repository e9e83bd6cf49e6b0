/*
 * Lets a View run a suspending click handler, starting one new coroutine per click.
 */
package app.listeners

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

fun View.addClickCoroutine(context: CoroutineContext = Dispatchers.Main, handler: suspend CoroutineScope.(View) -> Unit)
{
    setOnClickListener { view ->
        GlobalScope.launch(context, CoroutineStart.DEFAULT) {
            handler(view)
        }
    }
}
