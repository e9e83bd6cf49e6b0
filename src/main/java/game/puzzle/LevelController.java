package game.puzzle;

import kotlin.Unit;

import model.AnswerSlot;
import model.LetterTile;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import app.functional.Func0;
import app.functional.Func1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import my.game.view.InputsLayout;
import my.game.view.LettersLayout;

import kotlin.random.Random;

public final class LevelController {
    public static final LevelController INSTANCE = new LevelController();
    private static InputsLayout inputsLayout;
    private static LettersLayout lettersLayout;
    private static Func0<Unit> onHintApplied;
    private static Func0<Unit> onInsufficientCoins;
    private static Func1<? super Boolean, Unit> resultListener;

    private LevelController() {
    }

    public static final Func1 getResultListener() {
        return resultListener;
    }

    public static final void refresh(LevelController levelController) {
        levelController.refreshLayouts();
    }

    private void revealRandomLetter() {
        LetterTile[] letterTileArr = CacheManager.INSTANCE.getLetterTiles();
        ArrayList arrayList = new ArrayList();

        int length = letterTileArr.length;

        for (int i = 0; i < length; i++) {
            LetterTile letterTile = letterTileArr[i];

            CacheManager cacheManager = CacheManager.INSTANCE;

            int indexOf = ArraysKt.indexOf(cacheManager.getLetterTiles(), letterTile);

            // Candidates: tiles still on the board whose letter is not part of the word
            if (!ArraysKt.contains(LevelRepository.INSTANCE.getWordChars(), letterTile.getChar()) && cacheManager.getLetterTiles()[indexOf].isAvailable()) {
                arrayList.add(letterTile);
            }

        }

        if (arrayList.isEmpty()) {

            return;
        }

        LetterTile chosenTile = (LetterTile) CollectionsKt.random(arrayList, Random.Default);

        AnswerSlot[] slotArr = CacheManager.INSTANCE.getAnswerSlots();
        int length2 = slotArr.length;

        AnswerSlot next = null;

        for (int i2 = 0; i2 < length2; i2++) {
            AnswerSlot answerSlot = slotArr[i2];
            if (Intrinsics.areEqual(answerSlot.getLetter(), chosenTile)) {
                next = answerSlot;
                break;
            }
        }

        if (next != null) {
            next.setLetter(null);
            next.setEditable(true);
        }
        chosenTile.setAvailable(false);
        refreshLayouts();
        Coins.INSTANCE.spend(100);

        Func0<Unit> func0 = onHintApplied;
        if (func0 != null) {
            func0.compute();
        }
    }

    private void revealSlotLetter() {

        AnswerSlot[] slotArr = CacheManager.INSTANCE.getAnswerSlots();

        ArrayList arrayList = new ArrayList();

        for (AnswerSlot answerSlot : slotArr) {
            if (answerSlot.isEditable()) {
                arrayList.add(answerSlot);
            }
        }

        AnswerSlot chosenSlot = (AnswerSlot) CollectionsKt.random(arrayList, Random.Default);

        if (chosenSlot.getLetter() != null) {
            chosenSlot.setEditable(true);
            LetterTile letterTile = chosenSlot.getLetter();
            Intrinsics.checkNotNull(letterTile);
            letterTile.setAvailable(true);
        }

        CacheManager cacheManager = CacheManager.INSTANCE;
        int slotIndex = ArraysKt.indexOf(cacheManager.getAnswerSlots(), chosenSlot);

        char expectedChar = LevelRepository.INSTANCE.getWordChars()[slotIndex];

        LetterTile[] letterTileArr = cacheManager.getLetterTiles();

        ArrayList arrayList2 = new ArrayList();

        for (LetterTile letterTile2 : letterTileArr) {

            if (letterTile2.getChar() == expectedChar) {
                // Skip tiles already locked into another slot
                AnswerSlot[] slotArr2 = CacheManager.INSTANCE.getAnswerSlots();
                int length2 = slotArr2.length;

                int locked = 0;
                int i1 = 0;
                while (true) {
                    if (i1 < length2) {
                        AnswerSlot slot2 = slotArr2[i1];
                        if (Intrinsics.areEqual(slot2.getLetter(), letterTile2) && !slot2.isEditable()) {
                            locked = 1;
                        }
                        if (locked != 0) {
                            break;
                        } else {
                            i1++;
                        }
                    } else {
                        break;
                    }
                }
                if (locked == 0) {
                    arrayList2.add(letterTile2);
                }
            }

        }

        LetterTile matchingTile = (LetterTile) CollectionsKt.random(arrayList2, Random.Default);

        for (AnswerSlot slot3 : CacheManager.INSTANCE.getAnswerSlots()) {
            if (slot3.getLetter() == matchingTile) {
                slot3.setLetter(null);
            }
        }
        matchingTile.setAvailable(false);
        chosenSlot.setLetter(matchingTile);
        chosenSlot.setEditable(false);
        refreshLayouts();
        Coins.INSTANCE.spend(150);

        Func0<Unit> func0 = onHintApplied;
        if (func0 != null) {
            func0.compute();
        }
    }

    private void refreshLayouts() {
        InputsLayout inputsLayout2 = null;
        LettersLayout lettersLayout2 = lettersLayout;
        if (lettersLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lettersLayout");
            lettersLayout2 = null;
        }
        lettersLayout2.updateLetters();

        InputsLayout inputsLayout = LevelController.inputsLayout;
        if (inputsLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputsLayout");
        } else {
            inputsLayout2 = inputsLayout;
        }

        inputsLayout2.refreshChars();
        CacheManager.INSTANCE.saveCurrentLevel();
    }

    public final void clear() {
    }

    public final void useLetterHint() {
        if (!Coins.INSTANCE.canAfford(100)) {
            Func0<Unit> func0 = onInsufficientCoins;
            if (func0 != null) {
                func0.compute();
            }
        } else {
            try {
                revealRandomLetter();
            } catch (Exception e) {
            }
        }
    }

    public final void useWordHint() {
        if (!Coins.INSTANCE.canAfford(150)) {
            Func0<Unit> func0 = onInsufficientCoins;
            if (func0 != null) {
                func0.compute();
            }
        } else {
            try {
                revealSlotLetter();
            } catch (Exception e) {
            }
        }
    }

    public final void setOnHintApplied(Func0<Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, "function");
        onHintApplied = function0;
    }

    public final void setResultListener(Func1<? super Boolean, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        resultListener = function1;
    }

    public final void setOnInsufficientCoins(Func0<Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, "function");
        onInsufficientCoins = function0;
    }

    public final void bindLayouts(LettersLayout _lettersLayout, InputsLayout _inputsLayout) {
        Intrinsics.checkNotNullParameter(_lettersLayout, "_lettersLayout");
        Intrinsics.checkNotNullParameter(_inputsLayout, "_inputsLayout");
        lettersLayout = _lettersLayout;
        inputsLayout = _inputsLayout;
        CacheManager.INSTANCE.loadLevel();

        InputsLayout inputsLayout2 = inputsLayout;
        if (inputsLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputsLayout");
            inputsLayout2 = null;
        }
        inputsLayout2.setIndexListener(InputHandler.INSTANCE);
        LettersLayout lettersLayout2 = lettersLayout;
        if (lettersLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lettersLayout");
            lettersLayout2 = null;
        }
        lettersLayout2.setOnCharPickedListener(SlotClearHandler.INSTANCE);
        LettersLayout lettersLayout3 = lettersLayout;
        if (lettersLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lettersLayout");
            lettersLayout3 = null;
        }
        lettersLayout3.setOnReadyListener(WordChecker.INSTANCE);
        refreshLayouts();
    }
}
