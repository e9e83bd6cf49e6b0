/*
 * Two text weights that TextStyles maps to bold or normal Typeface styles.
 */
package utils;

public enum FontWeight {
    NORMAL,
    BOLD
}
