/*
 * Decides whether a view is a password field. A view that is not a TextView never counts. A
 * TextView counts if it hides its text with a PasswordTransformationMethod or if its input type is
 * one of the platform's password kinds.
 */
package app.replay3;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

/** Views whose text is always masked: password fields. */
public final class SensitiveViews {
    private SensitiveViews() {
    }

    public static boolean isSensitive(View view) {
        if (!(view instanceof TextView)) {
            return false;
        }
        TextView textView = (TextView) view;
        if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            return true;
        }
        int inputType = textView.getInputType();
        // Only the class and variation bits are kept and flags are dropped, so a text password
        // field that also sets a flag such as multi-line still matches.
        int variation = inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                || variation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }
}
