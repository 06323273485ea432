package app.ui.theme;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.ui.graphics.a;

import java.util.Map;

import p1.v_2;

import sg.d_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * A mutable color scheme that allows individual colors to be overridden.
 * <p>
 * Each color is represented as a [ParcelableSnapshotMutableState] to ensure
 * Compose recomposition when modified. Defaults are taken from [AppColors], but
 * may be overridden through [withOverrides].
 */
public final class MutableColorScheme {
    public final ParcelableSnapshotMutableState accent;
    public final ParcelableSnapshotMutableState primary;
    public final ParcelableSnapshotMutableState colorOnAccent;
    public final ParcelableSnapshotMutableState background;
    public final ParcelableSnapshotMutableState colorOnBackground;
    public final ParcelableSnapshotMutableState alternativeBackground;
    public final ParcelableSnapshotMutableState overlay;
    public final ParcelableSnapshotMutableState error;
    public final ParcelableSnapshotMutableState dialogBackground;
    public final ParcelableSnapshotMutableState dialogBackgroundVariant;
    public final ParcelableSnapshotMutableState errorVariant;
    public final ParcelableSnapshotMutableState secondaryVariant;
    public final ParcelableSnapshotMutableState customColor1;
    public final ParcelableSnapshotMutableState customColor2;

    /**
     * Constructs a mutable color scheme. Each bit set in the mask replaces the
     * matching argument with its default from [AppColors].
     */
    public MutableColorScheme(long colorOnBackground, long background, long colorOnAccent, long alternativeBackground, long overlay, long accent, long primary, long error, long dialogBackground, long dialogBackgroundVariant, long errorVariant, long secondaryVariant, long customColor1, long customColor2, int defaultsMask) {
        // Mask bits follow the parameter order: 1 colorOnBackground, 2 background, 4
        // colorOnAccent, 8 alternativeBackground, 16 overlay, 32 accent, 64 primary, 128 error,
        // 256 dialogBackground, 512 dialogBackgroundVariant, 1024 errorVariant, 2048
        // secondaryVariant, 4096 customColor1, 8192 customColor2. For example, mask 2048 takes
        // only secondaryVariant from AppColors.
        long colorOnBackground2 = (defaultsMask & 1) != 0 ? AppColors.colorOnBackground : colorOnBackground;
        long background2 = (defaultsMask & 2) != 0 ? AppColors.background : background;
        long colorOnAccent2 = (defaultsMask & 4) != 0 ? AppColors.colorOnAccent : colorOnAccent;
        long alternativeBackground2 = (defaultsMask & 8) != 0 ? AppColors.alternativeBackground : alternativeBackground;
        long overlay2 = (defaultsMask & 16) != 0 ? AppColors.overlay : overlay;
        long accent2 = (defaultsMask & 32) != 0 ? AppColors.accent : accent;
        // The default for primary is AppColors.accentVariant, not a constant of the same name.
        long primary2 = (defaultsMask & 64) != 0 ? AppColors.accentVariant : primary;
        long error2 = (defaultsMask & 128) != 0 ? AppColors.error : error;
        long dialogBackground2 = (defaultsMask & 256) != 0 ? AppColors.dialogBackground : dialogBackground;
        long dialogBackgroundVariant2 = (defaultsMask & 512) != 0 ? AppColors.dialogBackgroundVariant : dialogBackgroundVariant;
        long errorVariant2 = (defaultsMask & 1024) != 0 ? AppColors.errorVariant : errorVariant;
        // The default for secondaryVariant is AppColors.secondaryAccent.
        long secondaryVariant2 = (defaultsMask & 2048) != 0 ? AppColors.secondaryAccent : secondaryVariant;
        long customColor12 = (defaultsMask & 4096) != 0 ? AppColors.customColor1 : customColor1;
        long customColor22 = (defaultsMask & 8192) != 0 ? AppColors.customColor2 : customColor2;
        // Each color gets its own state holder, so a later write to one field leaves the others
        // untouched.
        this.accent = d_2.e3(new v_2(accent2));
        this.primary = d_2.e3(new v_2(primary2));
        this.colorOnAccent = d_2.e3(new v_2(colorOnAccent2));
        this.background = d_2.e3(new v_2(background2));
        this.colorOnBackground = d_2.e3(new v_2(colorOnBackground2));
        this.alternativeBackground = d_2.e3(new v_2(alternativeBackground2));
        this.overlay = d_2.e3(new v_2(overlay2));
        this.error = d_2.e3(new v_2(error2));
        this.dialogBackground = d_2.e3(new v_2(dialogBackground2));
        this.dialogBackgroundVariant = d_2.e3(new v_2(dialogBackgroundVariant2));
        this.errorVariant = d_2.e3(new v_2(errorVariant2));
        this.secondaryVariant = d_2.e3(new v_2(secondaryVariant2));
        this.customColor1 = d_2.e3(new v_2(customColor12));
        this.customColor2 = d_2.e3(new v_2(customColor22));
    }

