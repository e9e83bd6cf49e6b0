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
    public void placeLetter(int i) {
        AnswerSlot[] slotArr = CacheManager.INSTANCE.getAnswerSlots();
        int length = slotArr.length;
        int i2 = 0;
        int index = -1;
        while (true) {
            if (i2 >= length) {
                break;
            } else if (slotArr[i2].getLetter() == null) {
                index = i2;
                break;
            } else {
                i2++;
            }
        }

        if (index > -1) {
            CacheManager cacheManager = CacheManager.INSTANCE;

            cacheManager.getAnswerSlots()[index].setLetter(cacheManager.getLetterTiles()[i]);
            cacheManager.getLetterTiles()[i].setAvailable(false);
        }
        LevelController.refresh(LevelController.INSTANCE);
    }

    @Override
    public Object apply(Object obj) {
        placeLetter(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
