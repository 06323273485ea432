/*
 * Works out the aspect ratio used to lay out a container's items inside Compose. aspectRatio
 * branches on the container template: Carousel and Grid pass their item type to itemAspectRatio,
 * Hero takes AspectRatios.heroRatio, and any other template throws. itemAspectRatio picks a ratio
 * per item type, reading the screen width in dp from LocalConfiguration for Category and
 * ContinueWatching and delegating to AspectRatios for the rest. Each branch opens and closes its
 * own replace group before it returns or throws.
 */
package app.home.container;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app1001.common.domain.model.cms.Container;
import app.ui.theme.AspectRatios;

import androidx.compose.runtime.Composer;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ContainerAspectRatio {

    public final Container.Template templateType;

    public ContainerAspectRatio(Container.Template containerType) {
        Intrinsics.checkNotNullParameter(containerType, "containerType");
        templateType = containerType;
    }

    public final float aspectRatio(Composer composer, int i) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        // This outer group wraps the whole dispatch and is closed just before the return; a
        // throwing branch leaves it open.
        composerImpl.startReplaceGroup(-476233745);
        Container.Template template = this.templateType;

        float itemAspectRatio;
        // Carousel and Grid compute the same value but use different group keys, so Compose keeps
        // their groups distinct when the template changes.
        if (template instanceof Container.Template.Carousel) {
            composerImpl.startReplaceGroup(-282227277);
            itemAspectRatio = itemAspectRatio(template.getItemType(), composerImpl);
            composerImpl.endReplaceGroup();
        } else if (template instanceof Container.Template.Grid) {
            composerImpl.startReplaceGroup(-282224557);
            itemAspectRatio = itemAspectRatio(template.getItemType(), composerImpl);
            composerImpl.endReplaceGroup();
        } else {
            // Templates other than Carousel, Grid and Hero throw NoWhenBranchMatchedException after closing their group.
            if (!(template instanceof Container.Template.Hero)) {
                composerImpl.startReplaceGroup(-282257911);
                composerImpl.endReplaceGroup();
                throw new NoWhenBranchMatchedException();
            }
            composerImpl.startReplaceGroup(-282221139);
            itemAspectRatio = AspectRatios.heroRatio(composerImpl);
            composerImpl.endReplaceGroup();
        }

        composerImpl.endReplaceGroup();
        return itemAspectRatio;
    }

    /**
     * Static so that aspectRatio can call it from within its own group, passing the same composer.
     */
    public static float itemAspectRatio(Container.ItemType itemType, Composer composer) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startReplaceGroup(-809155461);

        // This is the default that Category and ContinueWatching keep for certain widths; every
        // other item type overwrites it.
        float toModifier = 1.4509804F;

        if (Intrinsics.areEqual(itemType, Container.ItemType.Category.INSTANCE)) {

            composerImpl.startReplaceGroup(1113547623);
            composerImpl.startReplaceGroup(2075633999);
            // Reading the configuration through consume ties this result to the current
            // configuration, so a new screen width recomputes the ratio.
            int widthDp = ((Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp;
            // only widths in 1240..1439 dp keep the default ratio
            if ((0 <= widthDp && 600 > widthDp) || (600 <= widthDp && 905 > widthDp)
                    || (905 <= widthDp && 1240 > widthDp)
                    || !(1240 <= widthDp && 1440 > widthDp)) {
                toModifier = 1.7843137F;
            }
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
        } else if (Intrinsics.areEqual(itemType, Container.ItemType.ContinueWatching.INSTANCE)) {

            composerImpl.startReplaceGroup(1113550159);
            composerImpl.startReplaceGroup(-745410865);
            int widthDp = ((Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp;
            // Widths from 0 to 1239 give 1.7886178. Widths from 1240 to 1439 keep the default.
            // Anything else, such as 1500, falls to 0.6666667.
            if ((0 <= widthDp && 600 > widthDp) || (600 <= widthDp && 905 > widthDp)
                    || (905 <= widthDp && 1240 > widthDp)) {
                toModifier = 1.7886178F;
            } else if (!(1240 <= widthDp && 1440 > widthDp)) {
                toModifier = 0.6666667F;
            }
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
        } else if (Intrinsics.areEqual(itemType, Container.ItemType.Portrait.INSTANCE)) {
            composerImpl.startReplaceGroup(1113552679);
            toModifier = AspectRatios.portraitRatio(composerImpl);
            composerImpl.endReplaceGroup();
        } else if (Intrinsics.areEqual(itemType, Container.ItemType.Wide.INSTANCE)) {
            composerImpl.startReplaceGroup(1113554819);
            toModifier = AspectRatios.wideRatio(composerImpl);
            composerImpl.endReplaceGroup();
        } else if (Intrinsics.areEqual(itemType, Container.ItemType.MovieRecommendations.INSTANCE)) {
            composerImpl.startReplaceGroup(1113557351);
            toModifier = AspectRatios.portraitRatio(composerImpl);
            composerImpl.endReplaceGroup();
        } else if (Intrinsics.areEqual(itemType, Container.ItemType.ShowRecommendations.INSTANCE)) {
            composerImpl.startReplaceGroup(1113559971);
            toModifier = AspectRatios.wideRatio(composerImpl);
            composerImpl.endReplaceGroup();
        } else {
            // Any other item type throws NoWhenBranchMatchedException once its group is closed.
            composerImpl.startReplaceGroup(1113479615);
            composerImpl.endReplaceGroup();
            throw new NoWhenBranchMatchedException();
        }
        composerImpl.endReplaceGroup();
        return toModifier;
    }
}
