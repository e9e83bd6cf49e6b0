/*
 * Bundles a level number with four boxed arrays describing tiles and slots. The constructor and
 * getters pass the array references through unchanged, so writing into an array returned by a
 * getter changes what every holder of this object sees; boxed elements may also be null.
 */
package model;

public final class LevelState {
    private final int level;
    private final Boolean[] tileStates;
    private final Character[] letters;
    private final Boolean[] slotStates;
    private final Integer[] slotLetterIndices;

    public LevelState(int level, Boolean[] tileStates, Character[] letters, Boolean[] slotStates, Integer[] slotLetterIndices) {
        this.level = level;
        this.tileStates = tileStates;
        this.letters = letters;
        this.slotStates = slotStates;
        this.slotLetterIndices = slotLetterIndices;
    }

    public final int getLevel() {
        return level;
    }

    public final Boolean[] getTileStates() {
        return tileStates;
    }

    public final Character[] getLetters() {
        return letters;
    }

    public final Boolean[] getSlotStates() {
        return slotStates;
    }

    public final Integer[] getSlotLetterIndices() {
        return slotLetterIndices;
    }
}
