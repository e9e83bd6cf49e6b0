/*
 * Handles a tap on an answer slot; bindLayouts registers it as the letters layout's char-picked
 * listener. It returns the slot's tile to the board, empties the slot, then has LevelController
 * redraw and save.
 */
package game.puzzle;

import kotlin.Unit;

import model.LetterTile;

import app.functional.Func1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SlotClearHandler extends Lambda implements Func1 {
    public static final SlotClearHandler INSTANCE = new SlotClearHandler();

    SlotClearHandler() {
        super(1);
    }

    public void clearSlot(int slotIndex) {
        // Tapping an empty slot changes nothing but still redraws and saves.
        if (CacheManager.INSTANCE.getAnswerSlots()[slotIndex].getLetter() != null) {
            LetterTile tile = CacheManager.INSTANCE.getAnswerSlots()[slotIndex].getLetter();
            Intrinsics.checkNotNull(tile);
            tile.setAvailable(true);
            CacheManager.INSTANCE.getAnswerSlots()[slotIndex].setLetter(null);
        }
        LevelController.refresh(LevelController.INSTANCE);
    }

    @Override
    public Object apply(Object obj) {
        clearSlot(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
