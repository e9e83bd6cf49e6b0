/*
 * Ready callback registered on the letters layout. It builds the typed word from the slots, using
 * '_' for empty ones, and once no slot is empty it reports to the result listener whether that
 * word equals the level word.
 */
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
        int length = CacheManager.INSTANCE.getAnswerSlots().length;
        Character[] typedChars = new Character[length];
        for (int i = 0; i < length; i++) {

            // '_' stands for an empty slot, which lets the contains check below detect an
            // unfinished answer.
            char c = '_';

            if (CacheManager.INSTANCE.getAnswerSlots()[i].getLetter() != null) {
                LetterTile tile = CacheManager.INSTANCE.getAnswerSlots()[i].getLetter();
                Intrinsics.checkNotNull(tile);
                c = tile.getChar();
            }

            typedChars[i] = c;
        }

        String typed = new String(ArraysKt.toCharArray(typedChars));
        // Compare only once every slot is filled, treating "ё" and "е" as equal
        if (!StringsKt.contains(typed, "_", false)) {
            // Both sides are normalized, so a typed "ё" matches an "е" in the word and vice versa.
            String typedWord = StringsKt.replace(typed, "ё", "е", false);
            String targetWord = StringsKt.replace(LevelRepository.INSTANCE.getWord(), "ё", "е", false);
            Func1 resultListener = LevelController.getResultListener();
            // When no listener is set, for example after clear, a full answer is still compared
            // but the result goes nowhere.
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
