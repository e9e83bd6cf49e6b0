package my.game.activity

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import ui.binding.ActivityStartBinding
import dialog.BonusDialog
import dialog.EstimateDialog
import dialog.SettingsDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.listeners.addClickCoroutine
import game.puzzle.Coins
import app.support.EstimatePrefs
import utils.ActivityNavigator
import utils.IntentUtils
import utils.StarCounter
import utils.ViewAnimations

class StartActivity : AppCompatActivity() {

    /**
     * MainScope runs on the main thread, so each delayed launch below can touch views directly.
     * Cancelling it in onDestroy also drops any pending finish, navigation or dialog that has not
     * run yet.
     */
    private val scope = MainScope()
    private lateinit var binding: ActivityStartBinding
    private lateinit var settingsDialog: SettingsDialog
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * The start and settings controls are disabled before their exit slides so a second tap cannot
     * fire mid-animation. The next-game button slides out but stays enabled here.
     */
    private fun hideAnimation() {
        binding.startButton.isEnabled = false
        binding.settingsView.isEnabled = false
        ViewAnimations.fadeOut(binding.startButton, 0, 200)
        ViewAnimations.slideX(binding.settingsView, 0f, 300f, 50, 200)
        ViewAnimations.slideX(binding.nextGameButton.root, 0f, -300f, 0, 200)
        ViewAnimations.slideY(binding.socialView, 0f, 300f, 0, 200)
    }

    /**
     * The 500 ms lock matches the latest entrance to finish: the social view waits 300 ms and then
     * runs for 200 ms, ending at 500.
     */
    private fun showAnimation() {
        binding.startButton.isEnabled = false
        binding.nextGameButton.root.isEnabled = false
        binding.settingsView.isEnabled = false
        scope.launch {
            delay(500)
            binding.startButton.isEnabled = true
            binding.nextGameButton.root.isEnabled = true
            binding.settingsView.isEnabled = true
        }
        ViewAnimations.fadeIn(binding.startButton, 0, 200)
        ViewAnimations.slideX(binding.settingsView, 300f, 0f, 150, 200)
        ViewAnimations.slideX(binding.nextGameButton.root, -300f, 0f, 150, 200)
        ViewAnimations.slideY(binding.socialView, 300f, 0f, 300, 200)
    }

    /**
     * Back first closes an open settings dialog. Otherwise it plays the exit animation and
     * finishes after 300 ms, which covers the longest slide: settings waits 50 ms and runs for 200
     * ms, ending at 250.
     */
    override fun onBackPressed() {
        if (settingsDialog.isShown()) {
            settingsDialog.hide()
        } else {
            hideAnimation()
            scope.launch {
                delay(300)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreferences = getSharedPreferences("FirstPrefs", MODE_PRIVATE)
        // The 300 ms wait lets hideAnimation's slides end before the task screen starts.
        binding.startButton.addClickCoroutine {
            hideAnimation()
            scope.launch {
                delay(300)
                ActivityNavigator.start(this@StartActivity, TaskActivity::class.java)
            }
        }
        settingsDialog = SettingsDialog(this)
        // The start button is locked for 300 ms while the settings dialog opens, so a quick tap
        // through cannot also start the game.
        binding.settingsView.addClickCoroutine {
            binding.startButton.isEnabled = false
            scope.launch {
                delay(300)
                binding.startButton.isEnabled = true
            }
            settingsDialog.show()
        }
        // Starts an immediate in-app update when one is available
        scope.launch {
            val appUpdateManager = AppUpdateManagerFactory.create(this@StartActivity)
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        appUpdateManager.startUpdateFlow(
                            appUpdateInfo, this@StartActivity, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                        )
                    }
                }
            }
        }
        // The "first" flag defaults to true. On the very first launch it is stored as false and
        // the next-game button stays hidden. From the second launch on, the button appears only
        // when findNextGame returns a bundle.
        val isFirst = sharedPreferences.getBoolean("first", true)
        // The button is hidden up front, so it stays gone both on a first launch and when no
        // bundle is found.
        binding.nextGameButton.root.visibility = View.GONE
        if (isFirst) {
            sharedPreferences.edit().putBoolean("first", false).apply()
        } else {
            val bundle = IntentUtils.findNextGame(this)
            if (bundle != null) {
                Glide.with(this).load("file:///android_asset/logo.png").into(binding.nextGameButton.logo)
                binding.nextGameButton.root.visibility = View.VISIBLE
                binding.nextGameButton.root.addClickCoroutine {
                    IntentUtils.openNextGame(this@StartActivity, bundle)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showAnimation()
        // Waiting 500 ms lets the entrance animation and control lock finish before any dialog
        // appears. Pending stars take priority, and the estimate dialog is only considered when
        // the count is zero or less.
        scope.launch {
            delay(500)
            val starCounter = StarCounter(this@StartActivity)
            val rateStars = starCounter.count()
            if (rateStars > 0) {
                // The callback credits the stars as coins and then resets the counter, so the same
                // stars are not offered again on the next resume.
                BonusDialog(this@StartActivity, rateStars) { stars ->
                    Coins.INSTANCE.earn(stars)
                    starCounter.reset()
                }.show()
            } else if (EstimatePrefs.isEstimateExpired()) {
                // Closing records the current estimate time, while choosing never disables the
                // estimate prompt.
                EstimateDialog(this@StartActivity)
                    .setOnClose { EstimatePrefs.saveEstimateTime() }
                    .setOnNever { EstimatePrefs.disableEstimate() }
                    .show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }
}
