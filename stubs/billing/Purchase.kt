// Stand-in for the store's billing service (not rebuilt): a paid purchase and the products it holds.
package billing

data class Purchase(val skus: List<String>)
