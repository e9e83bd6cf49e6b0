/*
 * Handles a tap on a letter tile: it receives the tile index through apply and moves that tile
 * into the leftmost empty answer slot. It then marks the tile unavailable and has LevelController
 * redraw and save. bindLayouts registers it as the inputs layout's index listener.
 */
package game.puzzle;

import kotlin.Unit;

import model.AnswerSlot;

import app.functional.Func1;

import kotlin.jvm.internal.Lambda;

final class InputHandler extends Lambda implements Func1 {
    public static final InputHandler INSTANCE = new InputHandler();

    InputHandler() {
        super(1);
    }

    // Moves the tile at the given index into the first empty answer slot
    public void placeLetter(int tileIndex) {
        AnswerSlot[] slots = CacheManager.INSTANCE.getAnswerSlots();
        // The scan stops at the first slot with no letter. If every slot is filled, for example 5
        // letters placed for a 5-letter word, index stays -1 and only the refresh runs.
        int i = 0;
        int index = -1;
        while (true) {
            if (i >= slots.length) {
                break;
            } else if (slots[i].getLetter() == null) {
                index = i;
                break;
            } else {
                i++;
            }
        }

        if (index > -1) {
            CacheManager.INSTANCE.getAnswerSlots()[index].setLetter(CacheManager.INSTANCE.getLetterTiles()[tileIndex]);
            CacheManager.INSTANCE.getLetterTiles()[tileIndex].setAvailable(false);
        }
        LevelController.refresh(LevelController.INSTANCE);
    }

    @Override
    public Object apply(Object obj) {
        // The listener passes the index boxed, so it is read as a Number.
        placeLetter(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
