/*
 * Plays levels on TaskActivity through its binding and the shared CacheManager, LevelRepository,
 * LevelController and Coins singletons. Tile views in inputsLayout and slot views in lettersLayout
 * are found by type. A tile view's index matches its index in game.letterTiles, which is how
 * type() turns letters into taps. The tests cover level start, filling and emptying slots, wrong
 * and right answers, paid hints, the tenth-level reward and the full-screen picture. They also
 * cover restoring a level after a restart, the last level and the letter pool. The assertions
 * assume level 0 and 500 coins when each test begins.
 */
package my.game.activity

import android.content.Intent
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import game.puzzle.CacheManager
import game.puzzle.Coins
import game.puzzle.LevelController
import game.puzzle.LevelRepository
import model.LevelState
import model.LevelTable
import my.game.view.HelperView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import storage.Prefs
import testing.idle
import testing.launch
import testing.nextStarted
import ua.com.ex3m.a4pic_1.R
import views.CharView
import views.ToggleCharView

@RunWith(RobolectricTestRunner::class)
class TaskActivityTest {

    private val game = CacheManager.INSTANCE
    /**
     * Replaced by every open, so helpers always read the newest activity.
     */
    private lateinit var a: TaskActivity

    /**
     * Collects this view and its descendants that are instances of type, depth first. A match ends
     * the descent, so views nested inside a match are not searched.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> =
        if (type.isInstance(this)) listOf(type.cast(this)!!)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } }.orEmpty()

    /**
     * Builds and fully sets up a new TaskActivity, stores it in a, and idles so the level is
     * shown. A null intent leaves the choice of intent to Robolectric.
     */
    private fun open(intent: Intent? = null) =
        Robolectric.buildActivity(TaskActivity::class.java, intent).setup().also { a = it.get(); idle() }

    private fun tiles() = a.binding.inputsLayout.all(CharView::class.java)
    private fun slots() = a.binding.lettersLayout.all(ToggleCharView::class.java)
    /**
     * The pen is the first HelperView in the input area and the eraser the second.
     */
    private fun pen() = a.binding.inputsLayout.all(HelperView::class.java)[0]
    private fun eraser() = a.binding.inputsLayout.all(HelperView::class.java)[1]
    /**
     * Joins the trimmed text of every TextView under the view with "|", for example "Уровень|1"
     * for the level label and number.
     */
    private fun shown(v: View) = v.all(TextView::class.java).joinToString("|") { it.text.trim() }
    /**
     * Reads the duration of the most recent vibration from the Robolectric shadow.
     */
    private fun vibrated() = shadowOf(a.getSystemService(Vibrator::class.java)).milliseconds
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.trim().toString()
    /**
     * The newest dialog is taken to be the last child added to the content root.
     */
    private fun dialog() = a.findViewById<ViewGroup>(android.R.id.content)!!.let { it.getChildAt(it.childCount - 1) }
    private fun word() = LevelRepository.INSTANCE.word

    private fun tap(v: View?, ms: Long = 300) {
        v!!.performClick()
        idle(ms)
    }

    /**
     * For each letter, taps the first still-available tile with that char, so repeated letters use
     * different tiles. A letter with no such tile makes first throw NoSuchElementException.
     */
    private fun type(letters: String) = letters.forEach { c ->
        tap(tiles()[game.letterTiles.indices.first { game.letterTiles[it].char == c && game.letterTiles[it].isAvailable }])
    }

    /**
     * Snapshot of the level: each slot's letter and editability, then each tile's char and
     * availability. It is compared before and after a restart.
     */
    private fun board() = game.answerSlots.map { it.letter?.char to it.isEditable } + game.letterTiles.map { it.char to it.isAvailable }

    /**
     * A fresh level has one empty editable slot per letter of the word and 14 enabled tiles. Each
     * char appears in the tiles at least as often as in the word.
     */
    private fun assertFreshLevel() {
        assertEquals(word().length, slots().size)
        assertTrue(game.answerSlots.all { it.letter == null && it.isEditable })
        assertEquals(14, tiles().size)
        assertTrue(tiles().all { it.isEnabled })
        assertTrue(word().all { c -> game.letterTiles.count { it.char == c } >= word().count { it == c } })
    }

    @Test
    fun startButtonOpensTheCurrentLevel() {
        val start = launch(StartActivity::class.java)
        tap(start.findViewById(R.id.startButton), 500)
        val started = start.nextStarted()
        assertEquals(TaskActivity::class.java.name, started.component!!.className)

        open(started)
        assertEquals("Уровень|1", shown(a.binding.levelView))
        assertEquals("500|получить монеты", shown(a.binding.coinsView))
        val pictures = a.binding.imageGridView.all(ImageView::class.java)
        // Waits up to 50 rounds of 20 ms sleep and 100 ms idle for the pictures to get drawables.
        // All four must also be laid out with non-zero width.
        repeat(50) { if (pictures.any { it.drawable == null }) { Thread.sleep(20); idle(100) } }
        assertEquals(4, pictures.count { it.drawable != null && it.width > 0 })
        assertEquals("кот", word())
        assertFreshLevel()
    }

