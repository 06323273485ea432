/*
 * Measures a TextView at 400x120 and draws it through ViewMaskResolver under a PrivacyConfig mask
 * level and an optional tag, then compares the bitmap hashes. Equal hashes for two different
 * six-letter words mean the text was masked; different hashes mean it was drawn as written. Each
 * hash uses a fresh resolver and view but the same logger and bitmap pool.
 */
package app.replay3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.amplitude.android.sessionreplay.config.MaskLevel;
import com.amplitude.android.sessionreplay.config.PrivacyConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewMaskResolverRobolectricTest {
    private final DelegatingLogger logger = new DelegatingLogger(null);
    private final BitmapPoolHolder pool = new BitmapPoolHolder();

    /**
     * Exact measure specs followed by layout give every view the same fixed 400x120 bounds before
     * it is drawn, so hashes differ only by what is painted.
     */
    private TextView textView(String text) {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText(text);
        view.setTextSize(40f);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 120);
        return view;
    }

    private String hash(MaskLevel level, String text, String tag) {
        ViewMaskResolver resolver = new ViewMaskResolver(new PrivacyConfig(level), logger);
        String hash = resolver.resolveMask(textView(text), 1, tag).resolveBitmapHash(pool, logger);
        assertNotNull(hash);
        return hash;
    }

    @Test
    public void conservativeMasksTextOfEqualLength() {
        assertEquals(hash(MaskLevel.CONSERVATIVE, "secret", null), hash(MaskLevel.CONSERVATIVE, "public", null));
    }

    @Test
    public void mediumLeavesPlainTextVisible() {
        assertNotEquals(hash(MaskLevel.MEDIUM, "secret", null), hash(MaskLevel.MEDIUM, "public", null));
    }

    @Test
    public void unmaskTagWinsOverMaskLevel() {
        // A tag outranks the level: amp-unmask shows the text even at CONSERVATIVE, and amp-mask
        // hides it even at LIGHT.
        assertNotEquals(hash(MaskLevel.CONSERVATIVE, "secret", "amp-unmask"), hash(MaskLevel.CONSERVATIVE, "public", "amp-unmask"));
        assertEquals(hash(MaskLevel.LIGHT, "secret", "amp-mask"), hash(MaskLevel.LIGHT, "public", "amp-mask"));
    }
}
