package game.puzzle;

import lang.UnitValue;

import model.LetterTile;

import app.functional.Func1;

import collections.Checks;
import collections.LambdaBase;

final class SlotClearHandler extends LambdaBase implements Func1 {
    public static final SlotClearHandler INSTANCE = new SlotClearHandler();

    SlotClearHandler() {
        super(1);
    }

    public void clearSlot(int i) {
        CacheManager cacheManager = CacheManager.INSTANCE;
        if (cacheManager.getAnswerSlots()[i].getLetter() != null) {
            LetterTile tile = cacheManager.getAnswerSlots()[i].getLetter();
            Checks.checkNotNull(tile);
            tile.setAvailable(true);
            cacheManager.getAnswerSlots()[i].setLetter(null);
        }
        LevelController.refresh(LevelController.INSTANCE);
    }

    @Override
    public Object apply(Object obj) {
        clearSlot(((Number) obj).intValue());
        return UnitValue.INSTANCE;
    }
}