    /**
     * Returns null when the key is absent or maps to null. A present value must be an Integer; any
     * other boxed type, such as Long, makes the cast throw ClassCastException. The int is passed
     * to a.c as a packed color.
     */
    public static v_2 lookupOverride(String key, Map overrides) {
        Number number = (Integer) overrides.get(key);
        v_2 colorScheme = null;
        if (number != null) {
            long colorVal = a.c(number.intValue());
            colorScheme = new v_2(colorVal);
        }
        return colorScheme;
    }

    /**
     * Applies override values from a config map to a new mutable color scheme.
     */
    public final MutableColorScheme withOverrides(Map other) {
        Intrinsics.checkNotNullParameter(other, "other");
        if (other.isEmpty()) {
            return this;
        }
        v_2 accentOverride = lookupOverride("accent", other);
        // An override wins; otherwise the color currently held by this scheme is used.
        long accentColor = accentOverride != null ? accentOverride.a_2 : getAccent();
        v_2 primaryOverride = lookupOverride("primary", other);
        // This class has no getter for primary, so the state is read directly; overlay,
        // errorVariant and dialogBackgroundVariant are read the same way.
        long primaryColor = primaryOverride != null ? primaryOverride.a_2 : ((v_2) this.primary.getValue()).a_2;
        v_2 backgroundOverride = lookupOverride("background", other);
        long backgroundColor = backgroundOverride != null ? backgroundOverride.a_2 : getBackground();
        v_2 colorOnAccentOverride = lookupOverride("colorOnAccent", other);
        long colorOnAccentColor = colorOnAccentOverride != null ? colorOnAccentOverride.a_2 : getColorOnAccent();
        v_2 colorOnBackgroundOverride = lookupOverride("colorOnBackground", other);
        long colorOnBackgroundColor = colorOnBackgroundOverride != null ? colorOnBackgroundOverride.a_2 : getColorOnBackground();
        v_2 alternativeBackgroundOverride = lookupOverride("alternativeBackground", other);
        long alternativeBackgroundColor = alternativeBackgroundOverride != null ? alternativeBackgroundOverride.a_2 : getAlternativeBackground();
        v_2 overlayOverride = lookupOverride("overlay", other);
        long overlayColor = overlayOverride != null ? overlayOverride.a_2 : ((v_2) this.overlay.getValue()).a_2;
        v_2 errorOverride = lookupOverride("error", other);
        long errorColor = errorOverride != null ? errorOverride.a_2 : getError();
        v_2 errorVariantOverride = lookupOverride("errorVariant", other);
        long errorVariantColor = errorVariantOverride != null ? errorVariantOverride.a_2 : ((v_2) this.errorVariant.getValue()).a_2;
        v_2 dialogBackgroundOverride = lookupOverride("dialogBackground", other);
        long dialogBackgroundColor = dialogBackgroundOverride != null ? dialogBackgroundOverride.a_2 : getDialogBackground();
        v_2 dialogBackgroundVariantOverride = lookupOverride("dialogBackgroundVariant", other);
        long dialogBackgroundVariantColor = dialogBackgroundVariantOverride != null ? dialogBackgroundVariantOverride.a_2 : ((v_2) this.dialogBackgroundVariant.getValue()).a_2;
        v_2 customColor1Override = lookupOverride("customColor1", other);
        long customColor1Color = customColor1Override != null ? customColor1Override.a_2 : getCustomColor1();
        v_2 customColor2Override = lookupOverride("customColor2", other);
        long customColor2Color = customColor2Override != null ? customColor2Override.a_2 : getCustomColor2();
        // Bit 2048 keeps the default secondary variant
        return new MutableColorScheme(colorOnBackgroundColor, backgroundColor, colorOnAccentColor, alternativeBackgroundColor, overlayColor, accentColor, primaryColor, errorColor, dialogBackgroundColor, dialogBackgroundVariantColor, errorVariantColor, 0L, customColor1Color, customColor2Color, 2048);
    }

    /**
     * Each getter unwraps a_2 from the current state value. Reading it during composition makes
     * the caller follow later writes.
     */
    public final long getAccent() {
        return ((v_2) this.accent.getValue()).a_2;
    }

    public final long getAlternativeBackground() {
        return ((v_2) this.alternativeBackground.getValue()).a_2;
    }

    public final long getBackground() {
        return ((v_2) this.background.getValue()).a_2;
    }

    public final long getColorOnAccent() {
        return ((v_2) this.colorOnAccent.getValue()).a_2;
    }

    public final long getColorOnBackground() {
        return ((v_2) this.colorOnBackground.getValue()).a_2;
    }

    public final long getCustomColor1() {
        return ((v_2) this.customColor1.getValue()).a_2;
    }

    public final long getCustomColor2() {
        return ((v_2) this.customColor2.getValue()).a_2;
    }

    public final long getDialogBackground() {
        return ((v_2) this.dialogBackground.getValue()).a_2;
    }

    public final long getError() {
        return ((v_2) this.error.getValue()).a_2;
    }
}
