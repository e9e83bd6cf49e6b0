/*
 * Coordinates the puzzle screen. bindLayouts stores the two views, loads the board through
 * CacheManager, wires the tap and ready listeners and draws. Every later change goes through
 * refreshLayouts, which redraws both views and saves the board, so bindLayouts must come before
 * any refresh or hint. Two paid hints edit the tiles and slots shared in CacheManager, charge
 * Coins and fire the hint callback. clear drops all views and callbacks.
 */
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
    /**
     * The views and callbacks are static, so they outlive a screen until clear resets them.
     */
    private static InputsLayout inputsLayout;
    private static LettersLayout lettersLayout;
    private static Func0<Unit> onHintApplied;
    private static Func0<Unit> onInsufficientCoins;
    /**
     * WordChecker calls this with the match result once every slot is filled.
     */
    private static Func1<? super Boolean, Unit> resultListener;

    private LevelController() {
    }

    public static final Func1 getResultListener() {
        return resultListener;
    }

    /**
     * Static bridge that lets InputHandler and SlotClearHandler trigger a redraw and save.
     */
    public static final void refresh(LevelController levelController) {
        levelController.refreshLayouts();
    }

    /**
     * Takes one decoy tile off the board for 100 coins.
     */
    private void revealRandomLetter() {
        LetterTile[] letterTileArr = CacheManager.INSTANCE.getLetterTiles();
        ArrayList<LetterTile> candidates = new ArrayList<>();

        for (int i = 0; i < letterTileArr.length; i++) {
            LetterTile letterTile = letterTileArr[i];

            // This finds the same tile again, so the availability check reads this tile's own
            // flag.
            int indexOf = ArraysKt.indexOf(CacheManager.INSTANCE.getLetterTiles(), letterTile);

            // Candidates: tiles still on the board whose letter is not part of the word
            if (!ArraysKt.contains(LevelRepository.INSTANCE.getWordChars(), letterTile.getChar()) && CacheManager.INSTANCE.getLetterTiles()[indexOf].isAvailable()) {
                candidates.add(letterTile);
            }

        }

        // When no decoy is left on the board, the method returns before anything is charged.
        if (candidates.isEmpty()) {

            return;
        }

        LetterTile chosenTile = CollectionsKt.random(candidates, Random.Default);

        AnswerSlot[] slots = CacheManager.INSTANCE.getAnswerSlots();

        AnswerSlot holdingSlot = null;

        for (int i = 0; i < slots.length; i++) {
            if (Intrinsics.areEqual(slots[i].getLetter(), chosenTile)) {
                holdingSlot = slots[i];
                break;
            }
        }

        // If the decoy is sitting in a slot, that slot is emptied and reopened before the tile
        // leaves the board.
        if (holdingSlot != null) {
            holdingSlot.setLetter(null);
            holdingSlot.setEditable(true);
        }
        chosenTile.setAvailable(false);
        refreshLayouts();
        // The charge comes after the redraw and save and equals the amount useLetterHint checks
        // with canAfford.
        Coins.INSTANCE.spend(100);

        if (onHintApplied != null) {
            onHintApplied.compute();
        }
    }

    /**
     * Locks one randomly chosen editable slot to its correct letter for 150 coins.
     */
    private void revealSlotLetter() {

        ArrayList<AnswerSlot> editableSlots = new ArrayList<>();

        for (AnswerSlot answerSlot : CacheManager.INSTANCE.getAnswerSlots()) {
            if (answerSlot.isEditable()) {
                editableSlots.add(answerSlot);
            }
        }

        // random throws on an empty list, for example when every slot is already locked.
        // useWordHint swallows that exception, and because spend comes last nothing is charged.
        AnswerSlot chosenSlot = CollectionsKt.random(editableSlots, Random.Default);

        // A tile already in the chosen slot goes back to the board before the correct one is
        // placed.
        if (chosenSlot.getLetter() != null) {
            chosenSlot.setEditable(true);
            LetterTile letterTile = chosenSlot.getLetter();
            Intrinsics.checkNotNull(letterTile);
            letterTile.setAvailable(true);
        }

        int slotIndex = ArraysKt.indexOf(CacheManager.INSTANCE.getAnswerSlots(), chosenSlot);

        // A slot's index is also the index of its expected char in the word; for example, slot 2
        // expects the word's third letter.
        char expectedChar = LevelRepository.INSTANCE.getWordChars()[slotIndex];

        ArrayList<LetterTile> matchingTiles = new ArrayList<>();

        for (LetterTile tile : CacheManager.INSTANCE.getLetterTiles()) {

            if (tile.getChar() == expectedChar) {
                // Skip tiles already locked into another slot
                AnswerSlot[] slots = CacheManager.INSTANCE.getAnswerSlots();

                // Only tiles sitting in non-editable slots are excluded. A matching tile held by
                // an editable slot stays eligible and is pulled out of that slot below.
                int locked = 0;
                int i = 0;
                while (true) {
                    if (i < slots.length) {
                        AnswerSlot slot = slots[i];
                        if (Intrinsics.areEqual(slot.getLetter(), tile) && !slot.isEditable()) {
                            locked = 1;
                        }
                        if (locked != 0) {
                            break;
                        } else {
                            i++;
                        }
                    } else {
                        break;
                    }
                }
                if (locked == 0) {
                    matchingTiles.add(tile);
                }
            }

        }

        LetterTile matchingTile = CollectionsKt.random(matchingTiles, Random.Default);

        // Clears the chosen tile from any slot that holds it, so one tile never occupies two
        // slots.
        for (AnswerSlot slot : CacheManager.INSTANCE.getAnswerSlots()) {
            if (slot.getLetter() == matchingTile) {
                slot.setLetter(null);
            }
        }
        matchingTile.setAvailable(false);
        chosenSlot.setLetter(matchingTile);
        // Marking the slot non-editable removes it from later word-hint picks and protects its
        // tile from them.
        chosenSlot.setEditable(false);
        refreshLayouts();
        Coins.INSTANCE.spend(150);

        if (onHintApplied != null) {
            onHintApplied.compute();
        }
    }

    private void refreshLayouts() {
        if (lettersLayout == null) {
            // Throws if bindLayouts has not run yet or clear has reset the fields.
            Intrinsics.throwUninitializedPropertyAccessException("lettersLayout");
        }
        lettersLayout.updateLetters();

        if (inputsLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputsLayout");
        }

        inputsLayout.refreshChars();
        // Saving on every refresh makes each visible change persistent.
        CacheManager.INSTANCE.saveCurrentLevel();
    }

    public final void clear() {
        inputsLayout = null;
        lettersLayout = null;
        onHintApplied = null;
        onInsufficientCoins = null;
        resultListener = null;
    }

    public final void useLetterHint() {
        if (!Coins.INSTANCE.canAfford(100)) {
            if (onInsufficientCoins != null) {
                onInsufficientCoins.compute();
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
            if (onInsufficientCoins != null) {
                onInsufficientCoins.compute();
            }
        } else {
            // A failure inside the hint, such as an empty random pick, is swallowed. No coins are
            // spent because spend is the last step.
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
        // The board must load before the listeners and the first draw read it.
        CacheManager.INSTANCE.loadLevel();

        if (inputsLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputsLayout");
        }
        inputsLayout.setIndexListener(InputHandler.INSTANCE);
        if (lettersLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lettersLayout");
        }
        lettersLayout.setOnCharPickedListener(SlotClearHandler.INSTANCE);
        lettersLayout.setOnReadyListener(WordChecker.INSTANCE);
        refreshLayouts();
    }
}
