/*
 * Holds context menu entries as composable lambdas and draws them in insertion order. addContent
 * wraps an item's content, visibility flag and eligibility callback and appends the result to a
 * SnapshotStateList. Because Content reads that list's size and items, Compose recomposes when
 * entries change. Content runs every entry with the given colors unless Compose reports that
 * nothing changed.
 */
package app.ui.screen;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.ui.RestartLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import app.ui.lambda2.ComposeLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ContextMenuContent {
    public final SnapshotStateList contentItems;

    public ContextMenuContent() {
        this.contentItems = new SnapshotStateList();
    }

    public static void addContent(ContextMenuContent viewModel, ComposeLambda innerContent,
                                  boolean isVisible, Function0 eligibilityState) {
        Modifier.Companion modifier = Modifier.Companion;
        // Fails fast on a null instance before any item is built.
        viewModel.getClass();
        ContextMenuItemLambda lambda = new ContextMenuItemLambda(0, innerContent, modifier,
                null, eligibilityState, isVisible);
        Object key = androidx.compose.runtime.internal.ComposableLambdaKt.class;
        ComposableLambdaImpl item = new ComposableLambdaImpl(262103052, true, lambda);
        viewModel.contentItems.add(item);
    }

    public void Content(androidx.compose.foundation.contextmenu.ContextMenuColors colors, Composer composer, int changedState) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1320309496);

        int paramChanged = changedState;
        // When the caller's bits for colors are 0, composer.changed decides, with 4 marking
        // changed and 2 unchanged; bits 4 and 5 do the same for this, using 32 and 16.
        if ((changedState & 6) == 0) {
            paramChanged |= composerImpl.changed(colors) ? 4 : 2;
        }
        if ((changedState & 0x30) == 0) {
            paramChanged |= composerImpl.changed(this) ? 32 : 16;
        }
        // Skips only when both parameters are unchanged and no forced bit is set, e.g.
        // paramChanged 18 (2+16) while the composer is skipping.
        if ((paramChanged & 0x13) == 0x12 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SnapshotStateList items = this.contentItems;
            int count = items.size();
            for (int index = 0; index < count; ++index) {
                Function3 item = (Function3) items.get(index);
                // Forwards only the colors bits (0xe), so each entry sees whether colors changed.
                item.invoke(colors, composerImpl, paramChanged & 0xe);
            }
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartLambda(this, changedState, 2, colors));
        }
    }

}
