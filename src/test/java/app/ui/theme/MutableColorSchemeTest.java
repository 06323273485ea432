/*
 * Checks MutableColorScheme.withOverrides: a map keyed by colour name yields a new scheme in which
 * only the named entries change, while an empty map returns the very same instance.
 */
package app.ui.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import androidx.compose.ui.graphics.ColorKt;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class MutableColorSchemeTest {
    private static MutableColorScheme defaults() {
        return new MutableColorScheme(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 16383);
    }

    @Test
    public void configuredColorsReplaceOnlyTheirOwnEntries() {
        MutableColorScheme scheme = defaults();
        Map<String, Object> theme = new HashMap<>();
        // Values are ARGB longs; withOverrides turns each into a Compose Color, as the comparison
        // with ColorKt.Color shows.
        theme.put("accent", 0xFF112233);
        theme.put("background", 0xFF000000);

        MutableColorScheme themed = scheme.withOverrides(theme);

        assertNotSame(scheme, themed);
        assertEquals(ColorKt.Color(0xFF112233), themed.getAccent());
        assertEquals(ColorKt.Color(0xFF000000), themed.getBackground());
        // Unnamed entries read as the AppColors values, not the zeros passed to the constructor.
        assertEquals(AppColors.colorOnBackground, themed.getColorOnBackground());
        // The original still reports its old accent, so the overrides go to a copy and not into
        // this scheme.
        assertEquals(AppColors.accent, scheme.getAccent());
    }

    @Test
    public void anEmptyThemeKeepsTheScheme() {
        MutableColorScheme scheme = defaults();
        assertSame(scheme, scheme.withOverrides(Collections.emptyMap()));
    }
}
