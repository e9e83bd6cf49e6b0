package my.game.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import app.listeners.addClickCoroutine
import ua.com.ex3m.a4pic_1.R
import utils.dpToPx

@SuppressLint("QueryPermissionsNeeded")
class SocialView : LinearLayout {

  private class Link(val icon: Int, val link: String)

  private val links: Array<Link> = arrayOf(
    Link(R.drawable.ic_app_telegram, "https://t.me/joinchat/EXAMPLE_GROUP_INVITE"),
    Link(R.drawable.ic_app_viber, "https://invite.viber.com/?g2=EXAMPLE_GROUP_INVITE")
  )

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    links.forEach { item ->
      val appImage = ImageView(context)
      appImage.layoutParams = LayoutParams(this.context.dpToPx(36), this.context.dpToPx(36))
      appImage.setPadding(0, this.context.dpToPx(3), this.context.dpToPx(3), this.context.dpToPx(3))
      appImage.setImageResource(item.icon)
      appImage.addClickCoroutine {
        val intent = Intent(Intent.ACTION_VIEW)
          .setData(Uri.parse(item.link))
        context.startActivity(intent)
      }
      addView(appImage)
    }
  }
}
