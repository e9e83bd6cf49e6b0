/*
 * Shows an information screen whose root view fades in on creation and fades out on back, with two
 * hint images set from drawables. Both fades look up the content view's first child and silently
 * do nothing if it is absent. onBackPressed then waits 300 ms, matching the fade, before
 * finishing.
 */
package my.game.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import ui.binding.ActivityInformationBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.listeners.addClickCoroutine
import ua.com.ex3m.a4pic_1.R
import utils.ViewAnimations

class InformationActivity : AppCompatActivity() {

    private lateinit var binding : ActivityInformationBinding

    private val scope = MainScope()

    private fun fadeIn() {
        // The first child of android.R.id.content is the view passed to setContentView, here
        // binding.root.
        val scaleRoot = (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0) ?: return
        ViewAnimations.fadeIn(scaleRoot, delay = 0, duration = 300)
    }

    private fun fadeOut() {
        val scaleRoot = (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0) ?: return
        ViewAnimations.fadeOut(scaleRoot, delay = 0, duration = 300)
    }

    override fun onBackPressed() {
        // Fade out before finish
        fadeOut()
        scope.launch {
            delay(300)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Fade in the first child of the content view
        fadeIn()
        binding.backView.addClickCoroutine { onBackPressed() }

        binding.hint1.setImageResource(R.drawable.pen)
        binding.hint2.setImageResource(R.drawable.eraser)
    }
}
