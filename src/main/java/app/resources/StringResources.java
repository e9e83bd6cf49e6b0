/*
 * Helpers that find resources by name at run time instead of by compiled id, and return null
 * rather than throwing when a string is absent.
 */
package app.resources;

import android.content.Context;
import android.content.res.Resources;

import ua.com.ex3m.a4pic_1.R;

public final class StringResources {
    // Package that owns the bundled resources; falls back to the app's own package.
    public static String resolvePackageName(Context context) {
        try {
            // Asks which package the compiled app_name string belongs to; if that lookup fails,
            // the app's own package name is used.
            return context.getResources().getResourcePackageName(R.string.app_name);
        } catch (Resources.NotFoundException e) {
            return context.getPackageName();
        }
    }

    public static final String getStringResource(String name, Resources resources, String packageName) {
        // getIdentifier returns 0 when no string of that name exists in the package, and that case
        // is mapped to null.
        int resId = resources.getIdentifier(name, "string", packageName);
        if (resId == 0) {
            return null;
        }
        try {
            return resources.getString(resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
