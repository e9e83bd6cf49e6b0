package game.puzzle;

import kotlin.Unit;

import model.LetterTile;

import kotlin.collections.ArraysKt;

import app.functional.Func0;
import app.functional.Func1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

final class WordChecker extends Lambda implements Func0 {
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
                Intrinsics.checkNotNull(tile);
                c = tile.getChar();
            }

            chArr[i] = c;
        }

        char[] typedChars = ArraysKt.toCharArray(chArr);
        String str = new String(typedChars);
        // Compare only once every slot is filled, treating "ё" and "е" as equal
        if (!StringsKt.contains(str, "_", false)) {
            String typedWord = StringsKt.replace(str, "ё", "е", false);
            String targetWord = StringsKt.replace(LevelRepository.INSTANCE.getWord(), "ё", "е", false);
            Func1 resultListener = LevelController.getResultListener();
            if (resultListener != null) {
                resultListener.apply(Intrinsics.areEqual(typedWord, targetWord));
            }
        }
    }

    @Override
    public Object compute() {
        checkWord();
        return Unit.INSTANCE;
    }
}
