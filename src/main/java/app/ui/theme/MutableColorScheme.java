/*
 * Holds fourteen theme colors, each as a snapshot MutableState wrapping a Compose Color under
 * structural equality, so writes reach the composables that read them. The constructor takes
 * packed long colors plus a mask whose bits swap in AppColors defaults. withOverrides builds a new
 * scheme from a map: for each key, an Integer found through lookupOverride wins, otherwise the
 * current state value is copied. The long getters unwrap a state to its packed value, while
 * textPrimary, surface and primary hand back the Color itself.
 */
package app.ui.theme;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import java.util.Map;

import ui.ComposeJava;

import kotlin.jvm.internal.Intrinsics;

/**
 * A mutable color scheme that allows individual colors to be overridden.
 * <p>
 * Each color is represented as a [MutableState] to ensure
 * Compose recomposition when modified. Defaults are taken from [AppColors], but
 * may be overridden through [withOverrides].
 */
public final class MutableColorScheme {
    /**
     * Every state field holds a Color; readers cast getValue() to Color, so storing another type
     * through these public fields makes those casts throw.
     */
    public final MutableState accent;
    /**
     * Defaults to AppColors.accentVariant, not to AppColors.accent.
     */
    public final MutableState primary;
    public final MutableState colorOnAccent;
    public final MutableState background;
    public final MutableState colorOnBackground;
    public final MutableState alternativeBackground;
    public final MutableState overlay;
    public final MutableState error;
    public final MutableState dialogBackground;
    public final MutableState dialogBackgroundVariant;
    public final MutableState errorVariant;
    /**
     * Defaults to AppColors.secondaryAccent and, unlike most fields, has no long getter;
     * withOverrides reads its state directly.
     */
    public final MutableState secondaryVariant;
    public final MutableState customColor1;
    public final MutableState customColor2;