    @Test
    fun tileFillsTheFirstEmptySlotAndSlotGivesItBack() {
        open()
        val k = game.letterTiles.indexOfFirst { it.char == 'к' }
        val o = game.letterTiles.indexOfFirst { it.char == 'о' }
        tap(tiles()[k])
        tap(tiles()[o])
        assertFalse(tiles()[k].isEnabled)
        // Slots are shown as tile indexes, with -1 for empty: after "к" and "о" they hold [k, o,
        // -1]. Tapping slot 0 returns its tile and leaves a gap, so the next tile fills slot 0
        // again rather than the end.
        assertEquals(listOf(k, o, -1), game.answerSlots.map { game.letterTiles.indexOf(it.letter) })

        tap(slots()[0])
        assertTrue(tiles()[k].isEnabled && game.letterTiles[k].isAvailable)
        assertEquals(listOf(-1, o, -1), game.answerSlots.map { game.letterTiles.indexOf(it.letter) })
        tap(tiles()[k])
        assertEquals(listOf(k, o, -1), game.answerSlots.map { game.letterTiles.indexOf(it.letter) })
    }

    @Test
    fun wrongWordShakesAndRightWordPaysAndAdvances() {
        open()
        ShadowChoreographer.setPaused(true)
        type("кто")
        assertEquals(300L, vibrated())
        // With the choreographer paused, the wrong word vibrates 300 ms and the slot row starts
        // shaking within twenty 10 ms idles. No result dialog appears.
        assertTrue((1..20).any { idle(10); a.binding.lettersLayout.translationX != 0f })
        assertNull(a.findViewById(R.id.getCoins))

        // Clearing the second and third slots and typing "от" makes "кот". That gives a 50 ms
        // vibration and, after 1200 ms, a result dialog offering "+ 50".
        tap(slots()[1])
        tap(slots()[2])
        type("от")
        assertEquals(50L, vibrated())
        idle(1200)
        val result = dialog()
        assertEquals("+ 50", result.text(R.id.coinsView))
        tap(result.findViewById(R.id.getCoins), 2000)

        // Taking the reward closes the dialog, brings the coins to 500 + 50 = 550 and loads level
        // 2 with the word "дом".
        assertNull(a.findViewById(R.id.getCoins))
        assertEquals(550, Coins.INSTANCE.coins)
        assertEquals("550|получить монеты", shown(a.binding.coinsView))
        assertEquals("Уровень|2", shown(a.binding.levelView))
        assertEquals("дом", word())
        assertFreshLevel()
    }

    @Test
    fun hintsCostCoinsAndTooFewCoinsLeadToTheShop() {
        open()
        // The pen costs 150 (500 to 350), vibrates 10 ms and locks exactly one slot holding the
        // correct letter. The eraser costs 100 (350 to 250).
        tap(pen(), 700)
        assertEquals(10L, vibrated())
        assertEquals(350, Coins.INSTANCE.coins)
        assertEquals("350|получить монеты", shown(a.binding.coinsView))
        val locked = game.answerSlots.indices.single { !game.answerSlots[it].isEditable }
        assertEquals(word()[locked], game.answerSlots[locked].letter!!.char)
        assertFalse(slots()[locked].isEnabled)

        tap(eraser(), 700)
        assertEquals(250, Coins.INSTANCE.coins)
        assertEquals("250|получить монеты", shown(a.binding.coinsView))
        // Removed tiles are those made unavailable without being placed in a slot; the eraser
        // removes exactly one, and its char is not in the word.
        val removed = game.letterTiles.filter { !it.isAvailable } - game.answerSlots.mapNotNull { it.letter }.toSet()
        assertEquals(1, removed.size)
        assertFalse(removed[0].char in word())

        // Spending 200 leaves 50, below the pen's price. The pen then spends nothing and opens an
        // info dialog whose confirm starts BillingActivity.
        Coins.INSTANCE.spend(200)
        tap(pen(), 1100)
        assertEquals(50, Coins.INSTANCE.coins)
        val info = dialog()
        assertEquals("недостаточно \n монет", info.text(R.id.content))
        assertEquals("пополнить", info.text(R.id.confirm))
        tap(info.findViewById(R.id.confirm), 1500)
        assertEquals(BillingActivity::class.java.name, a.nextStarted().component!!.className)
    }

    @Test
    fun everyTenthLevelPaysHundred() {
        // A count of 9 shows level 10, and solving it offers 100 instead of 50.
        game.levelCount = 9
        open()
        type(word())
        idle(1200)
        assertEquals("+ 100", dialog().text(R.id.coinsView))
    }

    @Test
    fun pictureOpensFullScreenAndTapOrBackClosesIt() {
        open()
        val pictures = a.binding.imageGridView.all(ImageView::class.java)
        // Tapping a picture opens it full screen. Tapping its root, or pressing back, closes it
        // without finishing the activity.
        tap(pictures[1], 500)
        assertTrue(a.dialog!!.isShown())
        tap(a.dialog!!.rootView, 500)
        assertFalse(a.dialog!!.isShown())

        tap(pictures[2], 500)
        assertTrue(a.dialog!!.isShown())
        @Suppress("DEPRECATION") a.onBackPressed()
        idle(1000)
        assertFalse(a.dialog!!.isShown())
        assertFalse(a.isFinishing)
    }

