package app.ui.theme;

import app.ui.font.AppFonts;

import kotlin.jvm.functions.Function2;
import androidx.compose.material.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ScopeUpdateScope;

import app.ui.RestartLambda;

import ui.ComposeJava;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class manages the app's theme settings including default and alternate
 * typography. It provides a function to apply the theme to the UI and holds the
 * current theme state.
 */
public abstract class AppTheme {

    /**
     * Both typographies keep every default style and differ only in font family.
     */
    public static final Typography robotoTypography = ComposeJava.typography(AppFonts.robotoFamily);

    public static final Typography tajawalTypography = ComposeJava.typography(AppFonts.tajawalFamily);

    /**
     * The shared state starts with the Tajawal typography, not Roboto.
     */
    public static final TypographyState typographyState = new TypographyState(tajawalTypography);

    /**
     * Arguments whose bits in changed are clear get filled in here: 4 or 2 for typography in 0xE,
     * 32 or 16 for content in 0x70. When dirty & 0x5B equals 18 (2 | 16) and composerImpl.getSkipping()
     * holds, the body is skipped.
     */
    public static final void ProvideTheme(TypographyState typography, Function2 content, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(typography, "typography");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1622699847);
        int dirty = changed;
        if ((changed & 0xE) == 0) {
            dirty |= composerImpl.changed(typography) ? 4 : 2;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 32 : 16;
        }
        if ((dirty & 0x5B) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceGroup(913957595);
            // The remembered state is created only on the first pass and is then overwritten on
            // every pass, so it follows the latest argument.
            Object remembered = composerImpl.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new TypographyState(typography.getTypography());
                composerImpl.updateRememberedValue(remembered);
            }
            TypographyState mutableTypographyState = (TypographyState) remembered;
            composerImpl.endReplaceGroup();
            Typography value = typography.getTypography();
            mutableTypographyState.typography.setValue(value);
            CompositionLocalKt.CompositionLocalProvider(ShapeTokens.largeShape.provides(typography), content, composerImpl, dirty & 0x70 | 8);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The stored lambda receives the original changed value, not dirty.
            scope.updateScope(new RestartLambda(typography, changed, 22, content));
        }
    }
}
