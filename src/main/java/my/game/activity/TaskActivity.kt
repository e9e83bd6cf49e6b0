package my.game.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.listeners.addClickCoroutine
import ui.binding.ActivityTaskBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import dialog.FinalDialog
import dialog.FullScreenImage
import dialog.InfoDialog
import game.puzzle.CacheManager
import game.puzzle.LevelController
import game.puzzle.LevelRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.game.Application
import utils.ActivityNavigator
import utils.IntentUtils
import utils.animateScale
import utils.feedbackFailure
import utils.feedbackSuccess
import utils.shake
import utils.slideY
import utils.vibrate

/**
 * Level-play screen: LevelController's callbacks drive level results and hints, CacheManager holds
 * level progress, and a banner ad sits in adsLayout.
 */
class TaskActivity : AppCompatActivity() {



    /**
     * Assigned in onCreate before anything else touches it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ActivityTaskBinding

    /**
     * Holds the image most recently opened from the grid, so onBackPressed can hide it instead of
     * leaving the screen.
     */
    internal var dialog: FullScreenImage? = null

    /**
     * Every delayed step here (dialogs, counter refreshes, delayed finish) runs in this
     * main-thread scope, so cancelling it in onDestroy drops any step still waiting.
     */
    internal val scope : CoroutineScope = MainScope()


    // Shows the final dialog when all levels are done
    private fun checkedFinal(): Boolean {

        // Returns true at once while the dialog appears only after 100 ms, so callers stop their
        // own work immediately.
        if (LevelRepository.INSTANCE.isFinished) {

            scope.launch {
                delay(100L)

                FinalDialog(this@TaskActivity)
                    .setOnMoreGamesClick {
                        IntentUtils.openMoreGames(this@TaskActivity)
                        finish()
                    }.setOnExitClick {
                        finish()
                    }.show()
            }
            return true
        }

        return false
    }


  private fun animateEntrance() {

        with(binding) {

            backView.slideY(-300.0f,0.0f, 100, 400 )
            coinsView.slideY(-500.0f,0.0f, 100, 400 )
            levelView.animateScale(0.0f,1.0f, 300, 400 )

            imageGridView.apply {
                // Alpha is forced to 0 first because on the first show the grid starts fully
                // visible and would not fade.
                alpha = 0.0f
                animate()
                    .alpha(1.0f)
                    .setDuration(400L)
                    .setStartDelay(100L)
                    .start()
            }

            animateInLetters()
        }
    }


  /**
   * Shared by animateEntrance and nextLevel, so after a level change only the letter area
   * reappears while the top bar and grid stay in place.
   */
  internal fun animateInLetters() {

        with(binding) {

            lettersLayout
                .animateScale(0.0f,1.0f, 100, 400 )

            inputsLayout
                .animateScale(0.0f,1.0f, 100, 400 )

            helpView.apply {
                // Exit scales helpView to 0 without touching alpha, so entrance resets all three
                // before animating them back to 1.
                alpha = 0.0f
                scaleX = 0.0f
                scaleY = 0.0f
                animate()
                    .alpha(1.0f)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setStartDelay(300L)
                    .setDuration(300L)
                    .start()
            }
        }

    }


  internal fun animateExit() {

        with(binding) {

            backView.slideY(0.0f, -300.0f, 100, 400 )
            coinsView.slideY(0.0f, -500.0f, 100, 400 )
            levelView.animateScale(1.0f,0.0f, 300, 400 )

            imageGridView
                .animate()
                .alpha(0.0f)
                .setDuration(400L)
                .setStartDelay(100L)
                .start()

            runExitAnimations()
        }
    }


   /**
    * Only the letter area and help button leave here; nextLevel calls this alone so the rest of
    * the screen stays visible between levels.
    */
   private fun runExitAnimations() {

        with(binding) {

            lettersLayout
                .animateScale( 1.0f,0.0f, 100, 400 )

            inputsLayout
                .animateScale(1.0f,0.0f, 100, 400 )

            helpView
                .animate()
                .scaleX(0.0f)
                .scaleY(0.0f)
                .setStartDelay(0)
                .setDuration(300L)
                .start()
        }
    }

