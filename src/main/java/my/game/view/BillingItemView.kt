/*
 * A framed billing row that shows an icon, a title and a price read from XML attributes. It starts
 * disabled, draws at reduced alpha while disabled, and starts the icon's animation each time it is
 * enabled.
 */
package my.game.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ua.com.ex3m.a4pic_1.R
import ui.binding.ItemBillingBinding

@SuppressLint("CustomViewStyleable")
class BillingItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * These defaults are used when the layout leaves billingIcon, billingTitle or billingPrice
     * unset.
     */
    private var iconDrawable: Int = R.drawable.ic_billing_video
    private var titleText: String = "0 coins"
    private var priceText: String = "0 uah"

    private var binding: ItemBillingBinding

    var title: CharSequence
        get() = binding.titleView.text
        set(value) { binding.titleView.text = value }

    var price: CharSequence
        get() = binding.priceView.text
        set(value) { binding.priceView.text = value }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Enabled items are drawn fully opaque and disabled ones at 60% alpha.
        alpha = if (enabled) 1.0f else 0.6f
        if (enabled) {
            // The icon animation starts only when enabling. A drawable that is not Animatable
            // throws a ClassCastException here, which is swallowed.
            try {
                (binding.iconView.drawable as Animatable).start()
            } catch (e: Exception) { }
        }
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.BillingItemView).apply {
            iconDrawable = getResourceId(R.styleable.BillingItemView_billingIcon, iconDrawable)
            titleText = getString(R.styleable.BillingItemView_billingTitle) ?: titleText
            priceText = getString(R.styleable.BillingItemView_billingPrice) ?: priceText
            // The typed array is recycled only after all three attributes have been read from it.
            recycle()
        }

        binding = ItemBillingBinding.bind(View.inflate(context, R.layout.item_billing, null))
        binding.iconView.setImageResource(iconDrawable)
        binding.titleView.text = titleText
        binding.priceView.text = priceText

        addView(binding.root)
        // The item starts disabled, so the icon animation runs only after a later call to
        // setEnabled(true).
        isEnabled = false
    }
}
