/*
 * Wraps one private SharedPreferences file behind a static instance, giving typed getters with
 * defaults and setters that each write in their own edit. open must run before any use of store,
 * since store stays null until then; calling open again points every later call through store at
 * the newly named file.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class Prefs {
    public static Prefs store;
    private final SharedPreferences preferences;

    private Prefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static void open(Context context, String name) {
        store = new Prefs(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply makes the new value visible to getters at once but writes it to disk
        // asynchronously.
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
