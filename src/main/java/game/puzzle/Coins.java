/*
 * Keeps the coin balance in Prefs under "coins", starting at 500 when nothing is stored. Every
 * call reads the stored value again, so no copy is held in memory.
 */
package game.puzzle;

import storage.Prefs;

public final class Coins {
    public static final Coins INSTANCE = new Coins();

    private Coins() {
    }

    private int readCoins() {
        return Prefs.store.getInt("coins", 500);
    }

    private void writeCoins(int coins) {
        Prefs.store.putInt("coins", coins);
    }

    public final int getCoins() {
        return readCoins();
    }

    public final boolean canAfford(int amount) {
        return amount <= readCoins();
    }

    public final void spend(int amount) {
        // Subtracts without a lower bound; LevelController calls canAfford before each hint that
        // spends coins.
        writeCoins(readCoins() - amount);
    }

    public final void earn(int amount) {
        writeCoins(readCoins() + amount);
    }
}
