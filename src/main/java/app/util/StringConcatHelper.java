/*
 * Static helpers used by toString and hashCode of the argument classes. combineHash is applied
 * once per field, in field order, and the appenders finish a StringBuilder the caller has started.
 */
package app.util;

/**
 * String and hash helpers shared by the navigation argument classes' toString and hashCode.
 */
public final class StringConcatHelper {
    private StringConcatHelper() {
    }

    /**
     * Folds value into a running data-class hash: (hash + value.hashCode()) * multiplier; a null
     * value adds 0.
     */
    public static int combineHash(String value, int hash, int multiplier) {
        // For example, hash 0, value "a" (hashCode 97) and multiplier 31 give (0 + 97) * 31 =
        // 3007. Overflow wraps, as int arithmetic does.
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** Appends value and suffix to sb and returns the whole text. */
    public static String appendAndFinish(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** Same as appendAndFinish. */
    public static String appendToString(StringBuilder sb, String value, String suffix) {
        return appendAndFinish(sb, value, suffix);
    }
}
