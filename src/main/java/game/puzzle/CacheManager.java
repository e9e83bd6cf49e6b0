/*
 * Holds the current level's board in memory as two static arrays, letter tiles and answer slots,
 * and persists it to Prefs as Gson JSON. loadLevel rebuilds both arrays from the saved state and
 * fills any missing part from LevelRepository; it must run before the getters return a real board.
 * saveCurrentLevel flattens the arrays back into a LevelState. In memory a slot refers to its tile
 * object, and on disk to that tile's index in the tile array. The level number is stored
 * separately under "level count".
 */
package game.puzzle;

import android.util.Log;

import model.AnswerSlot;
import model.LetterTile;
import model.LevelState;

import kotlin.collections.ArraysKt;

import com.google.gson.Gson;

import storage.Prefs;

public final class CacheManager {
    public static final CacheManager INSTANCE = new CacheManager();
    /**
     * Empty until loadLevel runs, and shared by every handler that edits the board.
     */
    private static AnswerSlot[] answerSlots = new AnswerSlot[0];
    private static LetterTile[] letterTiles = new LetterTile[0];

    private CacheManager() {
    }

    // Saved state is used only if it belongs to the current level; otherwise an empty state is returned
    private LevelState loadState() {
        // Any parse failure, missing value or level mismatch ends in the catch with state still
        // null, so the caller always gets a non-null state. For example, a save for level 3 read
        // while the count is 4 yields a fresh level-4 state with empty arrays.
        LevelState state = null;
        try {
            // When nothing is stored, the default "" makes Gson return null, which takes the throw
            // path below.
            String json = Prefs.store.getString("currentLevel2 55", "");

            LevelState levelState;
            try {
                levelState = new Gson().fromJson(json, LevelState.class);
            } catch (Exception e) {
                Log.e("GSON", e.getLocalizedMessage());
                levelState = null;
            }

            if (levelState == null) {
                throw new Exception();
            }

            if (INSTANCE.getLevelCount() != levelState.getLevel()) {
                throw new Exception();
            }

            state = levelState;
        } catch (Exception e) {
        }

        if (state == null) {

            state = new LevelState(getLevelCount(), new Boolean[0], new Character[0], new Boolean[0], new Integer[0]);
        }

        return state;
    }

    private void saveState(LevelState levelState) {
        Prefs.store.putString("currentLevel2 55", new Gson().toJson(levelState));
        Log.d("currentLevel2 55", Prefs.store.getString("currentLevel2 55", ""));
    }

    public final void resetLevel() {
        // Stores empty arrays for the current level, so the next loadLevel regenerates the whole
        // board from LevelRepository.
        saveState(new LevelState(INSTANCE.getLevelCount(), new Boolean[0], new Character[0], new Boolean[0], new Integer[0]));
    }

    public final void loadLevel() {

        LevelState state = loadState();
        Boolean[] availableArray = state.getTileStates();
        Character[] charArray = state.getLetters();
        Boolean[] editableArray = state.getSlotStates();
        Integer[] tileIndexArray = state.getSlotLetterIndices();
        int levelNumber = state.getLevel();

        if (levelNumber != INSTANCE.getLevelCount()) {
            availableArray = new Boolean[0];
            charArray = new Character[0];
            editableArray = new Boolean[0];
            tileIndexArray = new Integer[0];
        }

        // Each empty array is rebuilt on its own: every tile available, letters from a letter
        // pool, every slot editable and empty (-1). The tile count follows the pool length and the
        // slot count follows the word length.
        if (availableArray.length == 0) {
            int arraySize = LevelRepository.INSTANCE.getLetterArray().length;
            availableArray = new Boolean[arraySize];
            for (int i = 0; i < arraySize; i++) {
                availableArray[i] = true;
            }

        }

        if (charArray.length == 0) {
            // getLetterArray shuffles a new pool on every call, so these letters come from a
            // different draw than the one that sized availableArray; only the length is shared.
            charArray = ArraysKt.toTypedArray(LevelRepository.INSTANCE.getLetterArray());
        }

        if (editableArray.length == 0) {
            int arraySize = LevelRepository.INSTANCE.getWordChars().length;
            editableArray = new Boolean[arraySize];
            for (int i = 0; i < arraySize; i++) {
                editableArray[i] = true;
            }
        }

        if (tileIndexArray.length == 0) {
            tileIndexArray = new Integer[LevelRepository.INSTANCE.getWordChars().length];
            for (int i = 0; i < tileIndexArray.length; i++) {
                tileIndexArray[i] = -1;
            }

        }

        // Tiles are built position by position from charArray and availableArray, which requires
        // availableArray to be at least as long as charArray, as it is when both come from one
        // save or both are regenerated.
        LetterTile[] letterTileArr = new LetterTile[charArray.length];

        for (int i = 0; i < letterTileArr.length; i++) {
            letterTileArr[i] = new LetterTile(availableArray[i], charArray[i]);
        }

        letterTiles = letterTileArr;

        AnswerSlot[] answerSlotArr = new AnswerSlot[editableArray.length];

        // A stored index of -1 marks an empty slot
        for (int i = 0; i < answerSlotArr.length; i++) {
            // A saved index must point into the newly built tile array. Because slot and tile
            // share the same object, later changes to a tile show through the slot that holds it.
            answerSlotArr[i] = new AnswerSlot(editableArray[i], tileIndexArray[i] > -1 ? letterTiles[tileIndexArray[i]] : null);
        }

        answerSlots = answerSlotArr;
    }

    public final AnswerSlot[] getAnswerSlots() {
        return answerSlots;
    }

    public final LetterTile[] getLetterTiles() {
        return letterTiles;
    }

    /**
     * Defaults to 0, the first level, when no count has been stored.
     */
    public final int getLevelCount() {
        return Prefs.store.getInt("level count", 0);
    }

    public final void setLevelCount(int levelCount) {
        Prefs.store.putInt("level count", levelCount);
    }

    /**
     * Only the stored count changes here. The next loadLevel builds a new board, because loadState
     * rejects saves that belong to another level.
     */
    public final void advanceLevel() {
        setLevelCount(INSTANCE.getLevelCount() + 1);
        new LevelState(INSTANCE.getLevelCount(), new Boolean[0], new Character[0], new Boolean[0], new Integer[0]);
    }

    public final void saveCurrentLevel() {

        Boolean[] slotStates = new Boolean[answerSlots.length];
        for (int i = 0; i < answerSlots.length; i++) {
            slotStates[i] = answerSlots[i].isEditable();
        }
        Integer[] slotLetterIndices = new Integer[answerSlots.length];
        for (int i = 0; i < answerSlots.length; i++) {
            // indexOf returns -1 for a slot with no letter, which loadLevel reads back as an empty
            // slot; a placed tile is found by its position in letterTiles.
            slotLetterIndices[i] = ArraysKt.indexOf(letterTiles, answerSlots[i].getLetter());
        }
        Boolean[] tileStates = new Boolean[letterTiles.length];
        for (int i = 0; i < letterTiles.length; i++) {
            tileStates[i] = letterTiles[i].isAvailable();
        }
        Character[] letters = new Character[letterTiles.length];



        for (int i = 0; i < letterTiles.length; i++) {
            letters[i] = letterTiles[i].getChar();
        }

        // The snapshot is stamped with the current level number, so loadState accepts it only
        // while that level is active.
        saveState(new LevelState(INSTANCE.getLevelCount(), tileStates, letters, slotStates, slotLetterIndices));
    }
}
