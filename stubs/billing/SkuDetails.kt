// Stand-in for the store's billing service (not rebuilt): a product the shop sells.
package billing

data class SkuDetails(val sku: String, val title: String, val price: String)
