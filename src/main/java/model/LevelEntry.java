/*
 * Immutable pairing of a word with a folder name, both stored exactly as given.
 */
package model;

public final class LevelEntry {
    private final String word;
    private final String folder;

    public LevelEntry(String word, String folder) {
        this.word = word;
        this.folder = folder;
    }

    public final String getWord() {
        return word;
    }

    public final String getFolder() {
        return folder;
    }
}