    @Test
    fun levelStateComesBackAfterARestart() {
        // A typed letter, a pen hint and an eraser hint change the level. After destroy and a new
        // open, the board and the enabled states of slots and tiles must match what was saved.
        val first = open()
        type("к")
        tap(pen(), 700)
        tap(eraser(), 700)
        val before = board()
        first.pause().stop().destroy()

        open()
        assertEquals(before, board())
        assertEquals(game.answerSlots.map { it.isEditable }, slots().map { it.isEnabled })
        assertEquals(game.letterTiles.map { it.isAvailable }, tiles().map { it.isEnabled })
    }

    @Test
    fun onlyTheSlotWhoseLetterChangesPulses() {
        // After a restart with "к" in slot 0, tapping "о" fills slot 1. 150 ms into the paused
        // animation only that slot is at scale 0.9; the others stay at 1.
        val first = open()
        type("к")
        first.pause().stop().destroy()
        open()
        ShadowChoreographer.setPaused(true)
        tap(tiles()[game.letterTiles.indexOfFirst { it.char == 'о' }], 150)
        assertEquals(listOf(1f, 0.9f, 1f), slots().map { it.scaleX })
    }

    @Test
    fun leavingBeforeTheResultDropsItsDialogAndTheControllerLetsGo() {
        // Destroying the activity within the 1200 ms before the result dialog must leave no dialog
        // and clear LevelController's result listener.
        val first = open()
        ShadowChoreographer.setPaused(true)
        type(word())
        first.pause().stop().destroy()
        idle(1200)
        assertNull(a.findViewById(R.id.getCoins))
        assertNull(LevelController.getResultListener())
    }

    @Test
    fun lastLevelSolvedWithEForYoOpensTheFinalDialog() {
        // A saved state for the last level is written to Prefs with the fourteen letters below.
        // The word is "ёлка", and typing "елка", with е for ё, counts as correct.
        val last = LevelTable.INSTANCE.levels.size - 1
        game.levelCount = last
        val letters = "елкаёбвгджзийм".map { it }.toTypedArray()
        Prefs.store.putString("currentLevel2 55", Gson().toJson(
            LevelState(last, Array(14) { true }, letters, Array(4) { true }, Array(4) { -1 })))
        open()
        assertEquals("ёлка", word())
        type("елка")
        assertEquals(50L, vibrated())
        idle(1200)
        // The reward brings the coins to 550 and opens the final dialog. After 3 s its more-games
        // button disables exit, opens the more-games URL and finishes the activity. On reopening,
        // the dialog is there again and its exit button finishes the activity.
        tap(dialog().findViewById(R.id.getCoins), 1000)

        assertEquals(550, Coins.INSTANCE.coins)
        assertNotNull(a.findViewById(R.id.exitButton))
        idle(3000)
        ShadowChoreographer.setPaused(true)
        tap(a.findViewById(R.id.moreGamesButton), 0)
        assertFalse(a.findViewById<View>(R.id.exitButton)!!.isEnabled)
        idle(1000)
        assertEquals(a.getString(R.string.more_games_url), a.nextStarted().dataString)
        assertTrue(a.isFinishing)

        open()
        idle(1000)
        tap(a.findViewById(R.id.exitButton), 1000)
        assertTrue(a.isFinishing)
    }

    @Test
    fun letterPoolOtherLevelsStateAndEraserRules() {
        // For every level, five drawn pools each hold 14 letters that can spell the word, and they
        // are not all equal.
        for (level in LevelTable.INSTANCE.levels.indices) {
            game.levelCount = level
            val pools = (1..5).map { LevelRepository.INSTANCE.letterPool }
            pools.forEach { pool ->
                assertEquals(14, pool.length)
                word().forEach { c -> assertTrue(pool.count { it == c } >= word().count { it == c }) }
            }
            assertTrue(pools.toSet().size > 1)
        }

        game.levelCount = 0
        open()
        Coins.INSTANCE.earn(1500)
        val others = game.letterTiles.filter { it.char !in word() }
        // On level 0 with 2000 coins, the letter hint is used two more times than there are
        // non-word tiles. Each useful use costs 100 and the extra uses cost nothing, so 2000 − 100
        // × others remains and only the word's tiles stay available.
        repeat(others.size + 2) { LevelController.INSTANCE.useLetterHint(); idle(200) }
        assertEquals(2000 - 100 * others.size, Coins.INSTANCE.coins)
        game.letterTiles.forEach { assertEquals(it.char in word(), it.isAvailable) }

        // Loading level 1 afterwards gives three empty editable slots and all tiles available, so
        // hint results do not carry over.
        game.levelCount = 1
        game.loadLevel()
        assertTrue(game.answerSlots.size == 3 && game.answerSlots.all { it.letter == null && it.isEditable })
        assertTrue(game.letterTiles.all { it.isAvailable })
    }
}
