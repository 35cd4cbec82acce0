package numerals;

import settings.ClockSettings;

/**
 * Swaps the ASCII digits of a clock text for the digits of the language chosen in the settings
 * (the index of WidgetUtils.localeForIndex: 0 en, 1 ar, 2 bn, 3 gu, 4 hi, 5 pa). Any other index
 * and every non-digit character are kept as they are.
 */
public final class NumeralFormatter {
    // Code point of the digit zero for each language index; the other nine follow it.
    private static final char[] ZERO = {'0', '\u0660', '\u09E6', '\u0AE6', '\u0966', '\u0A66'};

    private NumeralFormatter() {
    }

    public static String format(ClockSettings settings, String text) {
        int index = settings.language;
        // Null text comes back as null. Index 0 needs no change, since its zero is '0'.
        if (text == null || index <= 0 || index >= ZERO.length) {
            return text;
        }
        // Each character maps to exactly one character, so the output has the input's length.
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            out.append(c >= '0' && c <= '9' ? (char) (ZERO[index] + (c - '0')) : c);
        }
        return out.toString();
    }
}
