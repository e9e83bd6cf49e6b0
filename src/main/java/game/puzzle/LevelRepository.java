/*
 * Derives everything about the current level from LevelTable and the stored level count: the word,
 * the image folder with its four asset paths, and the letter pool for the tiles. Nothing is
 * cached, so every call reads the count again and every pool call shuffles anew.
 */
package game.puzzle;

import model.LevelEntry;
import model.LevelTable;

import helpers.StringScrambler;

public final class LevelRepository {
    public static final LevelRepository INSTANCE = new LevelRepository();

    private LevelRepository() {
    }

    public final LevelEntry getCurrentLevel() {

        // After the last level the final one keeps being shown
        if (isFinished()) {
            // For example, with 10 levels and a count of 10 or more, the level at index 9 is
            // returned.
            return LevelTable.INSTANCE.getLevel(getTotalLevels() - 1);
        }

        return LevelTable.INSTANCE.getLevel(CacheManager.INSTANCE.getLevelCount());
    }

    public final char[] getLetterArray() {
        return getLetterPool().toCharArray();
    }

    // The word's letters padded with random alphabet letters to 14 tiles, then shuffled
    public final String getLetterPool() {
        String shuffledAlphabet = StringScrambler.scramble("\u0430\u0431\u0432\u0433\u0434\u0435\u044d\u0436\u0437\u0438\u0439\u043a\u043b\u043c\u043d\u043e\u043f\u0440\u0441\u0442\u0443\u0444\u0445\u0446\u0447\u0448\u0449\u044c\u044a\u044e\u044f\u0451");
        // The word comes first, so its letters are always in the pool when it has at most 14. A
        // 6-letter word plus the first 8 letters of the shuffled set makes 14.
        String pool = (getWord() + shuffledAlphabet).substring(0, 14);
        return StringScrambler.scramble(pool);
    }

    public final String getWord() {
        return getCurrentLevel().getWord();
    }

    public final char[] getWordChars() {
        return getWord().toCharArray();
    }

    public final String[] getImagePaths() {

        String folder = "file:///android_asset/data/" + getImageFolder();
        // Each level has four images with fixed names, found in its folder under the app's assets.
        return new String[]{folder + "/1.jpg", folder + "/2.jpg", folder + "/3.jpg", folder + "/4.jpg"};
    }

    public final String getImageFolder() {
        return getCurrentLevel().getFolder();
    }

    public final boolean isFinished() {
        return CacheManager.INSTANCE.getLevelCount() >= getTotalLevels();
    }

    public final int getTotalLevels() {
        return LevelTable.INSTANCE.getLevels().length;
    }
}
