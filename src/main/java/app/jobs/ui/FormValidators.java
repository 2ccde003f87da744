/*
 * Static form helpers for job and profile screens. Validators return a user-facing error message,
 * or null when the value is acceptable, and stop at the first failed check in a fixed order.
 * Normalizers strip control and invisible characters and collapse whitespace before text is stored
 * or checked; parsers turn accepted strings into numbers with fallbacks. The precompiled Regex
 * constants are shared by these methods, and the methods after today() only forward to the earlier
 * ones under other names.
 */
package app.jobs.ui;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class FormValidators {

    /**
     * The rate types normalizeRateType accepts after lowercasing; allowedValues refers to this
     * same list.
     */
    public static final List frequencies = CollectionsKt.listOf(new String[]{"daily", "hourly", "weekly", "monthly", "fixed"});
    /**
     * Matches zero-width spaces, word joiners, the byte-order mark and bidirectional embedding and
     * isolate controls. These are all removed at the end of stripControlChars.
     */
    public static final Regex ZERO_WIDTH_PATTERN = new Regex("[\\u200B\\u2060-\\u2064\\uFEFF\\u202A-\\u202E\\u2066-\\u2069]");
    /**
     * A run of spaces, tabs or no-break spaces; the normalizers replace each run with one space.
     */
    public static final Regex WHITESPACE_PATTERN = new Regex("[ \\t\\u00A0]+");
    /**
     * The first character must be a letter or combining mark. Later ones may also be ZWNJ, ZWJ,
     * space, dot, apostrophe, right single quote or hyphen, so "O'Brien" matches and "3rd" does
     * not.
     */
    public static final Regex NAME_PATTERN = new Regex("^[\\p{L}\\p{M}][\\p{L}\\p{M}\\u200C\\u200D .'\\u2019\\-]*$");
    public static final Regex EMAIL_PATTERN = new Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /**
     * Allows '+' only as the first character. The digit count is checked separately in
     * validatePhone.
     */
    public static final Regex PHONE_PATTERN = new Regex("^\\+?[0-9 ()\\-]+$");
    /**
     * Any one of the listed ASCII punctuation marks; validatePassword only asks whether at least
     * one occurs.
     */
    public static final Regex SPECIAL_CHAR_PATTERN = new Regex("[!@#$%^&*()_+\\-=\\[\\]{};'\\\\\":|,.<>/?`~]");
    /**
     * One to seven integer digits and an optional one or two decimals: "1234567.89" matches,
     * "12345678" and "1.234" do not. With no sign allowed, negatives never match.
     */
    public static final Regex DECIMAL_PATTERN = new Regex("^\\d{1,7}(\\.\\d{1,2})?$");
    /**
     * Only one to three digits, so "0" and "999" match; the caller checks the numeric range
     * afterwards.
     */
    public static final Regex WHOLE_NUMBER_PATTERN = new Regex("^\\d{1,3}$");
    /**
     * Checks only the shape; isValidDate adds the year range and calendar checks.
     */
    public static final Regex DATE_PATTERN = new Regex("^\\d{4}-\\d{2}-\\d{2}$");
    /**
     * 24-hour HH:mm with two-digit hours: "23:59" matches, "24:00" and "9:30" do not.
     */
    public static final Regex TIME_PATTERN = new Regex("^([01]\\d|2[0-3]):[0-5]\\d$");

    public static String validateDate(String value, boolean required) {
        // Today's date is computed even when value turns out empty, in the same zero-padded form
        // as valid input.
        String today = today();
        Intrinsics.checkNotNullParameter(value, "v");
        int length = value.length();
        String error = null;
        // An empty value is an error only when required is true; otherwise null is returned.
        if (length == 0) {
            if (required) {
                error = "Pick a date";
            }
        } else if (!isValidDate(value)) {
            error = "Enter a valid date";
        } else if (value.compareTo(today) < 0) {
            // Both strings are zero-padded yyyy-MM-dd, so plain string comparison orders them like
            // the dates they name. Today itself is accepted; only earlier days fail.
            error = "Date cannot be in the past";
        }
        return error;
    }

    public static String validateEmail(String email) {
        if (email.length() == 0) {
            return "Email is required";
        }
        // 254 characters is the upper bound checked before any pattern work.
        if (email.length() > 254) {
            return "Email is too long";
        }
        // Takes the text after the last '@'. With no '@' the whole string is used, and
        // EMAIL_PATTERN then rejects it.
        String domain = StringsKt.substringAfterLast(email, '@', email);
        return !StringsKt.contains(email, "..", false) && !StringsKt.startsWith(domain, ".", false) && !StringsKt.endsWith(domain, ".", false)
                && !StringsKt.contains(email, "@-", false) && !StringsKt.contains(email, "-.", false) && !StringsKt.contains(email, ".-", false) && EMAIL_PATTERN.matches(email)
                ? null : "Enter a valid email address";
    }

    public static String validateText(String value, String label, int maxLength, boolean required) {
        Intrinsics.checkNotNullParameter(value, "v");
        int length = value.length();
        String error = null;
        // Empty input yields an error only when required. Unlike validateRequiredText, there is no
        // minimum length and no angle-bracket check.
        if (length == 0) {
            if (required) {
                error = label.concat(" is required");
            }
        } else if (value.length() > maxLength) {
            error = label + " must be at most " + maxLength + " characters";
        }
        return error;
    }

    // Bit 4 of the mask selects the default maximum length.
    public static String validateTextDefault(int maxLength, int mask, String value, String label) {
        // When the mask has 4 set, 1000 replaces maxLength; for example, (50, 4, ...) checks
        // against 1000. required is always false here, so empty input returns null.
        return validateText(value, label, (mask & 4) != 0 ? 1000 : maxLength, false);
    }

    public static boolean containsAngleBrackets(String value) {
        Intrinsics.checkNotNullParameter(value, "v");
        boolean found = false;
        // Stops at the first '<' or '>'. An empty string returns false.
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '<' || c == '>') {
                found = true;
                break;
            }
        }
        return found;
    }

    public static boolean isValidDate(String value) {
        Intrinsics.checkNotNullParameter(value, "v");
        boolean matches = DATE_PATTERN.matches(value);
        boolean valid = false;
        if (!matches) {
            return false;
        }
        // The pattern guarantees four leading digits, so parseInt here cannot throw.
        String yearText = value.substring(0, 4);
        Intrinsics.checkNotNullExpressionValue(yearText, "substring(...)");
        int year = Integer.parseInt(yearText);
        // Years outside 2000 to 2100 return false without parsing.
        if (year >= 2000 && year <= 2100) {
            try {
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // Non-lenient parsing rejects impossible days, such as day 30 in February, instead
                // of rolling them into the next month.
                format.setLenient(false);
                if (format.parse(value) != null) {
                    valid = true;
                }
            } catch (ParseException ignored) {}
        }
        return valid;
    }

    // Trims every line and collapses runs of blank lines.
    public static String normalizeMultiline(String text) {
        // Null becomes empty. Newlines survive stripping while carriage returns are dropped, so
        // splitting on '\n' alone also handles CRLF text.
        Iterable lines = StringsKt.split(stripControlChars(text == null ? "" : text, true), new char[]{'\n'}, false, 0);
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lines, 10));
        for (String line : (Iterable<String>) lines) {
            // Inside each line, runs of spaces, tabs and no-break spaces become one space before
            // the line is trimmed, so whitespace-only lines end up empty.
            list.add(StringsKt.trim(WHITESPACE_PATTERN.replace(line, " ")).toString());
        }
        // A limit of -1 means no truncation, so the "..." marker is never added.
        String joined = CollectionsKt.joinToString(list, "\n", "", "", -1, "...", null);
        // Blank lines are already empty, so three or more newlines in a row mean two or more blank
        // lines. They shrink to one: "a\n\n\n\nb" becomes "a\n\nb".
        Pattern pattern = Pattern.compile("\n{3,}");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        String collapsed = pattern.matcher(joined).replaceAll("\n\n");
        Intrinsics.checkNotNullExpressionValue(collapsed, "replaceAll(...)");
        return StringsKt.trim(collapsed).toString();
    }

    public static String validateFullName(String value) {
        Intrinsics.checkNotNullParameter(value, "v");
        // Checks run in order, and lengths count UTF-16 chars: "J" is too short, while "Jo3"
        // passes the length checks and fails the pattern.
        return value.length() == 0 ? "Full name is required"
                : value.length() < 2 ? "Name is too short"
                : value.length() > 60 ? "Name must be at most 60 characters"
                : !NAME_PATTERN.matches(value) ? "Name can contain only letters, spaces, . ' and -" : null;
    }

    public static String validatePassword(String password) {
        String error;
        // Checks run in order: too short, too long, control characters, then a digit, then a
        // special character.
        if (password.length() < 6) {
            error = "Password must be at least 6 characters";
        } else {
            if (password.length() <= 64) {
                int index = 0;
                for (int i = 0; i < password.length(); i++) {
                    if (Character.isISOControl(password.charAt(i))) {
                        return "Password contains invalid characters";
                    }
                }
                for (; index < password.length(); index++) {
                    char c = password.charAt(index);
                    // ':' is the char after '9', so this tests for a decimal digit. At the first
                    // digit, the result depends only on SPECIAL_CHAR_PATTERN: "abcdef1" lacks a
                    // special character, "abc1!x" passes and "abc!def" reaches the missing-number
                    // message.
                    if ('0' <= c && c < ':') {
                        return !SPECIAL_CHAR_PATTERN.containsMatchIn(password) ? "Password must contain at least one special character" : null;
                    }
                }
                return "Password must contain at least one number";
            }
            error = "Password must be at most 64 characters";
        }
        return error;
    }

    public static String normalizeRateType(String value) {
        Intrinsics.checkNotNullParameter(value, "v");
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        // Locale.US keeps lowercasing independent of the device locale. Input is not trimmed, so "
        // weekly" is not in the list.
        String lower = value.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
        if (!frequencies.contains(lower)) {
            lower = null;
        }
        // Unknown or empty input falls back to "daily"; "HOURLY" becomes "hourly".
        return lower == null ? "daily" : lower;
    }

    // Keeps only the digits, plus a leading '+' if the input had one.
    public static String normalizePhone(String phone) {
        // Only the trimmed text decides the '+' prefix, so leading spaces before '+' still count.
        // A '+' elsewhere is dropped, and " +91 (98) 765-43210" becomes "+919876543210".
        String trimmed = StringsKt.trim(phone).toString();
        String prefix = "+";
        int i = 0;
        if (!StringsKt.startsWith(trimmed, "+", false)) {
            prefix = "";
        }
        StringBuilder builder = new StringBuilder();
        int length = phone.length();
        for (; i < length; i++) {
            char c = phone.charAt(i);
            if ('0' <= c && c < ':') {
                builder.append(c);
            }
        }
        String digits = builder.toString();
        Intrinsics.checkNotNullExpressionValue(digits, "toString(...)");
        return prefix.concat(digits);
    }

    public static String validateOptionalField(String value, String label) {
        Intrinsics.checkNotNullParameter(value, "v");
        int length = value.length();
        String error = null;
        // Empty input is always accepted. Non-empty text fails first on length over 100, then on
        // angle brackets.
        if (length != 0) {
            if (value.length() > 100) {
                error = label + " must be at most 100 characters";
            } else if (containsAngleBrackets(value)) {
                error = label.concat(" cannot contain < or >");
            }
        }
        return error;
    }

    public static Double parseAmount(String value) {
        // Only strings matching DECIMAL_PATTERN are converted: "12.5" gives 12.5, while "-3",
        // "1.234" and "" give null.
        return DECIMAL_PATTERN.matches(value) ? StringsKt.toDoubleOrNull(value) : null;
    }

    public static int parseSlots(String value) {
        // Non-matching input gives 1, and matched values are clamped to 1..100, so "0" gives 1,
        // "250" gives 100 and "abc" gives 1.
        return WHOLE_NUMBER_PATTERN.matches(value) ? RangesKt.coerceIn(Integer.parseInt(value), 1, 100) : 1;
    }

    public static String validatePhone(String value, boolean required) {
        Intrinsics.checkNotNullParameter(value, "v");
        int length = value.length();
        String error = null;
        // Empty input is an error only when required.
        if (length == 0) {
            return required ? "Phone number is required" : error;
        }
        if (!PHONE_PATTERN.matches(value)) {
            return "Phone can contain only digits, spaces, + ( ) and -";
        }
        // Only digits are counted, so "+1 (555) 123-4567" has 11 and passes. Valid counts run from
        // 10 to 13.
        int digits = 0;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ('0' <= c && c < ':') {
                digits++;
            }
        }
        if (digits < 10) {
            error = "Phone number must be at least 10 digits";
        } else if (digits > 13) {
            error = "Phone number is too long";
        }
        return error;
    }

    public static String validateRate(String value) {
        Intrinsics.checkNotNullParameter(value, "v");
        // The pattern check comes before both parseDouble calls, so they cannot throw. "0.00"
        // fails as not greater than 0, and "1000000.01" fails the 1E06 ceiling.
        return value.length() == 0 ? "Rate is required"
                : !DECIMAL_PATTERN.matches(value) ? "Enter a valid amount (up to 2 decimals)"
                : Double.parseDouble(value) <= 0.0 ? "Rate must be greater than 0"
                : Double.parseDouble(value) > 1E06 ? "Rate cannot exceed 10,00,000" : null;
    }

    public static String validateRequiredText(int minLength, int maxLength, String value, String label) {
        Intrinsics.checkNotNullParameter(value, "v");
        // The minimum length only matters for non-empty input, since empty input returns the
        // required message first.
        return value.length() == 0 ? label.concat(" is required")
                : value.length() < minLength ? label + " must be at least " + minLength + " characters"
                : value.length() > maxLength ? label + " must be at most " + maxLength + " characters"
                : containsAngleBrackets(value) ? label.concat(" cannot contain < or >") : null;
    }

    // Bit 4 of the mask selects the default minimum length.
    public static String validateRequiredTextDefault(int minLength, int mask, String value, String label) {
        // When the mask has 4 set, the minimum becomes 1; the maximum is always 100.
        return validateRequiredText((mask & 4) != 0 ? 1 : minLength, 100, value, label);
    }

    public static String normalizeSingleLine(String text) {
        // Newlines become spaces before whitespace runs collapse, so "a\n\tb" first becomes "a  b"
        // and then "a b".
        String stripped = stripControlChars(text == null ? "" : text, false);
        return StringsKt.trim(WHITESPACE_PATTERN.replace(stripped, " ")).toString();
    }

    public static String validateSkills(String value, boolean required) {
        Intrinsics.checkNotNullParameter(value, "v");
        int length = value.length();
        String error = null;
        // Empty input is an error only when required. Then come the total length cap of 200 and
        // the angle-bracket check, and only then the per-skill check.
        if (length == 0) {
            if (required) {
                error = "Add at least one skill";
            }
        } else if (value.length() > 200) {
            error = "Skills must be at most 200 characters";
        } else if (containsAngleBrackets(value)) {
            error = "Skills cannot contain < or >";
        } else {
            // Each comma-separated piece is trimmed and must be at most 40 characters. Empty
            // pieces, as in "a,,b", are accepted.
            List skills = StringsKt.split(value, new char[]{','}, false, 0);
            if (!skills.isEmpty()) {
                Iterator iterator = skills.iterator();
                // The loop ends with null once every piece passes, or stops at the first piece
                // longer than 40.
                do {
                    if (!iterator.hasNext()) {
                        return error;
                    }
                } while (StringsKt.trim((String) iterator.next()).toString().length() <= 40);
                error = "Each skill must be 40 characters or fewer";
            }
        }
        return error;
    }

    public static String validateSlots(String value) {
        Intrinsics.checkNotNullParameter(value, "v");
        int length = value.length();
        String error = null;
        // Empty input means no error. Otherwise, "1.5" is not a whole number, "0" is below 1 and
        // "101" is above 100.
        if (length != 0) {
            if (!WHOLE_NUMBER_PATTERN.matches(value)) {
                error = "Enter a whole number";
            } else if (Integer.parseInt(value) < 1) {
                error = "Slots must be at least 1";
            } else if (Integer.parseInt(value) > 100) {
                error = "Slots cannot exceed 100";
            }
        }
        return error;
    }

    // Drops control and zero-width characters; tabs become spaces, newlines are kept or turned into spaces.
    public static String stripControlChars(String text, boolean keepNewlines) {
        StringBuilder builder = new StringBuilder(text.length());
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            // The replacement starts as a space (32) and becomes a newline (10) only when
            // keepNewlines is set.
            int replacement = 32;
            if (c == '\n') {
                if (keepNewlines) {
                    replacement = 10;
                }
                builder.append((char) replacement);
            } else if (c != '\r') {
                if (c == '\t') {
                    builder.append(' ');
                } else if (!Character.isISOControl(c)) {
                    builder.append(c);
                }
            }
        }
        // Zero-width and bidi formatting characters are removed after the control pass.
        return ZERO_WIDTH_PATTERN.replace(builder, "");
    }

    public static String today() {
        Object[] parts = new Object[3];
        Calendar calendar = Calendar.getInstance();
        Locale locale = Locale.US;
        parts[0] = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, hence the + 1. All three fields are read in the default
        // time zone.
        parts[1] = calendar.get(Calendar.MONTH) + 1;
        parts[2] = calendar.get(Calendar.DAY_OF_MONTH);
        // Locale.US keeps the digits ASCII, and zero padding gives fixed-width yyyy-MM-dd, which
        // is what the string comparison in validateDate relies on.
        return String.format(locale, "%04d-%02d-%02d", Arrays.copyOf(parts, 3));
    }

    // The names the screens call these checks by.

    public static final List allowedValues = frequencies;

    public static String validateLengthRange(int minLength, int maxLength, String value, String label) {
        return validateRequiredText(minLength, maxLength, value, label);
    }

    public static String validateLengthRangeDefault(int minLength, int mask, String value, String label) {
        return validateRequiredTextDefault(minLength, mask, value, label);
    }

    /**
     * Same as validateLengthRangeDefault: the maximum length is always 100.
     */
    public static String validateRequired(int minLength, int mask, String value, String label) {
        return validateRequiredTextDefault(minLength, mask, value, label);
    }

    public static String validateMaxLength(String value, String label, int maxLength, boolean required) {
        return validateText(value, label, maxLength, required);
    }

    public static String validateMaxLengthDefault(int maxLength, int mask, String value, String label) {
        return validateTextDefault(maxLength, mask, value, label);
    }

    /**
     * Same check as validateMaxLengthDefault, so required is false and empty input returns null.
     */
    public static String validateOptional(int maxLength, int mask, String value, String label) {
        return validateTextDefault(maxLength, mask, value, label);
    }

    public static String validateDescription(String value, String label) {
        return validateOptionalField(value, label);
    }

    public static String validateName(String value) {
        return validateFullName(value);
    }

    public static Double parseRate(String value) {
        return parseAmount(value);
    }

    public static String normalizeFrequency(String value) {
        return normalizeRateType(value);
    }

    public static String normalizeText(String text) {
        return normalizeSingleLine(text);
    }

    /**
     * Identical to normalizeText; both collapse the text to a single line.
     */
    public static String sanitize(String text) {
        return normalizeSingleLine(text);
    }

    public static String cleanMultiline(String text) {
        return normalizeMultiline(text);
    }

    public static String todayIsoDate() {
        return today();
    }
}
