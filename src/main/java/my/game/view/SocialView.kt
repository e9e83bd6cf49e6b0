/*
 * Builds a row of tappable icons, one for each entry in links, and each opens its link through an
 * ACTION_VIEW intent. Each entry becomes a 36dp FrameLayout that holds the icon image and a label
 * inflated from a layout, added in array order. The row is built in the constructor, so the set of
 * links is fixed when the view is created.
 */
package my.game.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.listeners.addClickCoroutine
import ua.com.ex3m.a4pic_1.R
import utils.dpToPx

@SuppressLint("QueryPermissionsNeeded")
class SocialView : LinearLayout {

  /**
   * icon is a drawable resource id, link is the URI to open, and name is the label text.
   */
  private class Link(val icon: Int, val link: String, val name: String)

  private val links: Array<Link> = arrayOf(
    Link(R.drawable.ic_app_telegram, "https://t.me/joinchat/EXAMPLE_GROUP_INVITE", "Telegram"),
    Link(R.drawable.ic_app_viber, "https://invite.viber.com/?g2=EXAMPLE_GROUP_INVITE", "Viber")
  )

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    links.forEach { item ->
      val linkView = FrameLayout(context)
      val appImage = ImageView(context)
      linkView.layoutParams = LayoutParams(this.context.dpToPx(36), this.context.dpToPx(36))
      // Pads the top, right and bottom by 3dp but leaves the left edge unpadded.
      appImage.setPadding(0, this.context.dpToPx(3), this.context.dpToPx(3), this.context.dpToPx(3))
      appImage.setImageResource(item.icon)
      linkView.addClickCoroutine {
        val intent = Intent(Intent.ACTION_VIEW)
          .setData(Uri.parse(item.link))
        context.startActivity(intent)
      }
      linkView.addView(appImage)
      // The label is inflated with linkView as its parent but not attached, so it gets the
      // FrameLayout's layout params. It is added after the image, so it draws on top of it.
      val label = LayoutInflater.from(context).inflate(R.layout.icon_label, linkView, false) as TextView
      label.text = item.name
      linkView.addView(label)
      addView(linkView)
    }
  }
}
