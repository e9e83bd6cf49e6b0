package model;

public final class LevelTable {
    public static final LevelTable INSTANCE = new LevelTable();
    private static final LevelEntry[] levels = {
            new LevelEntry("кот", "kot"),
            new LevelEntry("дом", "dom"),
            new LevelEntry("лес", "les"),
            new LevelEntry("мяч", "myach"),
            new LevelEntry("ёлка", "yolka")
    };

    private LevelTable() {
    }

    public final LevelEntry[] getLevels() {
        return levels;
    }

    public final LevelEntry getLevel(int index) {
        return levels[index];
    }
}
