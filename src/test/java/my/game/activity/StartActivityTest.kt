/*
 * ScreenSteps holds the shared steps of the screen tests: view lookup, clicking with a timed idle,
 * visibility checks, reading the URL of the next VIEW intent, extracting share text and polling
 * with waitFor. StartActivityTest uses them on the start screen. It checks the start button, each
 * settings entry, clearing progress, the rate prompt and its bonus, the owed bonus, the next-game
 * offer, the update check and back handling. The rate-prompt tests share one lazily built
 * controller. They move the stored "estimate time" back by whole days before pausing and resuming,
 * so the activity sees that time has passed.
 */
package my.game.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import dialog.FinalDialog
import game.puzzle.CacheManager
import game.puzzle.Coins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import storage.Prefs
import testing.idle
import testing.launch
import testing.nextStarted
import ua.com.ex3m.a4pic_1.R
import utils.StarCounter

abstract class ScreenSteps {
    protected fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    /**
     * Each click idles 1000 ms by default so entrance and exit animations finish before the next
     * check.
     */
    protected fun Activity.click(id: Int, wait: Long = 1000) {
        view<View>(id).performClick()
        idle(wait)
    }

    /**
     * True only when the view exists and it and all its ancestors are visible; a missing view
     * counts as not shown.
     */
    protected fun Activity.shown(id: Int) = findViewById<View>(id)?.isShown == true

    /**
     * Takes the next started intent, requires ACTION_VIEW and returns its data URI as a string.
     */
    protected fun Activity.openedUrl(): String? = nextStarted().let {
        assertEquals(Intent.ACTION_VIEW, it.action)
        it.dataString
    }

    /**
     * A chooser wraps the share intent in EXTRA_INTENT, so the text comes from the wrapped intent
     * when present and from this one otherwise. Missing text fails with a NullPointerException.
     */
    protected fun Intent.sharedText(): String = (getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: this).getStringExtra(Intent.EXTRA_TEXT)!!

    /**
     * Polls at most 300 times, each round idling the looper 50 ms and sleeping 20 ms of real time,
     * so it waits about 6 s of wall time. The last assertion fails the test if the condition never
     * held.
     */
    protected fun waitFor(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            idle(50)
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}

@RunWith(RobolectricTestRunner::class)
class StartActivityTest : ScreenSteps() {
    /**
     * Store links are this prefix plus a package name, for both this app and the next game.
     */
    private val storePage = "https://play.google.com/store/apps/details?id="

    @Test
    fun startButtonHidesTheMenuAndOpensTheTask() {
        val start = launch(StartActivity::class.java)
        start.click(R.id.startButton)
        assertEquals(0f, start.view<View>(R.id.startButton).alpha)
        assertEquals(TaskActivity::class.java.name, start.nextStarted().component!!.className)
    }

    @Test
    fun settingsButtonsOpenTheirPagesAndCloseTheDialog() {
        val start = launch(StartActivity::class.java)
        start.click(R.id.settingsView)
        start.click(R.id.rateView)
        assertEquals(storePage + start.packageName, start.openedUrl())
        val hosts = listOf(R.id.goToTelegramView to "t.me", R.id.goToViberView to "invite.viber.com",
            R.id.goToFacebookView to "www.facebook.com")
        for ((id, host) in hosts) {
            start.click(id)
            assertEquals(host, Uri.parse(start.openedUrl()).host)
        }
        // Share closes the settings dialog and opens a chooser whose text ends with this app's
        // store link.
        start.click(R.id.sharedView)
        assertFalse(start.shown(R.id.rateView))
        val share = start.nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.sharedText().startsWith("Эту игру сможет пройти только 5% людей"))
        assertTrue(share.sharedText().endsWith(storePage + start.packageName))
        start.click(R.id.settingsView)
        start.click(R.id.moreGameView)
        assertEquals(start.getString(R.string.more_games_url), start.openedUrl())
        start.click(R.id.settingsView)
        start.click(R.id.close)
        assertFalse(start.shown(R.id.rateView))
        // The social bar on the start screen opens the first two links without the settings
        // dialog.
        val social = start.view<ViewGroup>(R.id.socialView)
        for ((index, host) in listOf(0 to "t.me", 1 to "invite.viber.com")) {
            social.getChildAt(index).performClick()
            idle()
            assertEquals(host, Uri.parse(start.openedUrl()).host)
        }
    }

    @Test
    fun clearAsksAndThenResetsTheLevelProgress() {
        val start = launch(StartActivity::class.java)
        // Marks the first tile used, saves and reloads, proving the change persisted before
        // clearing is tried.
        CacheManager.INSTANCE.loadLevel()
        CacheManager.INSTANCE.letterTiles[0].isAvailable = false
        CacheManager.INSTANCE.saveCurrentLevel()
        CacheManager.INSTANCE.loadLevel()
        assertFalse(CacheManager.INSTANCE.letterTiles[0].isAvailable)
        start.click(R.id.settingsView)
        start.click(R.id.clearCasheView)
        assertEquals("будет удалена вся информация о поточном уровне",
            start.view<TextView>(R.id.content).text.trim())
        // Confirming closes the dialog and deletes the saved level, so the next load has every
        // tile available.
        start.click(R.id.confirm)
        assertFalse(start.shown(R.id.content))
        CacheManager.INSTANCE.loadLevel()
        assertTrue(CacheManager.INSTANCE.letterTiles.all { it.isAvailable })
    }

