/*
 * Pairs a fixed character with an availability flag that can be flipped later, so a tile keeps its
 * letter while its state changes.
 */
package model;

public final class LetterTile {
    private boolean available;
    private final char character;

    public LetterTile(boolean available, char character) {
        this.available = available;
        this.character = character;
    }

    public final boolean isAvailable() {
        return available;
    }

    public final void setAvailable(boolean available) {
        this.available = available;
    }

    public final char getChar() {
        return character;
    }
}
