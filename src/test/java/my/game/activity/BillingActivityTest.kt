/*
 * Drives the coin shop from the task screen. openShop clicks the coins view and checks that
 * TaskActivity started BillingActivity for request code 111. It then builds the shop from that
 * intent so each lifecycle step can be inspected. closeShop waits for the slide-out, checks the
 * shop finished with the expected result code, and hands that result back to TaskActivity. The
 * tests cover the entrance animation and product labels, unpaid and paid purchases, both back
 * paths, destruction mid-exit and the rewarded-ad item.
 */
package my.game.activity

import android.app.Activity
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import billing.BillingProcessor
import game.puzzle.Coins
import my.game.Application
import my.game.view.BillingItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.idle
import testing.launch
import ua.com.ex3m.a4pic_1.R

@RunWith(RobolectricTestRunner::class)
class BillingActivityTest {
    /**
     * Set by openShop and read by closeShop and the tests, so openShop must run first in each
     * test.
     */
    private lateinit var task: TaskActivity
    private lateinit var intent: Intent
    private lateinit var controller: ActivityController<BillingActivity>

    /**
     * The created callback runs after create() but before start and resume, so a test can inspect
     * views in their starting positions before the entrance animation moves them.
     */
    private fun openShop(created: (BillingActivity) -> Unit = {}): BillingActivity {
        task = launch(TaskActivity::class.java)
        task.view<View>(R.id.coinsView).performClick()
        idle(1000)
        val started = shadowOf(task).nextStartedActivityForResult
        assertEquals(111, started.requestCode)
        assertEquals(BillingActivity::class.java.name, started.intent.component!!.className)
        intent = started.intent
        controller = Robolectric.buildActivity(BillingActivity::class.java, intent).create()
        created(controller.get())
        return controller.start().postCreate(null).resume().visible().get()
    }

    /**
     * Waits 1000 ms for the exit animation, then checks the finish and result code. The shop was
     * built apart from the task, so its result reaches TaskActivity only through receiveResult
     * with the intent saved by openShop.
     */
    private fun closeShop(shop: BillingActivity, result: Int) {
        idle(1000)
        assertTrue(shop.isFinishing)
        assertEquals(result, shadowOf(shop).resultCode)
        shadowOf(task).receiveResult(intent, result, null)
        idle(1000)
    }

    /**
     * Collects the trimmed text of every TextView in the subtree, depth first, so a screen or
     * dialog can be searched by its text.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString().trim())
        is ViewGroup -> (0 until view.childCount).flatMap { i -> texts(view.getChildAt(i)!!) }
        else -> emptyList()
    }

    private fun coinsShown() = texts(task.view<View>(R.id.coinsView))

    @Test
    fun shopSlidesInAndEnablesTheThreeProducts() {
        val shop = openShop {
            // Before start the header sits 200 px up and the third item 2000 px left and disabled.
            // After idling, every item reaches 0 and is enabled.
            assertEquals(-200f, it.view<View>(R.id.headerLayout).translationY, 0.1f)
            assertEquals(-2000f, it.view<View>(R.id.billingView3).translationX, 0.1f)
            assertFalse(it.view<View>(R.id.billingView3).isEnabled)
        }
        val header = shop.view<View>(R.id.headerLayout)
        val items = listOf(R.id.billingView1, R.id.billingView2, R.id.billingView3)
            .map { shop.view<BillingItemView>(it) }
        idle()
        assertEquals(0f, header.translationY, 0.1f)
        items.forEach { assertEquals(0f, it.translationX, 0.1f); assertTrue(it.isEnabled) }
        assertEquals(
            listOf("150 монет" to "25 грн", "500 монет" to "70 грн", "1000 монет" to "120 грн"),
            items.map { it.title.trim().toString() to it.price.trim().toString() })
    }

    @Test
    fun unpaidPurchaseShowsOneErrorDialogAndAddsNoCoins() {
        val shop = openShop()
        idle()
        val item = shop.view<View>(R.id.billingView1)
        // Counts payment-error dialogs by their text. A second click while one is open must not
        // add another, and closing it brings the count to 0.
        val errors = { texts(shop.window.decorView).count { it == "ошибка оплаты" } }
        item.performClick()
        idle()
        item.performClick()
        idle()
        assertEquals(1, errors())
        shop.view<View>(R.id.close).performClick()
        idle()
        assertEquals(0, errors())
        item.performClick()
        idle()
        assertEquals(1, errors())
        // An unpaid purchase leaves the coins at 500 and keeps the shop open.
        assertEquals(500, Coins.INSTANCE.coins)
        assertFalse(shop.isFinishing)
    }

    @Test
    fun paidPurchaseAddsItsCoinsAndClosesTheShop() {
        // Each paid product raises the running total: 500 + 150 = 650, + 500 = 1150, + 1000 =
        // 2150. The task's coins view must show the new total. The flag is reset in finally so
        // later tests see unpaid purchases.
        BillingProcessor.paysPurchases = true
        try {
            for ((item, total) in listOf(R.id.billingView1 to 650, R.id.billingView2 to 1150, R.id.billingView3 to 2150)) {
                val shop = openShop()
                idle()
                shop.view<View>(item).performClick()
                closeShop(shop, RESULT_OK)
                assertEquals(total, Coins.INSTANCE.coins)
                assertTrue(coinsShown().contains("$total"))
            }
        } finally {
            BillingProcessor.paysPurchases = false
        }
    }

    @Test
    fun backClosesTheShopCancelledAndTheTaskScreenComesBack() {
        // Both system back and the back view must cancel the shop. The task's back view sits 300
        // px up while the shop is open and returns to 0 after it closes, with coins unchanged at
        // 500.
        val backs = listOf<(BillingActivity) -> Unit>(
            { it.onBackPressed() },
            { it.view<View>(R.id.backView).performClick() })
        for (back in backs) {
            val shop = openShop()
            idle()
            val taskBack = task.view<View>(R.id.backView)
            assertEquals(-300f, taskBack.translationY, 0.1f)
            back(shop)
            closeShop(shop, RESULT_CANCELED)
            assertEquals(0f, taskBack.translationY, 0.1f)
            assertEquals(500, Coins.INSTANCE.coins)
        }
    }

    @Test
    fun shopDestroyedWhileSlidingOutIsNotFinishedAfterwards() {
        // Back starts the slide-out. Destroying the shop before it ends must still leave
        // isFinishing false once the delayed steps have run.
        openShop().onBackPressed()
        controller.pause().stop().destroy()
        idle(1000)
        assertFalse(controller.get().isFinishing)
    }

    @Test
    fun adItemShowsTheRewardedAdAndAddsHundredCoins() {
        val app = Application.instance
        val shop = openShop()
        idle()
        val adItem = shop.view<View>(R.id.adView)
        assertTrue(adItem.isEnabled)
        // The ad item adds 100 coins (500 to 600) and closes the shop with RESULT_OK. A newly
        // loaded rewarded ad takes the place of the one shown.
        val shownAd = app.rewardedAd.value
        adItem.performClick()
        closeShop(shop, RESULT_OK)
        assertEquals(600, Coins.INSTANCE.coins)
        assertTrue(app.hasRewardedAd())
        assertNotSame(shownAd, app.rewardedAd.value)
        assertTrue(coinsShown().contains("600"))
    }
}

/**
 * Finds a view by id, failing with a NullPointerException when it is missing.
 */
private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!
