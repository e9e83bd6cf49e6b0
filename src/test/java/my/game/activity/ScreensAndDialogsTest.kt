/*
 * Covers the secondary screens and InfoDialog, using the click, shown, waitFor and sharedText
 * steps from ScreenSteps. Each screen is reached as a player would reach it. The activity in the
 * next started intent is then built by Robolectric with that intent, because starting from another
 * activity only records the intent. Checks cover the help screen's pictures, share intents and
 * fade-out, and the information screen's hint images. They also cover InfoDialog's callbacks, and
 * how the vibration switch drives both the setting and the vibrator.
 */
package my.game.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import dialog.InfoDialog
import game.puzzle.LevelRepository
import game.puzzle.SettingsHolder
import my.game.view.OutlineCheckBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idle
import testing.launch
import testing.nextStarted
import ua.com.ex3m.a4pic_1.R

@RunWith(RobolectricTestRunner::class)
class ScreensAndDialogsTest : ScreenSteps() {

    @Test
    fun helpScreenShowsThePicturesSharesTheWordAndFadesOutOnBack() {
        val task = launch(TaskActivity::class.java)
        task.click(R.id.helpView)
        val help = Robolectric.buildActivity(HelpActivity::class.java, task.nextStarted()).setup().get()
        val grid = help.view<ViewGroup>(R.id.imageGridView)
        // The pictures arrive only after some real time, so waitFor polls until all four grid
        // cells have a drawable before the alphas are checked.
        waitFor { (0 until 4).all { (grid.getChildAt(it) as ImageView).drawable != null } }
        idle()
        assertTrue(grid.isShown && grid.alpha == 1f && grid.getChildAt(3).alpha == 1f)

        listOf(R.id.sharedFB, R.id.sharedTW, R.id.shared).forEach { help.click(it) }
        // The three intents are read newest first and reversed so they line up with the click
        // order.
        val shares = List(3) { help.nextStarted() }.reversed()
        // Two share buttons target set packages, while the general share goes through a chooser
        // with no package. Every text starts with the same line and ends with the current word.
        assertEquals(listOf("com.facebook.katana", "com.twitter.android", null), shares.map { it.`package` })
        assertEquals(Intent.ACTION_CHOOSER, shares[2].action)
        for (share in shares) {
            assertTrue(share.sharedText().startsWith("Эту игру сможет пройти только 5% людей"))
            assertTrue(share.sharedText().endsWith("/" + LevelRepository.INSTANCE.word))
        }

        // After the back view, the content root is at alpha 0 and the activity is finishing.
        help.click(R.id.backView)
        assertEquals(0f, help.view<ViewGroup>(android.R.id.content).getChildAt(0).alpha)
        assertTrue(help.isFinishing)
    }

    @Test
    fun informationScreenFromSettingsShowsTheHintPicturesAndClosesOnBack() {
        val start = launch(StartActivity::class.java)
        start.click(R.id.settingsView)
        start.click(R.id.informationView)
        // Opening the information screen closes the settings dialog, so its entry is no longer
        // shown.
        assertFalse(start.shown(R.id.informationView))
        val info = Robolectric.buildActivity(InformationActivity::class.java, start.nextStarted()).setup().get()
        idle()
        // Each hint image is matched to the pen or eraser drawable by its ColorDrawable color.
        for ((id, picture) in listOf(R.id.hint1 to R.drawable.pen, R.id.hint2 to R.drawable.eraser)) {
            assertEquals((ContextCompat.getDrawable(info, picture) as ColorDrawable).color,
                (info.view<ImageView>(id).drawable as ColorDrawable).color)
        }
        info.click(R.id.backView)
        assertTrue(info.isFinishing)
    }

    @Test
    fun infoDialogShowsItsTextAndItsButtonsRunTheirActionsAndCloseIt() {
        val screen = launch(StartActivity::class.java)
        val done = mutableListOf<String>()
        // Each callback appends its name to done, so the list shows which ones ran and in what
        // order. Confirm runs only the confirm callback and closes the dialog.
        InfoDialog(screen, "текст", "да").setOnConfirmCallback { done += "confirm" }
            .setOnCloseCallback { done += "close" }.show()
        idle()
        assertEquals("текст", screen.view<TextView>(R.id.content).text.trim())
        assertTrue(screen.shown(R.id.confirm))
        screen.click(R.id.confirm)
        assertEquals(listOf("confirm"), done)
        assertFalse(screen.shown(R.id.content))

        // Without button text the confirm button is GONE, and close runs only the close callback.
        InfoDialog(screen, "без кнопки").setOnCloseCallback { done += "close" }.show()
        idle()
        assertEquals(View.GONE, screen.view<View>(R.id.confirm).visibility)
        screen.click(R.id.close)
        assertEquals(listOf("confirm", "close"), done)
        assertFalse(screen.shown(R.id.content))
    }

    @Test
    fun vibrationFollowsTheSettingsSwitch() {
        val start = launch(StartActivity::class.java)
        val vibrator = shadowOf(start.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        start.click(R.id.settingsView)
        val switch = start.view<OutlineCheckBox>(R.id.vibrationView)
        // The right compound drawable, at index 2, is the check box. Its fill color tells checked
        // from unchecked, and non-empty bounds show it was laid out.
        fun boxColor() = (switch.compoundDrawables[2] as GradientDrawable).also { assertFalse(it.bounds.isEmpty) }.color!!.defaultColor
        assertTrue(switch.isChecked)
        val checkedColor = boxColor()
        // Switching off stores false and gives no vibration. Switching back on stores true and
        // vibrates as feedback.
        start.click(R.id.vibrationView, 10)
        assertFalse(SettingsHolder.INSTANCE.isVibroEnabled)
        assertNotEquals(checkedColor, boxColor())
        assertFalse(vibrator.isVibrating)
        start.click(R.id.vibrationView, 10)
        assertTrue(SettingsHolder.INSTANCE.isVibroEnabled)
        assertTrue(vibrator.isVibrating)
    }
}
