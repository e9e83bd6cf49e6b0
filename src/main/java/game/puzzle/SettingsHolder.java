/*
 * Stores whether vibration is on in Prefs under vibroKey, and treats it as on when nothing is
 * stored.
 */
package game.puzzle;

import storage.Prefs;

public final class SettingsHolder {
    public static final SettingsHolder INSTANCE = new SettingsHolder();
    private static final String vibroKey = "vibro kay";

    private SettingsHolder() {
    }

    public final boolean isVibroEnabled() {
        return Prefs.store.getBoolean(vibroKey, true);
    }

    public final void setVibroEnabled(boolean enabled) {
        Prefs.store.putBoolean(vibroKey, enabled);
    }
}
