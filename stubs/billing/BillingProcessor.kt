// Stand-in for the store's billing service (not rebuilt): lists the shop's three products once "connected" and answers every purchase unpaid, unless a test has set paysPurchases.
package billing

import android.app.Activity
import android.os.Handler

class BillingProcessor(activity: Activity) {
    var onSkuDetailsListener: ((List<SkuDetails>) -> Unit)? = null
    var onErrorListener: ((Int, String?) -> Unit)? = null
    var onPurchaseListener: ((Purchase) -> Unit)? = null

    private val handler = Handler(activity.mainLooper)

    init {
        handler.post { onSkuDetailsListener?.invoke(PRODUCTS) }
    }

    fun purchase(skuDetails: SkuDetails) {
        handler.post {
            if (paysPurchases) {
                onPurchaseListener?.invoke(Purchase(listOf(skuDetails.sku)))
            } else {
                onErrorListener?.invoke(BILLING_UNAVAILABLE, "Billing service unavailable on device")
            }
        }
    }

    companion object {
        var paysPurchases = false

        private const val BILLING_UNAVAILABLE = 3

        private val PRODUCTS = listOf(
            SkuDetails("inapp_ua.com.ex3m.a4pic_1_150", "150 монет", "25 грн"),
            SkuDetails("inapp_ua.com.ex3m.a4pic_1_500", "500 монет", "70 грн"),
            SkuDetails("inapp_ua.com.ex3m.a4pic_1_1000", "1000 монет", "120 грн"),
        )
    }
}
