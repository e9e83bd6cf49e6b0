package my.game.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import base.BaseActivity
import ui.binding.ActivityTaskBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import dialog.FinalDialog
import dialog.FullScreenImageDialog
import dialog.InfoDialog
import game.CacheManager
import game.LetterGame
import game.LevelRules
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.game.Application
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import utils.bounce
import utils.feedbackFailure
import utils.feedbackSuccess
import utils.moveTo
import utils.openMoreGames
import utils.shake
import utils.slideTo
import utils.vibrate

class TaskActivity : BaseActivity() {



    internal lateinit var binding: ActivityTaskBinding

    internal var dialog: FullScreenImageDialog? = null

    internal val scope : CoroutineScope = MainScope()


    // Shows the final dialog when all levels are done
    private fun checkedFinal(): Boolean {

        if (LevelRules.isGameCompleted()) {

            scope.launch {
                delay(100L)

                FinalDialog(this@TaskActivity)
                    .setOnMoreGamesClick {
                        openMoreGames(this@TaskActivity)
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

            backView.moveTo(-300.0f,0.0f, 100, 400 )
            coinsView.slideTo(-500.0f,0.0f, 100, 400 )
            levelView.bounce(0.0f,1.0f, 300, 400 )

            imageGridView.apply {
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


  internal fun animateInLetters() {

        with(binding) {

            lettersLayout
                .bounce(0.0f,1.0f, 100, 400 )

            inputsLayout
                .bounce(0.0f,1.0f, 100, 400 )

            helpView.apply {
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

            backView.moveTo(0.0f, -300.0f, 100, 400 )
            coinsView.slideTo(0.0f, -500.0f, 100, 400 )
            levelView.bounce(1.0f,0.0f, 300, 400 )

            imageGridView
                .animate()
                .alpha(0.0f)
                .setDuration(400L)
                .setStartDelay(100L)
                .start()

            runExitAnimations()
        }
    }


   private fun runExitAnimations() {

        with(binding) {

            lettersLayout
                .bounce( 1.0f,0.0f, 100, 400 )

            inputsLayout
                .bounce(1.0f,0.0f, 100, 400 )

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

        CacheManager.advanceLevel()

        if (checkedFinal()) return

        runExitAnimations()

        scope.launch {

            delay(700L)

            bindLetters()

            binding.levelView
                .refreshCounter()

            binding.imageGridView.refreshImages()

            animateInLetters()
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun bindLetters() {

        if (checkedFinal()) return

        LetterGame.bind(
            binding.lettersLayout,
            binding.inputsLayout)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 111) {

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

        binding.backView
            .onClick { finish() }

        binding.coinsView
            .onClick {
                animateExit()
                delay(800L)
                startActivityForResult<BillingActivity>(111)
            }


        with(binding.imageGridView) {

            setOnImageClick { resId ->

                dialog = FullScreenImageDialog(
                    this@TaskActivity,
                    resId
                )

                dialog!!.show()
            }
        }

        with(LetterGame) {

            setOnNotEnoughCoins {
                vibrate(this@TaskActivity, 20L)

                InfoDialog(
                    this@TaskActivity,
                    "недостаточно \n монет",
                    "пополнить"
                ).setOnConfirmCallback {
                    binding.coinsView.performClick()
                }.show()
            }

            setOnCoinsChanged {
                binding.coinsView.updateCounter()
            }

            setOnAnswerChecked { success ->

                if (success) {

                    if (CacheManager.getLevel() > 10 &&
                            (CacheManager.getLevel() % 3) == 0) {

                        Application.instance.showInterstitial(this@TaskActivity)
                    }

                    feedbackSuccess(this@TaskActivity)

                    scope.launch(block = DelayedSelectionCoroutine(this@TaskActivity))
                } else {

                    feedbackFailure(this@TaskActivity)

                    binding.lettersLayout.shake()
                }
            }
        }

        binding.inputsLayout.setOnInputClick {
            LetterGame.onInputClick()

            vibrate(this@TaskActivity, 10L)
        }

        binding.inputsLayout.setOnInputLongClick {
            LetterGame.onInputLongClick()

            vibrate(this@TaskActivity, 10L)
        }

        binding.helpView
            .onClick {
                startActivity<HelpActivity>()
            }

        // адмоб
        val adRequest : AdRequest = AdRequest.Builder().build()
        val adView = AdView(this).apply {
            adUnitId = AD_UNIT_ID
            setAdSize(AdSize.i)
            loadAd(adRequest)
        }

        binding.adsLayout.addView(adView, ViewGroup.LayoutParams(i6.e_2.b() , i6.e_2.b()))

        bindLetters()
        this.animateEntrance()
    }

    override fun onPause() {
        super.onPause()

        LetterGame.saveState()
    }
}

private const val AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