    /**
     * Constructs a mutable color scheme. Each bit set in the mask replaces the
     * matching argument with its default from [AppColors].
     */
    public MutableColorScheme(long colorOnBackground, long background, long colorOnAccent, long alternativeBackground, long overlay, long accent, long primary, long error, long dialogBackground, long dialogBackgroundVariant, long errorVariant, long secondaryVariant, long customColor1, long customColor2, int defaultsMask) {
        // Bit n of the mask picks the default for the n-th argument: 1 colorOnBackground, 2
        // background, 4 colorOnAccent, and so on up to 8192 for customColor2. For example, a mask
        // of 3 takes AppColors defaults for colorOnBackground and background and keeps the other
        // twelve arguments, 0 keeps all, and 16383 takes every default.
        long colorOnBackground2 = (defaultsMask & 1) != 0 ? AppColors.colorOnBackground : colorOnBackground;
        long background2 = (defaultsMask & 2) != 0 ? AppColors.background : background;
        long colorOnAccent2 = (defaultsMask & 4) != 0 ? AppColors.colorOnAccent : colorOnAccent;
        long alternativeBackground2 = (defaultsMask & 8) != 0 ? AppColors.alternativeBackground : alternativeBackground;
        long overlay2 = (defaultsMask & 16) != 0 ? AppColors.overlay : overlay;
        long accent2 = (defaultsMask & 32) != 0 ? AppColors.accent : accent;
        // Bit 64 maps primary to AppColors.accentVariant, a differently named constant.
        long primary2 = (defaultsMask & 64) != 0 ? AppColors.accentVariant : primary;
        long error2 = (defaultsMask & 128) != 0 ? AppColors.error : error;
        long dialogBackground2 = (defaultsMask & 256) != 0 ? AppColors.dialogBackground : dialogBackground;
        long dialogBackgroundVariant2 = (defaultsMask & 512) != 0 ? AppColors.dialogBackgroundVariant : dialogBackgroundVariant;
        long errorVariant2 = (defaultsMask & 1024) != 0 ? AppColors.errorVariant : errorVariant;
        // Bit 2048 maps secondaryVariant to AppColors.secondaryAccent.
        long secondaryVariant2 = (defaultsMask & 2048) != 0 ? AppColors.secondaryAccent : secondaryVariant;
        long customColor12 = (defaultsMask & 4096) != 0 ? AppColors.customColor1 : customColor1;
        long customColor22 = (defaultsMask & 8192) != 0 ? AppColors.customColor2 : customColor2;
        // Assignment order differs from parameter order, but each field reads only its own
        // resolved local, so the order has no effect. Under structural equality, writing a Color
        // equal to the current one does not notify readers.
        this.accent = SnapshotStateKt.mutableStateOf(ComposeJava.color(accent2), SnapshotStateKt.structuralEqualityPolicy());
        this.primary = SnapshotStateKt.mutableStateOf(ComposeJava.color(primary2), SnapshotStateKt.structuralEqualityPolicy());
        this.colorOnAccent = SnapshotStateKt.mutableStateOf(ComposeJava.color(colorOnAccent2), SnapshotStateKt.structuralEqualityPolicy());
        this.background = SnapshotStateKt.mutableStateOf(ComposeJava.color(background2), SnapshotStateKt.structuralEqualityPolicy());
        this.colorOnBackground = SnapshotStateKt.mutableStateOf(ComposeJava.color(colorOnBackground2), SnapshotStateKt.structuralEqualityPolicy());
        this.alternativeBackground = SnapshotStateKt.mutableStateOf(ComposeJava.color(alternativeBackground2), SnapshotStateKt.structuralEqualityPolicy());
        this.overlay = SnapshotStateKt.mutableStateOf(ComposeJava.color(overlay2), SnapshotStateKt.structuralEqualityPolicy());
        this.error = SnapshotStateKt.mutableStateOf(ComposeJava.color(error2), SnapshotStateKt.structuralEqualityPolicy());
        this.dialogBackground = SnapshotStateKt.mutableStateOf(ComposeJava.color(dialogBackground2), SnapshotStateKt.structuralEqualityPolicy());
        this.dialogBackgroundVariant = SnapshotStateKt.mutableStateOf(ComposeJava.color(dialogBackgroundVariant2), SnapshotStateKt.structuralEqualityPolicy());
        this.errorVariant = SnapshotStateKt.mutableStateOf(ComposeJava.color(errorVariant2), SnapshotStateKt.structuralEqualityPolicy());
        this.secondaryVariant = SnapshotStateKt.mutableStateOf(ComposeJava.color(secondaryVariant2), SnapshotStateKt.structuralEqualityPolicy());
        this.customColor1 = SnapshotStateKt.mutableStateOf(ComposeJava.color(customColor12), SnapshotStateKt.structuralEqualityPolicy());
        this.customColor2 = SnapshotStateKt.mutableStateOf(ComposeJava.color(customColor22), SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Returns null when the key is absent or maps to null. A present value must be an Integer; any
     * other boxed type, such as Long, makes the cast throw ClassCastException. The int is passed
     * to Color(int) as a packed color.
     */
    public static Color lookupOverride(String key, Map overrides) {
        // The map is read untyped, and a present value is cast straight to Integer, so a caller
        // must box colors as ints.
        Number number = (Integer) overrides.get(key);
        Color colorScheme = null;
        if (number != null) {
            // Color(int) reads the int as ARGB, so a negative int, with the top alpha bit set, is
            // a normal opaque color, not an error.
            long colorVal = ColorKt.Color(number.intValue());
            colorScheme = ComposeJava.color(colorVal);
        }
        return colorScheme;
    }

    /**
     * Applies override values from a config map to a new mutable color scheme.
     */
    public final MutableColorScheme withOverrides(Map other) {
        // A null map throws here before any lookup.
        Intrinsics.checkNotNullParameter(other, "other");
        // An empty map returns this same instance, so later state writes through the result also
        // change the receiver. A non-empty map, even one with no recognised keys, always yields a
        // new scheme with equal colors.
        if (other.isEmpty()) {
            return this;
        }
        // Each of the fourteen keys is looked up independently. For example, a map holding only
        // "accent" gives a new scheme whose accent comes from that Integer, while the other
        // thirteen colors are copied from this scheme's current state. Keys outside these fourteen
        // are ignored.
        Color accentOverride = lookupOverride("accent", other);
        long accentColor = accentOverride != null ? ComposeJava.colorValue(accentOverride) : getAccent();
        Color primaryOverride = lookupOverride("primary", other);
        // The state is read directly here; overlay, errorVariant and dialogBackgroundVariant are
        // read the same way.
        long primaryColor = primaryOverride != null ? ComposeJava.colorValue(primaryOverride) : ComposeJava.colorValue((Color) this.primary.getValue());
        Color backgroundOverride = lookupOverride("background", other);
        // Fallbacks read the state at call time, so a caller inside composition also subscribes to
        // these colors.
        long backgroundColor = backgroundOverride != null ? ComposeJava.colorValue(backgroundOverride) : getBackground();
        Color colorOnAccentOverride = lookupOverride("colorOnAccent", other);
        long colorOnAccentColor = colorOnAccentOverride != null ? ComposeJava.colorValue(colorOnAccentOverride) : getColorOnAccent();
        Color colorOnBackgroundOverride = lookupOverride("colorOnBackground", other);
        long colorOnBackgroundColor = colorOnBackgroundOverride != null ? ComposeJava.colorValue(colorOnBackgroundOverride) : getColorOnBackground();
        Color alternativeBackgroundOverride = lookupOverride("alternativeBackground", other);
        long alternativeBackgroundColor = alternativeBackgroundOverride != null ? ComposeJava.colorValue(alternativeBackgroundOverride) : getAlternativeBackground();
        Color overlayOverride = lookupOverride("overlay", other);
        long overlayColor = overlayOverride != null ? ComposeJava.colorValue(overlayOverride) : ComposeJava.colorValue((Color) this.overlay.getValue());
        Color errorOverride = lookupOverride("error", other);
        long errorColor = errorOverride != null ? ComposeJava.colorValue(errorOverride) : getError();
        Color errorVariantOverride = lookupOverride("errorVariant", other);
        long errorVariantColor = errorVariantOverride != null ? ComposeJava.colorValue(errorVariantOverride) : ComposeJava.colorValue((Color) this.errorVariant.getValue());
        Color dialogBackgroundOverride = lookupOverride("dialogBackground", other);
        long dialogBackgroundColor = dialogBackgroundOverride != null ? ComposeJava.colorValue(dialogBackgroundOverride) : getDialogBackground();
        Color dialogBackgroundVariantOverride = lookupOverride("dialogBackgroundVariant", other);
        long dialogBackgroundVariantColor = dialogBackgroundVariantOverride != null ? ComposeJava.colorValue(dialogBackgroundVariantOverride) : ComposeJava.colorValue((Color) this.dialogBackgroundVariant.getValue());
        Color customColor1Override = lookupOverride("customColor1", other);
        long customColor1Color = customColor1Override != null ? ComposeJava.colorValue(customColor1Override) : getCustomColor1();
        Color customColor2Override = lookupOverride("customColor2", other);
        long customColor2Color = customColor2Override != null ? ComposeJava.colorValue(customColor2Override) : getCustomColor2();
        Color secondaryVariantOverride = lookupOverride("secondaryVariant", other);
        // A bad value under any key throws ClassCastException from lookupOverride partway through,
        // before the new scheme is built, leaving this scheme unchanged.
        long secondaryVariantColor = secondaryVariantOverride != null ? ComposeJava.colorValue(secondaryVariantOverride) : ComposeJava.colorValue((Color) this.secondaryVariant.getValue());
        // Mask 0 keeps every resolved color, including the secondary variant
        return new MutableColorScheme(colorOnBackgroundColor, backgroundColor, colorOnAccentColor, alternativeBackgroundColor, overlayColor, accentColor, primaryColor, errorColor, dialogBackgroundColor, dialogBackgroundVariantColor, errorVariantColor, secondaryVariantColor, customColor1Color, customColor2Color, 0);
    }

    /**
     * Reading the state inside composition records the read, so the caller recomposes when accent
     * is later written; the same holds for every getter below.
     */
    public final long getAccent() {
        return ComposeJava.colorValue((Color) this.accent.getValue());
    }

    public final long getAlternativeBackground() {
        return ComposeJava.colorValue((Color) this.alternativeBackground.getValue());
    }

    public final long getBackground() {
        return ComposeJava.colorValue((Color) this.background.getValue());
    }

    public final long getColorOnAccent() {
        return ComposeJava.colorValue((Color) this.colorOnAccent.getValue());
    }

    public final long getColorOnBackground() {
        return ComposeJava.colorValue((Color) this.colorOnBackground.getValue());
    }

    public final long getCustomColor1() {
        return ComposeJava.colorValue((Color) this.customColor1.getValue());
    }

    public final long getCustomColor2() {
        return ComposeJava.colorValue((Color) this.customColor2.getValue());
    }

    public final long getDialogBackground() {
        return ComposeJava.colorValue((Color) this.dialogBackground.getValue());
    }

    public final long getError() {
        return ComposeJava.colorValue((Color) this.error.getValue());
    }

    public final long getOverlay() {
        return ComposeJava.colorValue((Color) this.overlay.getValue());
    }

    /**
     * Returns the primary state's packed value; the primary() method further down returns the same
     * state as a Color.
     */
    public final long getPrimary() {
        return ComposeJava.colorValue((Color) this.primary.getValue());
    }

    public final long getDialogBackgroundVariant() {
        return ComposeJava.colorValue((Color) this.dialogBackgroundVariant.getValue());
    }

    public final long getErrorVariant() {
        return ComposeJava.colorValue((Color) this.errorVariant.getValue());
    }

    /**
     * The Kotlin screens' forms, each a Color: titles take the color on the accent, a surface the
     * alternative background.
     */
    public final Color textPrimary() {
        // Returns the stored Color without unwrapping, so equality and alpha are those of the
        // state value.
        return (Color) this.colorOnAccent.getValue();
    }

    public final Color surface() {
        return (Color) this.alternativeBackground.getValue();
    }

    /**
     * Shares its name with the field: Java resolves primary() to this method and this.primary to
     * the state.
     */
    public final Color primary() {
        return (Color) this.primary.getValue();
    }
}
