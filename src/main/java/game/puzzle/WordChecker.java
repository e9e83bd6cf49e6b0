package game.puzzle;

import lang.UnitValue;

import model.LetterTile;

import utils.ArrayHelpers;

import app.functional.Func0;
import app.functional.Func1;

import collections.Checks;
import collections.LambdaBase;

import text.TextUtil;

final class WordChecker extends LambdaBase implements Func0 {
    public static final WordChecker INSTANCE = new WordChecker();

    WordChecker() {
        super(0);
    }

    public void checkWord() {
        CacheManager cacheManager = CacheManager.INSTANCE;
        int length = cacheManager.getAnswerSlots().length;
        Character[] chArr = new Character[length];
        for (int i = 0; i < length; i++) {

            char c = '_';

            CacheManager cacheManager1 = CacheManager.INSTANCE;
            if (cacheManager1.getAnswerSlots()[i].getLetter() != null) {
                LetterTile tile = cacheManager1.getAnswerSlots()[i].getLetter();
                Checks.checkNotNull(tile);
                c = tile.getChar();
            }

            chArr[i] = c;
        }

        char[] typedChars = ArrayHelpers.toPrimitive(chArr);
        String str = new String(typedChars);
        // Compare only once every slot is filled, treating "ё" and "е" as equal
        if (!TextUtil.contains(str, "_", false, 2, null)) {
            String typedWord = TextUtil.replace(str, "ё", "е", false, 4, null);
            String targetWord = TextUtil.replace(LevelRepository.INSTANCE.getWord(), "ё", "е", false, 4, null);
            Func1 resultListener = LevelController.getResultListener();
            if (resultListener != null) {
                resultListener.apply(Checks.areEqual(typedWord, targetWord));
            }
        }
    }

    @Override
    public Object compute() {
        checkWord();
        return UnitValue.INSTANCE;
    }
}
