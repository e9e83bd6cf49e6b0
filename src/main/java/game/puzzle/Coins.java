package game.puzzle;

import storage.Prefs;

public final class Coins {
    public static final Coins INSTANCE = new Coins();

    private Coins() {
    }

    private int readCoins() {
        return Prefs.store.getInt("coins", 500);
    }

    private void writeCoins(int i) {
        Prefs.store.putInt("coins", i);
    }

    public final int getCoins() {
        return readCoins();
    }

    public final boolean canAfford(int i) {
        return i <= readCoins();
    }

    public final void spend(int i) {
        writeCoins(readCoins() - i);
    }

    public final void earn(int i) {
        writeCoins(readCoins() + i);
    }
}
