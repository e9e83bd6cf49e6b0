/*
 * Builds store-page links from package names and opens them, or other URLs, with ACTION_VIEW
 * intents. findNextGame returns a bundle carrying the next-game package only when that string
 * resource is non-empty and the package is not installed; openNextGame and getNextGamesUrl read
 * the package back from that bundle. goToMarketForThis also credits the one-time star bonus.
 */
package utils

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import ua.com.ex3m.a4pic_1.R

object IntentUtils {
    private const val PACKAGE_KEY = "package"

    fun findNextGame(activity: Activity): Bundle? {
        val packageName = activity.getString(R.string.next_game_package)
        if (packageName.isEmpty() || isInstalled(activity, packageName)) return null
        return Bundle().apply { putString(PACKAGE_KEY, packageName) }
    }

    fun openNextGame(activity: Activity, bundle: Bundle) {
        openUrl(activity, storeUrl(bundle.getString(PACKAGE_KEY)))
    }

    fun getNextGamesUrl(activity: Activity): String? =
        findNextGame(activity)?.let { storeUrl(it.getString(PACKAGE_KEY)) }

    fun openUrl(activity: Activity, url: String) {
        // If no app can view the URL, startActivity throws ActivityNotFoundException, which
        // reaches the caller.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun rateApp(activity: Activity) {
        openUrl(activity, storeUrl(activity.packageName))
    }

    fun goToMarketForThis(activity: Activity) {
        rateApp(activity)
        StarCounter(activity).credit()
    }

    fun openMoreGames(activity: Activity) {
        openUrl(activity, activity.getString(R.string.more_games_url))
    }

    private fun storeUrl(packageName: String?) = "https://play.google.com/store/apps/details?id=$packageName"

    private fun isInstalled(activity: Activity, packageName: String): Boolean = try {
        activity.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
