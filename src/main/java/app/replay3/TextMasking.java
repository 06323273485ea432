package app.replay3;

import java.util.Arrays;

/** Masked text for [ForwardingCanvas]: one '*' for each character. */
public final class TextMasking {
    private TextMasking() {
    }

    public static char[] mask(char[] text) {
        char[] masked = new char[text.length];
        Arrays.fill(masked, '*');
        return masked;
    }
}
