package app.ui.theme;

import app.ui.font.AppFonts;

import kotlin.jvm.functions.Function2;
import app.lambdas.v9_2;

import app.support.p_2;

import sg.d_2;

import app.navigation3.x1_2;

import w0.Composer;
import w0.o_2;
import w0.v1_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class manages the app's theme settings including default and alternate
 * typography. It provides a function to apply the theme to the UI and holds the
 * current theme state.
 */
public abstract class AppTheme {

    /**
     * Both typographies pass the same 16382 and differ only in font family.
     */
    public static final v9_2 robotoTypography = new v9_2(AppFonts.robotoFamily, 16382);

    public static final v9_2 tajawalTypography = new v9_2(AppFonts.tajawalFamily, 16382);

    /**
     * The shared state starts with the Tajawal typography, not Roboto.
     */
    public static final TypographyState typographyState = new TypographyState(tajawalTypography);

    /**
     * Arguments whose bits in changed are clear get filled in here: 4 or 2 for typography in 0xE,
     * 32 or 16 for content in 0x70. When dirty & 0x5B equals 18 (2 | 16) and composerImpl.B()
     * holds, the body is skipped.
     */
    public static final void ProvideTheme(TypographyState typography, Function2 content, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(typography, "typography");
        Intrinsics.checkNotNullParameter(content, "content");
        o_2 composerImpl = (o_2) composer;
        composerImpl.Y(1622699847);
        int dirty = changed;
        if ((changed & 0xE) == 0) {
            dirty |= composerImpl.g(typography) ? 4 : 2;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.i(content) ? 32 : 16;
        }
        if ((dirty & 0x5B) == 18 && composerImpl.B()) {
            composerImpl.Q();
        } else {
            composerImpl.W(913957595);
            // The remembered state is created only on the first pass and is then overwritten on
            // every pass, so it follows the latest argument.
            Object remembered = composerImpl.L();
            if (remembered == p_2.K) {
                remembered = new TypographyState(typography.getTypography());
                composerImpl.g0(remembered);
            }
            TypographyState mutableTypographyState = (TypographyState) remembered;
            composerImpl.s(false);
            v9_2 value = typography.getTypography();
            mutableTypographyState.typography.setValue(value);
            d_2.s(ShapeTokens.largeShape.c(typography), content, composerImpl, dirty & 0x70 | 8);
        }
        v1_2 scope = composerImpl.u();
        if (scope != null) {
            // The stored lambda receives the original changed value, not dirty.
            scope.d = new x1_2(typography, changed, 22, content);
        }
    }
}
