/*
 * Fixed, ordered table of 13 word and folder entries reached through one shared instance.
 */
package model;

public final class LevelTable {
    public static final LevelTable INSTANCE = new LevelTable();
    private static final LevelEntry[] levels = {
            new LevelEntry("кот", "kot"),
            new LevelEntry("дом", "dom"),
            new LevelEntry("лес", "les"),
            new LevelEntry("мяч", "myach"),
            new LevelEntry("сыр", "syr"),
            new LevelEntry("мост", "most"),
            new LevelEntry("рыба", "ryba"),
            new LevelEntry("луна", "luna"),
            new LevelEntry("зима", "zima"),
            new LevelEntry("книга", "kniga"),
            new LevelEntry("часы", "chasy"),
            new LevelEntry("окно", "okno"),
            new LevelEntry("ёлка", "yolka")
    };

    private LevelTable() {
    }

    /**
     * Returns the array itself, so a caller writing into it changes the table for everyone.
     */
    public final LevelEntry[] getLevels() {
        return levels;
    }

    /**
     * Positions are zero-based, 0 to 12; any other index throws ArrayIndexOutOfBoundsException.
     */
    public final LevelEntry getLevel(int index) {
        return levels[index];
    }
}