    internal fun nextLevel() {

        // Advancing must come first so checkedFinal sees the updated state and the final level
        // shows the dialog instead of new letters.
        CacheManager.INSTANCE.advanceLevel()

        if (checkedFinal()) return

        runExitAnimations()

        scope.launch {

            // Gives the exit animations time to play before the layouts are rebound and scaled
            // back in.
            delay(700L)

            bindLetters()

            binding.levelView
                .refreshCounter()

            binding.imageGridView.animateImagesIn()

            animateInLetters()
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun bindLetters() {

        if (checkedFinal()) return

        // Called from onCreate and after every level change; checkedFinal above keeps a finished
        // game from binding letters.
        LevelController.INSTANCE.bindLayouts(
            binding.lettersLayout,
            binding.inputsLayout)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 111 is the request code used by the coins click to open BillingActivity; other requests
        // are ignored.
        if (requestCode == 111) {

            // Only a successful purchase refreshes the coin counter, but the entrance replays for
            // any result because the coins click played the exit before leaving.
            if (resultCode == Activity.RESULT_OK) {

                scope.launch {
                    delay(600L)

                    binding.coinsView
                        .updateCounter()
                }
            }

            animateEntrance()
        }
    }

    override fun onBackPressed() {

        // First back press closes an open image; otherwise the exit animation plays and the
        // activity finishes after 800 ms.
        if (dialog?.isShown() == true) {
            dialog!!.hide()
        } else {

            animateExit()

            scope.launch {

                delay(800L)

                this@TaskActivity.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Unlike back press, this finishes immediately without the exit animation.
        binding.backView
            .addClickCoroutine { finish() }

        binding.coinsView
            .addClickCoroutine {
                animateExit()
                // Lets the exit animation run before BillingActivity opens; onActivityResult plays
                // the entrance again on return.
                delay(800L)
                startActivityForResult(Intent(this@TaskActivity, BillingActivity::class.java), 111)
            }


        with(binding.imageGridView) {

            setClickCallback { path ->

                dialog = FullScreenImage(
                    this@TaskActivity,
                    path
                )

                dialog!!.show()
            }
        }

        with(LevelController.INSTANCE) {

            setOnInsufficientCoins {
                vibrate(this@TaskActivity, 20L)

                // The confirm button reuses the coins click, so it goes through the same
                // exit-then-billing flow.
                InfoDialog(
                    this@TaskActivity,
                    "недостаточно \n монет",
                    "пополнить"
                ).setOnConfirmCallback {
                    binding.coinsView.performClick()
                }.show()
            }

            setOnHintApplied {
                binding.coinsView.updateCounter()
            }

            setResultListener { success ->

                if (success) {

                    // An interstitial appears for counts above 10 that divide by 3: 12, 15, 18
                    // show one, while 9 and 10 do not.
                    if (CacheManager.INSTANCE.levelCount > 10 &&
                            (CacheManager.INSTANCE.levelCount % 3) == 0) {

                        Application.instance.showInterstitial(this@TaskActivity)
                    }

                    feedbackSuccess(this@TaskActivity)

                    // The rest of the success handling runs in scope, so it is cancelled with the
                    // activity.
                    scope.launch(block = DelayedSelectionCoroutine(this@TaskActivity))
                } else {

                    feedbackFailure(this@TaskActivity)

                    // A wrong answer gives failure feedback and shakes the letters; the level is
                    // not advanced.
                    binding.lettersLayout.shake()
                }
            }
        }

        binding.inputsLayout.setPenListener {
            LevelController.INSTANCE.useWordHint()

            vibrate(this@TaskActivity, 10L)
        }

        binding.inputsLayout.setEraserListener {
            LevelController.INSTANCE.useLetterHint()

            vibrate(this@TaskActivity, 10L)
        }

        binding.helpView
            .addClickCoroutine {
                ActivityNavigator.start(this@TaskActivity, HelpActivity::class.java)
            }

        // адмоб
        val adRequest : AdRequest = AdRequest.Builder().build()
        val adView = AdView(this).apply {
            adUnitId = AD_UNIT_ID
            // The banner is built in code and added to adsLayout at wrap-content size.
            setAdSize(AdSize.BANNER)
            loadAd(adRequest)
        }

        binding.adsLayout.addView(adView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT))

        // Letters are bound before animateEntrance so the layouts already hold content when they
        // scale in.
        bindLetters()
        this.animateEntrance()
    }

    override fun onPause() {
        super.onPause()

        // Progress is written on every pause, so a level reached through advanceLevel is kept if
        // the process is later killed.
        CacheManager.INSTANCE.saveCurrentLevel()
    }

    override fun onDestroy() {
        super.onDestroy()

        scope.cancel()
        // LevelController is a shared instance whose callbacks set in onCreate capture this
        // activity; clear is called once the scope is cancelled.
        LevelController.INSTANCE.clear()
    }
}

private const val AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
