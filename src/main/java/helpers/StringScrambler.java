/*
 * Returns the characters of a string in a random order; empty input stays empty.
 */
package helpers;

import kotlin.collections.ArraysKt;

public final class StringScrambler {
    private StringScrambler() {
    }

    public static String scramble(String text) {
        char[] chars = text.toCharArray();
        ArraysKt.shuffle(chars);
        return new String(chars);
    }
}
