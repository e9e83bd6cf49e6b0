package app.resources;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import checks.Guard;

public final class GoogleAppIdResolver {
    public static String getGoogleAppId(Context context, String ignoredValue, String packageOverride) {
        Guard.requireNonNull(context);
        Resources resources = context.getResources();

        String packageName;
        if (TextUtils.isEmpty(packageOverride)) {
            packageName = StringResources.resolvePackageName(context);
        } else {
            packageName = packageOverride;
        }

        return StringResources.getStringResource("google_app_id", resources, packageName);
    }
}
