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
    private static AnswerSlot[] answerSlots = new AnswerSlot[0];
    private static LetterTile[] letterTiles = new LetterTile[0];

    private CacheManager() {
    }

    // Saved state is used only if it belongs to the current level; otherwise an empty state is returned
    private LevelState loadState() {
        LevelState state = null;
        try {
            String json = Prefs.store.getString("currentLevel2 55", "");

            Object parsed;
            try {
                parsed = new Gson().fromJson(json, LevelState.class);
            } catch (Exception e) {
                Log.e("GSON", e.getLocalizedMessage());
                parsed = null;
            }

            LevelState levelState = (LevelState) parsed;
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

            int levelCount = getLevelCount();
            int arrayLength = 0;
            state = new LevelState(levelCount, new Boolean[arrayLength], new Character[arrayLength], new Boolean[arrayLength], new Integer[arrayLength]);
        }

        return state;
    }

    private void saveState(LevelState levelState) {
        Prefs.store.putString("currentLevel2 55", new Gson().toJson(levelState));
        Log.d("currentLevel2 55", Prefs.store.getString("currentLevel2 55", ""));
    }

    public final void resetLevel() {
        int arrayLength = 0;
        saveState(new LevelState(INSTANCE.getLevelCount(), new Boolean[arrayLength], new Character[arrayLength], new Boolean[arrayLength], new Integer[arrayLength]));
    }

    public final void loadLevel() {

        LevelState state = loadState();
        Boolean[] usedArray = state.getTileStates();
        Character[] charArray = state.getLetters();
        Boolean[] filledArray = state.getSlotStates();
        Integer[] tileIndexArray = state.getSlotLetterIndices();
        int levelNumber = state.getLevel();

        if (levelNumber != INSTANCE.getLevelCount()) {
            int arrayLength = 0;
            usedArray = new Boolean[arrayLength];
            charArray = new Character[arrayLength];
            filledArray = new Boolean[arrayLength];
            tileIndexArray = new Integer[arrayLength];
        }

        if (usedArray.length == 0) {
            int arraySize = LevelRepository.INSTANCE.getLetterArray().length;
            usedArray = new Boolean[arraySize];
            for (int i = 0; i < arraySize; i++) {
                usedArray[i] = true;
            }

        }

        if (charArray.length == 0) {
            charArray = ArraysKt.toTypedArray(LevelRepository.INSTANCE.getLetterArray());
        }

        if (filledArray.length == 0) {
            int arraySize2 = LevelRepository.INSTANCE.getWordChars().length;
            filledArray = new Boolean[arraySize2];
            for (int i2 = 0; i2 < arraySize2; i2++) {
                filledArray[i2] = true;
            }
        }

        if (tileIndexArray.length == 0) {
            tileIndexArray = new Integer[LevelRepository.INSTANCE.getWordChars().length];
            for (int i3 = 0; i3 < tileIndexArray.length; i3++) {
                tileIndexArray[i3] = -1;
            }

        }

        LetterTile[] letterTileArr = new LetterTile[charArray.length];

        for (int i4 = 0; i4 < letterTileArr.length; i4++) {
            letterTileArr[i4] = new LetterTile(usedArray[i4], charArray[i4]);
        }

        letterTiles = letterTileArr;

        AnswerSlot[] answerSlotArr = new AnswerSlot[filledArray.length];

        // A stored index of -1 marks an empty slot
        for (int i5 = 0; i5 < answerSlotArr.length; i5++) {
            answerSlotArr[i5] = new AnswerSlot(filledArray[i5], tileIndexArray[i5] > -1 ? letterTiles[tileIndexArray[i5]] : null);
        }

        answerSlots = answerSlotArr;
    }

    public final AnswerSlot[] getAnswerSlots() {
        return answerSlots;
    }

    public final LetterTile[] getLetterTiles() {
        return letterTiles;
    }

    public final int getLevelCount() {
        return Prefs.store.getInt("level count", 0);
    }

    public final void setLevelCount(int i) {
        Prefs.store.putInt("level count", i);
    }

    public final void advanceLevel() {
        int i = 0;

        setLevelCount(INSTANCE.getLevelCount() + 1);
        new LevelState(INSTANCE.getLevelCount(), new Boolean[i], new Character[i], new Boolean[i], new Integer[i]);
    }

    public final void saveCurrentLevel() {

        int length = answerSlots.length;
        Boolean[] boolArr = new Boolean[length];
        for (int i = 0; i < length; i++) {
            AnswerSlot answerSlot = answerSlots[i];
            boolArr[i] = answerSlot.isEditable();
        }
        int length2 = answerSlots.length;
        Integer[] numArr = new Integer[length2];
        for (int i2 = 0; i2 < length2; i2++) {
            numArr[i2] = ArraysKt.indexOf(letterTiles, answerSlots[i2].getLetter());
        }
        int length3 = letterTiles.length;
        Boolean[] boolArr2 = new Boolean[length3];
        for (int i3 = 0; i3 < length3; i3++) {
            boolArr2[i3] = letterTiles[i3].isAvailable();
        }
        int length4 = letterTiles.length;
        Character[] chArr = new Character[length4];



        for (int i4 = 0; i4 < length4; i4++) {
            LetterTile letterTile = letterTiles[i4];
            chArr[i4] = letterTile.getChar();
        }

        int levelCount = INSTANCE.getLevelCount();

        saveState(new LevelState(levelCount, boolArr2, chArr, boolArr, numArr));
    }
}
