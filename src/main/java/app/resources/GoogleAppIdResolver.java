/*
 * Looks up the string resource named "google_app_id" at run time. It searches the package given as
 * override or, when that is null or empty, the package that owns the app's bundled resources.
 */
package app.resources;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Objects;

public final class GoogleAppIdResolver {
    public static String getGoogleAppId(Context context, String ignoredValue, String packageOverride) {
        Objects.requireNonNull(context);
        Resources resources = context.getResources();

        String packageName;
        // TextUtils.isEmpty treats both null and "" as no override, so either one falls back to
        // the resolved package.
        if (TextUtils.isEmpty(packageOverride)) {
            packageName = StringResources.resolvePackageName(context);
        } else {
            packageName = packageOverride;
        }

        return StringResources.getStringResource("google_app_id", resources, packageName);
    }
}
