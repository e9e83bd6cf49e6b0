/*
 * Checks lookup of string resources by name: package resolution, a null result for an unknown
 * name, and the google_app_id lookup in another package through a stub Resources.
 */
package app.resources

import android.content.ContextWrapper
import android.content.res.Resources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ua.com.ex3m.a4pic_1.R

@RunWith(RobolectricTestRunner::class)
class StringResourcesTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun stringResourceIsFoundByNameInTheAppsPackage() {
        assertEquals("ua.com.ex3m.a4pic_1", StringResources.resolvePackageName(app))
        assertEquals("4 фото 1 слово", StringResources.getStringResource("app_name", app.resources, app.packageName))
        assertNull(StringResources.getStringResource("no_such_string", app.resources, app.packageName))
    }

    @Test
    fun googleAppIdIsLookedUpInTheAppsPackageOrTheOverride() {
        // With both extra arguments null, the lookup is expected to find nothing in this app.
        assertNull(GoogleAppIdResolver.getGoogleAppId(app, null, null))
        // The stub answers only google_app_id as a string in other.pkg, mapping it to app_name's
        // id so the expected text is known; any other query returns 0, which means not found.
        val resources = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun getIdentifier(name: String, defType: String, defPackage: String) =
                if (name == "google_app_id" && defType == "string" && defPackage == "other.pkg") R.string.app_name else 0
        }
        val context = object : ContextWrapper(app) {
            override fun getResources() = resources
        }
        // An empty package name is expected to give null, while other.pkg returns app_name's text
        // through the stub.
        assertNull(GoogleAppIdResolver.getGoogleAppId(context, null, ""))
        assertEquals("4 фото 1 слово", GoogleAppIdResolver.getGoogleAppId(context, null, "other.pkg"))
    }
}
