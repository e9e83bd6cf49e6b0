/*
 * Tests the app's ads in Robolectric: the rewarded ad and interstitial loaded at start-up, the x2
 * reward in the result and bonus dialogs, when interstitials are shown by level count, and the
 * banner on the task screen. The interstitial is reached by reflection on Application's private
 * field. A level result is driven through LevelController's result listener, then the looper is
 * idled so dialogs and animations settle. Coin checks assume a balance of 500 when each test
 * starts.
 */
package my.game

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.rewarded.RewardedAd
import game.puzzle.CacheManager
import game.puzzle.Coins
import game.puzzle.LevelController
import my.game.activity.StartActivity
import my.game.activity.TaskActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.Prefs
import testing.idle
import testing.launch
import ua.com.ex3m.a4pic_1.R
import utils.StarCounter

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app get() = Application.instance

    /**
     * Reads the private interstitialAd field by reflection, so tests can tell by identity whether
     * a new interstitial replaced the loaded one.
     */
    private fun interstitial() =
        Application::class.java.getDeclaredField("interstitialAd").apply { isAccessible = true }.get(app)

    /**
     * Reports the current level as solved through the listener TaskActivity registers, then idles
     * so the result dialog appears. A TaskActivity must be running, because the listener is null
     * once the activity is destroyed.
     */
    private fun solve() {
        LevelController.getResultListener().apply(true)
        idle()
    }

    @Test
    fun startUpLoadsRewardedAdAndInterstitial() {
        assertSame(RuntimeEnvironment.getApplication(), app)
        assertTrue(app.hasRewardedAd())
        val heard = mutableListOf<RewardedAd?>()
        // observeForever delivers the current value at once, so a single entry equal to the held
        // ad shows that an ad was already loaded before observing.
        app.rewardedAd.observeForever { heard += it }
        assertEquals(listOf(app.rewardedAd.value), heard)
        assertNotNull(heard[0])
        assertNotNull(interstitial())
    }

    @Test
    fun resultDialogOffersX2OnlyWithRewardedAd() {
        val task = launch(TaskActivity::class.java)
        // With no rewarded ad the x2 container is GONE, and the plain reward takes the coins from
        // 500 to 550.
        app.rewardedAd.value = null
        solve()
        assertEquals(View.GONE, task.view<View>(R.id.getX2Container).visibility)
        task.view<View>(R.id.getCoins).performClick()
        idle()
        assertEquals(550, Coins.INSTANCE.coins)
        // Loading an ad before the next solve shows the x2 container. The doubled reward adds 100,
        // giving 650, and the two solves move the level count from 0 to 2.
        app.loadRewarded()
        solve()
        assertEquals(View.VISIBLE, task.view<View>(R.id.getX2Container).visibility)
        task.view<View>(R.id.getX2Coins).performClick()
        // After 100 ms the plain button is already disabled, so one reward button locks the other
        // while the first is handled; the final check shows the reverse.
        idle(100)
        assertFalse(task.view<View>(R.id.getCoins).isEnabled)
        idle()
        assertEquals(650, Coins.INSTANCE.coins)
        assertEquals(2, CacheManager.INSTANCE.levelCount)
        solve()
        task.view<View>(R.id.getCoins).performClick()
        idle(100)
        assertFalse(task.view<View>(R.id.getX2Coins).isEnabled)
    }

    @Test
    fun rewardedAdClosedWithoutRewardIsReplacedAndTheNormalRewardStaysOpen() {
        val task = launch(TaskActivity::class.java)
        val shown = app.rewardedAd.value
        // The flag is restored in finally so a failing step cannot leave later tests with ads that
        // never grant a reward.
        RewardedAd.grantsReward = false
        try {
            solve()
            task.view<View>(R.id.getX2Coins).performClick()
            idle()
        } finally {
            RewardedAd.grantsReward = true
        }
        // An ad closed without reward is replaced by a different one, and the plain button still
        // pays 500 + 50 = 550.
        assertNotNull(app.rewardedAd.value)
        assertNotSame(shown, app.rewardedAd.value)
        task.view<View>(R.id.getCoins).performClick()
        idle()
        assertEquals(550, Coins.INSTANCE.coins)
    }

    @Test
    fun bonusDialogShowsX2WhenAnAdArrivesAndDoublesTheBonus() {
        app.rewardedAd.value = null
        // A stored rating bonus of 100 makes the start screen show the bonus dialog. Its x2
        // container stays at scale 0 until an ad loads, then grows to 1. Doubling gives 500 + 2 ×
        // 100 = 700 and clears the star count.
        Prefs.store.putInt("rating bonus", 100)
        val start = launch(StartActivity::class.java)
        val x2 = start.view<View>(R.id.getX2Container)
        assertEquals(0f, x2.scaleX, 0.01f)
        app.loadRewarded()
        idle()
        assertEquals(1f, x2.scaleX, 0.01f)
        x2.performClick()
        idle()
        assertEquals(700, Coins.INSTANCE.coins)
        assertEquals(0, StarCounter(start).count())
    }

    @Test
    fun interstitialShowsAfterSolvedLevelsAboveTenDivisibleByThree() {
        // Levels 9 and 11 keep the loaded interstitial, but level 12, above ten and divisible by
        // three, shows it and loads a new one. The count is set before each solve so each check
        // sees the intended level.
        CacheManager.INSTANCE.levelCount = 9
        launch(TaskActivity::class.java)
        val loaded = interstitial()
        for (level in listOf(9, 11)) {
            CacheManager.INSTANCE.levelCount = level
            solve()
            assertSame(loaded, interstitial())
        }
        CacheManager.INSTANCE.levelCount = 12
        solve()
        assertNotNull(interstitial())
        assertNotSame(loaded, interstitial())
    }

    @Test
    fun taskScreenHoldsTheBanner() {
        val ads = launch(TaskActivity::class.java).view<ViewGroup>(R.id.ads_layout)
        assertTrue((0 until ads.childCount).any { ads.getChildAt(it) is AdView })
    }
}

/**
 * Finds a view by id and fails at once with a NullPointerException if the layout lacks it.
 */
private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!
