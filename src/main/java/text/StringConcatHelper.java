/*
 * Uses plain Java string concatenation of three parts with no separator: "a", null, "c" gives
 * "anullc".
 */
package text;

/**
 * Joins display texts.
 */
public final class StringConcatHelper {
    private StringConcatHelper() {
    }

    /** Returns first, second and third joined in that order; a null part is written as "null". */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