    /**
     * Built once per test on first use, so resumeDaysLater and the test body act on the same
     * activity.
     */
    private val controller by lazy { Robolectric.buildActivity(StartActivity::class.java).setup().also { idle() } }

    private fun resumeDaysLater(days: Long, wait: Long = 3000): StartActivity {
        controller.get()
        // Moves the stored time back by days × 86 400 000 ms; with 0 days only the pause and
        // resume happen. The wait gives the prompt time to appear.
        Prefs.store.putLong("estimate time", Prefs.store.getLong("estimate time", 0L) - days * 24 * 3600 * 1000)
        controller.pause().resume()
        idle(wait)
        return controller.get()
    }

    @Test
    fun ratePromptComesAfterADayUntilTheGameIsRated() {
        // After one day the prompt shows, and close dismisses it without opening anything. An
        // immediate resume shows nothing. After another day goTo opens the store and counts 100.
        // Once that is reset, two more days bring no prompt, since the game counts as rated.
        val start = controller.get()
        assertFalse(start.shown(R.id.goTo))
        resumeDaysLater(1).click(R.id.close)
        assertFalse(start.shown(R.id.goTo))
        assertNull(start.nextStarted())
        resumeDaysLater(0)
        assertFalse(start.shown(R.id.goTo))
        resumeDaysLater(1).click(R.id.goTo)
        assertFalse(start.shown(R.id.goTo))
        assertEquals(storePage + start.packageName, start.openedUrl())
        assertEquals(100, StarCounter(start).count())
        StarCounter(start).reset()
        resumeDaysLater(2)
        assertFalse(start.shown(R.id.goTo))
    }

    @Test
    fun neverStopsTheRatePromptWithoutBonus() {
        // Never dismisses the prompt for good: two days later nothing shows, nothing opens and
        // nothing is counted.
        resumeDaysLater(1).click(R.id.never)
        val start = resumeDaysLater(2)
        assertFalse(start.shown(R.id.goTo))
        assertNull(start.nextStarted())
        assertEquals(0, StarCounter(start).count())
    }

    @Test
    fun leavingBeforeTheRatePromptShowsNothing() {
        // With the choreographer paused and no wait, back finishes the screen before the prompt
        // appears. After destroy the content root still has one child, so no dialog was added
        // late.
        ShadowChoreographer.setPaused(true)
        val start = resumeDaysLater(1, 0)
        start.onBackPressed()
        idle(300)
        assertTrue(start.isFinishing)
        controller.pause().stop().destroy()
        idle()
        assertEquals(1, start.view<ViewGroup>(android.R.id.content).childCount)
    }

    @Test
    fun owedBonusIsShownAndTakenAsCoins() {
        // credit() records an owed bonus. After resuming, the screen shows "+ 100", and taking it
        // adds exactly 100 coins and clears the count.
        StarCounter(controller.get()).credit()
        val coins = Coins.INSTANCE.coins
        val start = resumeDaysLater(0)
        idle(4000)
        assertEquals("+ 100", start.view<TextView>(R.id.coinsView).text.trim())
        start.click(R.id.getCoins)
        assertFalse(start.shown(R.id.getCoins))
        assertEquals(coins + 100, Coins.INSTANCE.coins)
        assertEquals(0, StarCounter(start).count())
    }

    @Test
    fun nextGameIsOfferedFromTheSecondStartWhileNotInstalled() {
        // The offer is hidden on the first launch and shown from the second. Both the button and
        // the final dialog open the next game's store page. Once that package is installed,
        // neither is shown.
        assertFalse(launch(StartActivity::class.java).shown(R.id.nextGameButton))
        val start = launch(StartActivity::class.java)
        val nextGamePage = storePage + start.getString(R.string.next_game_package)
        waitFor { start.view<ImageView>(R.id.logo).drawable != null }
        start.click(R.id.nextGameButton)
        assertEquals(nextGamePage, start.openedUrl())
        FinalDialog(start).show()
        idle(4000)
        start.click(R.id.nextGamesButton)
        assertEquals(nextGamePage, start.openedUrl())

        shadowOf(start.packageManager).installPackage(PackageInfo().apply {
            packageName = start.getString(R.string.next_game_package)
        })
        val later = launch(StartActivity::class.java)
        assertFalse(later.shown(R.id.nextGameButton))
        FinalDialog(later).show()
        idle(4000)
        assertFalse(later.shown(R.id.nextGamesButton))
    }

    @Test
    fun updateCheckWithoutAStoreShowsNothing() {
        val start = launch(StartActivity::class.java)
        // Without a store, the update check only logs an error under PlayCore. No intent starts,
        // no dialog is added and the screen stays open.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").any { "onError(-9)" in it.msg })
        assertNull(start.nextStarted())
        assertEquals(1, start.view<ViewGroup>(android.R.id.content).childCount)
        assertFalse(start.isFinishing)
    }

    @Test
    fun backClosesTheSettingsFirstThenTheScreen() {
        val start = launch(StartActivity::class.java)
        // The first back closes only the settings dialog; the second finishes the screen.
        start.click(R.id.settingsView)
        start.onBackPressed()
        idle(1000)
        assertFalse(start.shown(R.id.rateView))
        assertFalse(start.isFinishing)
        start.onBackPressed()
        idle(1000)
        assertTrue(start.isFinishing)
    }
}
