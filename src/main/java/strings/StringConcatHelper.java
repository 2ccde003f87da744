package strings;

/**
 * The navigation-argument toString helper under the name RegisterFragmentArgs uses; it does what
 * app.util.StringConcatHelper.appendAndFinish does.
 */
public final class StringConcatHelper {
    private StringConcatHelper() {
    }

    /** Appends value and suffix to sb and returns the whole text. */
    public static String concat(StringBuilder sb, String value, String suffix) {
        return app.util.StringConcatHelper.appendAndFinish(sb, value, suffix);
    }
}
