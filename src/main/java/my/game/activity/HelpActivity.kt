/*
 * Shows a help screen that fades in on open, fades out before closing, and offers three share
 * buttons that all send the same message built from the current level's word. The back view and
 * the system back both go through onBackPressed, which starts a 200 ms fade and then finishes the
 * activity from a main-thread coroutine after the same 200 ms.
 */
package my.game.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import game.puzzle.LevelRepository
import ui.binding.ActivityHelpBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.listeners.addClickCoroutine
import ua.com.ex3m.a4pic_1.R
import utils.ViewAnimations
import utils.shareText
import utils.shareToApp

class HelpActivity : AppCompatActivity() {

    private lateinit var binding : ActivityHelpBinding
    private val scope = MainScope()

    override fun onBackPressed() {
        // Fade out before finish
        val rootView = findViewById<View>(android.R.id.content) as? ViewGroup
        val root = rootView?.getChildAt(0)
        root?.animate()?.alpha(0f)?.setDuration(200)?.start()
        scope.launch {
            // The delay matches the 200 ms fade, so the activity closes only once the view is
            // transparent.
            delay(200)
            finish()
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Fade in the first child of the content view
        val rootView = findViewById<View>(android.R.id.content) as? ViewGroup
        val root = rootView?.getChildAt(0)
        root?.alpha = 0f
        root?.animate()?.alpha(1f)?.setDuration(200)?.start()

        binding.backView.addClickCoroutine {
            onBackPressed()
        }

        binding.imageGridView.alpha = 0f

        // The 200 ms delay equals the screen's fade-in length, so the grid fades in after the rest
        // of the screen is visible.
        ViewAnimations.fadeIn(binding.imageGridView, delay = 200, duration = 400)

        // The word is read once here, so every share button sends the word of the level that was
        // current when the screen opened.
        val text = "Эту игру сможет пройти только 5% людей\n http://share.example/aac/${LevelRepository.INSTANCE.word}"

        binding.sharedFB.addClickCoroutine {
            shareToApp(this@HelpActivity,"com.facebook.katana", getString(R.string.app_name), text)
        }

        binding.sharedTW.addClickCoroutine {
            shareToApp(this@HelpActivity,"com.twitter.android", getString(R.string.app_name), text)
        }

        binding.shared.addClickCoroutine {
            shareText(this@HelpActivity, text)
        }
    }
}
