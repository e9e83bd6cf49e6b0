/*
 * Screen that offers coin packs for purchase and a rewarded ad, then returns a result to its
 * caller. onCreate inflates the binding, animates the views in and wires the buttons, and
 * setupBilling then registers the BillingProcessor callbacks. A completed purchase or ad reward
 * credits coins and leaves through exitWithResult. That method disables the buttons, slides
 * everything out and finishes after a delay that runs on MainScope, which is cancelled in
 * onDestroy.
 */
package my.game.activity

import android.annotation.SuppressLint
import android.os.Bundle
import app.listeners.addClickCoroutine
import androidx.appcompat.app.AppCompatActivity
import billing.BillingProcessor
import dialog.InfoDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.game.Application
import game.puzzle.Coins
import ui.binding.ActivityBillingBinding
import utils.ViewAnimations

class BillingActivity : AppCompatActivity()
{
	/**
	 * Keeps error dialogs from stacking: it is set when a dialog is shown and cleared by that
	 * dialog's close callback.
	 */
	private var dialogShowing: Boolean = false
	private val scope: CoroutineScope = MainScope()
	
	private lateinit var billingProcessor: BillingProcessor
	private lateinit var binding: ActivityBillingBinding
	
	private fun setupBilling()
	{
		
		billingProcessor = BillingProcessor(this)
		billingProcessor.onSkuDetailsListener = { skuDetailsList ->
			for (skuDetails in skuDetailsList)
			{
				// Each SKU string selects one of three item views. Unknown SKUs map to null, so
				// their details are ignored.
				val billingItemView = when (skuDetails.sku)
				{
					"inapp_ua.com.ex3m.a4pic_1_150"  -> binding.billingView1
					"inapp_ua.com.ex3m.a4pic_1_500"  -> binding.billingView2
					"inapp_ua.com.ex3m.a4pic_1_1000" -> binding.billingView3
					else                             -> null
				}
				billingItemView?.let { itemView ->
					itemView.isEnabled = true
					itemView.title = skuDetails.title
					itemView.price = skuDetails.price
					// The click handler is attached only after details arrive, so a click always
					// has a SkuDetails to purchase.
					itemView.addClickCoroutine {
						billingProcessor.purchase(skuDetails)
					}
				}
			}
		}
		
		
		billingProcessor.onErrorListener = { code, message ->
			showErrorDialog()
		}
		
		// Coins are credited for every matching SKU in the purchase, so a purchase listing the 150
		// and 500 packs earns 650. Unknown SKUs add nothing.
		billingProcessor.onPurchaseListener = { purchase ->
			
			for (sku in purchase.skus)
			{
				when (sku)
				{
					"inapp_ua.com.ex3m.a4pic_1_150"  -> Coins.INSTANCE.earn(150)
					"inapp_ua.com.ex3m.a4pic_1_500"  -> Coins.INSTANCE.earn(500)
					"inapp_ua.com.ex3m.a4pic_1_1000" -> Coins.INSTANCE.earn(1000)
				}
			}
			
			exitWithResult(RESULT_OK)
		}
		
	}
	
	private fun showErrorDialog()
	{
		
		if (dialogShowing) return
		
		dialogShowing = true
		
		InfoDialog(this, "ошибка оплаты").
		setOnCloseCallback {
			dialogShowing = false
		}.show()
	}
	
	
	private fun slideHeaderAndBillingIn()
	{
	
		ViewAnimations.slideY(binding.headerLayout, -200f, 0f, 100, 300)
		
		ViewAnimations.slideX(binding.adView, -2000f, 0f, (50..200).random().toLong(), 200)
		ViewAnimations.slideX(binding.billingView1, -2000f, 0f, (50..200).random().toLong(), 200)
		ViewAnimations.slideX(binding.billingView2, -2000f, 0f, (50..200).random().toLong(), 200)
		ViewAnimations.slideX(binding.billingView3, -2000f, 0f, (50..200).random().toLong(), 200)
	
	}
	
	private fun slideHeaderAndBillingOut()
	{
		
		ViewAnimations.slideY(binding.headerLayout, 0f, -200f, 100, 300)
		
		ViewAnimations.slideX(binding.adView, 0f, -2000f, (50..200).random().toLong(), 200)
		ViewAnimations.slideX(binding.billingView1, 0f, -2000f, (50..200).random().toLong(), 200)
		ViewAnimations.slideX(binding.billingView2, 0f, -2000f, (50..200).random().toLong(), 200)
		ViewAnimations.slideX(binding.billingView3, 0f, -2000f, (50..200).random().toLong(), 200)
	
	}
	
	private fun exitCancelled()
	{
		exitWithResult(RESULT_CANCELED)
	}
	
	private fun exitWithResult(result: Int)
	{
		// Disabling every button first stops a second purchase or ad from starting during the exit
		// animation.
		binding.adView.isEnabled = false
		binding.billingView1.isEnabled = false
		binding.billingView2.isEnabled = false
		binding.billingView3.isEnabled = false
		
		slideHeaderAndBillingOut()
		
		
		scope.launch {
			// The 700 ms wait lets the slide-out play before finish. If onDestroy cancels the
			// scope first, no result is set.
			delay(700)
			setResult(result)
			finish()
		}
	
	}
	
	 private fun updateAdButton()
	{
		binding.adView.isEnabled = Application.instance.hasRewardedAd()
	}
	
	
	
	override fun onBackPressed()
	{
		exitCancelled()
	}
	
	@SuppressLint("SetTextI18n")
	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		
		binding = ActivityBillingBinding.inflate(layoutInflater)
		setContentView(binding.root)
		
		slideHeaderAndBillingIn()
		
		binding.backView.addClickCoroutine {
			exitCancelled()
		}
		
		// Whenever the observed ad is null, a new load is requested. In both cases the ad button
		// is refreshed to match availability.
		Application.instance.getRewardedAd().observe(this) { ad ->
			if (ad == null)
			{
				Application.instance.loadRewarded()
			}
			updateAdButton()
		}
		
		binding.adView.addClickCoroutine {
			// Disabled at once so that repeated taps cannot show the ad twice.
			binding.adView.isEnabled = false
			Application.instance.showRewarded(this@BillingActivity){
				Coins.INSTANCE.earn(100)
				exitWithResult(RESULT_OK)
			}
		}
		
		updateAdButton()

		setupBilling()
		
		
	}
	
	override fun onDestroy()
	{
		super.onDestroy()
		scope.cancel()
	}
	
	
}
