/*
 * Supplies fixed dp sizes and composable helpers that read LocalConfiguration's screenWidthDp
 * inside a replace group and pick a value by width band, with band edges at 600, 905, 1240 and
 * 1440. The helpers take the current Composer and so must run during composition; their results
 * change when the configuration does. getAspectRatio picks a poster ratio from a Container item
 * type without touching composition.
 */
package app.ui.theme;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app1001.common.domain.model.cms.Container;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.unit.Dp;

import ui.ComposeJava;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dimensions, some of which depend on the current screen width in dp.
 */
public abstract class ResponsiveDimens {
    /**
     * These are plain floats in dp units, not Dp objects; callers convert them where a Dp is
     * needed.
     */
    public static final float dp40 = 40;
    public static final float dp117 = 117;
    public static final float dp32 = 32;
    public static final float dp16 = 16;
    /**
     * Corner size 13, built once and shared by every user.
     */
    public static final RoundedCornerShape roundedShape = ComposeJava.roundedCornerShape(13);
    public static final float dp0 = 0;
    public static final float dp8 = 8;
    /**
     * Equal to dp8 at class initialisation.
     */
    public static final float dp8Alias = dp8;
    public static final float dp10 = 10;
    public static final float dp32Alias = dp32;
    public static final float dp4 = 4;
    public static final float dp80 = 80;
    public static final float dp60 = 60;

    /**
     * The names the Kotlin screens read: the spacings as Dp, the channel logo's height in dp, and the
     * poster heights of the carousel rows.
     */
    public static final Dp spacing = ComposeJava.dp(dp16);
    public static final Dp spacingLarge = ComposeJava.dp(dp32);
    /**
     * A raw float in dp, unlike its Dp neighbours.
     */
    public static final float iconHeight = dp40;
    public static final Dp widePosterHeight = ComposeJava.dp(dp117);
    /**
     * A literal 180, not one of the named dp constants.
     */
    public static final Dp portraitPosterHeight = ComposeJava.dp(180);

    /**
     * Every startReplaceGroup call here is matched by one endReplaceGroup() before returning; keep them paired when adding
     * branches.
     */
    public static float itemWidth(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-1984869670);
        // Reads the width once; a configuration change gives a new value on the next composition.
        int screenWidthDp = ((Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp;
        // Only widths from 1240 up to 1439 dp use the larger value
        float size = screenWidthDp >= 1240 && screenWidthDp < 1440 ? 200 : 168;
        composerImpl.endReplaceGroup();
        return size;
    }

    public static float itemHeight(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-2075254038);
        int screenWidthDp = ((Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp;
        // Only widths from 1240 up to 1439 dp use the larger value
        float size = screenWidthDp >= 1240 && screenWidthDp < 1440 ? 204 : 102;
        composerImpl.endReplaceGroup();
        return size;
    }

    public static float horizontalMargin(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-486347356);
        // The local is captured once and consumed again inside the 16-percent branches.
        ProvidableCompositionLocal localConfiguration = AndroidCompositionLocals_androidKt.getLocalConfiguration();
        int screenWidthDp = ((Configuration) composerImpl.consume(localConfiguration)).screenWidthDp;
        float margin;
        // Negative widths fail every band test and fall to the final else, giving 0.
        if (screenWidthDp >= 0 && screenWidthDp < 600) {
            // Each branch opens and closes its own group under a distinct key, so composition
            // keeps the branches' slots apart.
            composerImpl.startReplaceGroup(1109070400);
            composerImpl.endReplaceGroup();
            margin = 0;
        } else if (screenWidthDp >= 600 && screenWidthDp < 905) {
            composerImpl.startReplaceGroup(1109071424);
            composerImpl.endReplaceGroup();
            margin = 0;
        } else if (screenWidthDp >= 905 && screenWidthDp < 1240) {
            composerImpl.startReplaceGroup(1109074336);
            // 16 percent of the screen width, in whole dp
            margin = ((Configuration) composerImpl.consume(localConfiguration)).screenWidthDp * 16 / 100;
            composerImpl.endReplaceGroup();
        } else if (screenWidthDp >= 1240 && screenWidthDp < 1440) {
            composerImpl.startReplaceGroup(1109077280);
            // Integer arithmetic truncates before the result becomes a float: 1300 gives 20800 /
            // 100 = 208, and 905 gives 14480 / 100 = 144, not 144.8.
            margin = ((Configuration) composerImpl.consume(localConfiguration)).screenWidthDp * 16 / 100;
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceGroup(1109078080);
            composerImpl.endReplaceGroup();
            margin = 0;
        }
        // This endReplaceGroup() pairs with the start at the top; each branch has already closed its own pair.
        composerImpl.endReplaceGroup();
        return margin;
    }

    public static float smallSpacing(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(1182996548);
        int screenWidthDp = ((Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp;
        // Widths 600 to 1439 give 10; anything below 600 or from 1440 up gives 9.
        float spacing = screenWidthDp >= 600 && screenWidthDp < 1440 ? 10 : 9;
        composerImpl.endReplaceGroup();
        return spacing;
    }

    public static float contentPadding(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(1163280228);
        int screenWidthDp = ((Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp;
        // Only the 905 to 1239 band gets the tighter 8; every other width gets 16.
        float padding = screenWidthDp >= 905 && screenWidthDp < 1240 ? 8 : 16;
        composerImpl.endReplaceGroup();
        return padding;
    }

    public static int columnCount(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-795072011);
        int screenWidthDp = ((Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp;
        int columns;
        // Widths below 600, negative widths and widths from 1440 up all fall to 3 columns; for
        // example, 1000 gives 7.
        if (screenWidthDp >= 600 && screenWidthDp < 905) {
            columns = 5;
        } else if (screenWidthDp >= 905 && screenWidthDp < 1240) {
            columns = 7;
        } else if (screenWidthDp >= 1240 && screenWidthDp < 1440) {
            columns = 8;
        } else {
            columns = 3;
        }
        composerImpl.endReplaceGroup();
        return columns;
    }

    public static float itemSpacing(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-783985852);
        int screenWidthDp = ((Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp;
        // Widths 0 to 599 give 16 and 600 to 1439 give 10; negative widths and those from 1440 up
        // give 9.
        float spacing = screenWidthDp >= 0 && screenWidthDp < 600 ? 16
                : screenWidthDp >= 600 && screenWidthDp < 1440 ? 10 : 9;
        composerImpl.endReplaceGroup();
        return spacing;
    }

    public static float getAspectRatio(Container.ItemType itemType) {
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        // Portrait and MovieRecommendations are compared as singletons and get 0.6666667, about
        // two thirds; every other type gets 0.9.
        return !Intrinsics.areEqual(itemType, Container.ItemType.Portrait.INSTANCE)
                && !Intrinsics.areEqual(itemType, Container.ItemType.MovieRecommendations.INSTANCE) ? 0.9F : 0.6666667F;
    }

    public static void validateItemType(Container.ItemType itemType) {
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        if (!Intrinsics.areEqual(itemType, Container.ItemType.Portrait.INSTANCE)) {
            Intrinsics.areEqual(itemType, Container.ItemType.MovieRecommendations.INSTANCE);
        }
    }

    public static float getSidePadding(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(2087854180);
        int screenWidthDp = ((Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp;
        // Widths 905 to 1439 get 16; narrower, wider or negative widths get 0.
        float padding = screenWidthDp >= 905 && screenWidthDp < 1440 ? 16 : (float) 0;
        composerImpl.endReplaceGroup();
        return padding;
    }
}
