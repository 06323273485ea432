/*
 * Lays out media assets as a grid in Jetpack Compose, in two ways. assetRows emits layout nodes by
 * hand: a full-width column holds the header, then one row for each group of gridColumns cells,
 * and each cell is a weighted box holding an asset card, a placeholder card or nothing.
 * gridContainer picks the column count and card aspect ratio from the template's item type and the
 * screen, hands the cells to a lazy vertical grid, and ties a load-more effect to that grid's
 * scroll state. Both end by giving their restart scope a lambda holding their arguments, so the
 * group can be composed again.
 */
package app.ui;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app1001.common.domain.model.Asset;
import app1001.common.domain.model.Image;
import app1001.common.domain.model.cms.Container;
import app1001.common.domain.model.subscription.PackageType;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;

import app.ui.theme.AspectRatios;
import app.ui.theme.ResponsiveDimens;


import androidx.compose.ui.Modifier;
import java.util.List;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.ComposablesKt;
import ui.ComposeJava;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;

public abstract class ContainerComposables {
    /**
     * Arguments follow Compose's convention: changed holds state bits for each parameter, three
     * per parameter after one leading bit, and defaults has bit i set when parameter i was left
     * out, so bit 0 resets showPlaceholders to false and bit 6 resets isSubscribed to true.
     */
    public static final void assetRows(boolean showPlaceholders, List items, Function2 headerContent, int gridColumns,
            float aspectRatio, Function1 onClick, boolean isSubscribed, PackageType userSubscriptionType, int sectionId,
            Composer composer, int changed, int defaults) {
        Composer composerImpl = (Composer) composer;
        // Opens the restart group that endRestartGroup closes at the end; everything emitted in
        // between belongs to this call.
        composerImpl.startRestartGroup(-474968108);
        if ((defaults & 1) != 0) {
            showPlaceholders = false;
        }
        if ((defaults & 64) != 0) {
            isSubscribed = true;
        }
        // Spacing values are read once per composition and reused for every row, cell and spacer
        // below.
        float listSpacing = ResponsiveDimens.contentPadding(composerImpl);
        float spacingXSmall = ResponsiveDimens.dp4;
        float rowSpacing = ResponsiveDimens.smallSpacing(composerImpl);
        float itemSpacing = ResponsiveDimens.itemSpacing(composerImpl);
        // Placeholders fill 40 cells while there are no items yet.
        int rowCount;
        // Rows are a ceiling division of the item count by gridColumns, so 7 items in 3 columns
        // give 2 full rows plus 1; with placeholders, 3 columns give 40 / 3 = 13 rows, which is 39
        // cards. gridColumns must be above 0, or the division throws.
        if (showPlaceholders && items.isEmpty()) {
            rowCount = 40 / gridColumns;
        } else if (items.size() % gridColumns == 0) {
            rowCount = items.size() / gridColumns;
        } else {
            rowCount = (items.size() / gridColumns) + 1;
        }
        Modifier.Companion companion = Modifier.Companion;
        Modifier columnModifier = SizeKt.fillMaxWidth(companion, 1.0F);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
        int columnHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
        ComposeUiNode.Companion.getClass();
        Function0 columnFactory = ComposeUiNode.Companion.getConstructor();
        // The applier check is made once, and its result is reused for every row and cell node
        // below.
        boolean validApplier = composerImpl.getApplier() instanceof Applier;
        // Nodes can only be emitted into a Applier applier; any other applier throws here.
        if (!validApplier) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        // Every node here follows the same order: open a reusable node, create it on first
        // insertion or reuse the existing one, then set the measure policy, composition locals,
        // key hash and modifier before emitting children; a matching endNode closes it.
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(columnFactory);
        } else {
            composerImpl.useNode();
        }
        ComposeJava.set(composerImpl, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        ComposeJava.set(composerImpl, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 columnHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only on insertion, or when it differs from the remembered value,
        // so an unchanged node is not updated again.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnHash)) {
            ComposeJava.setCompositeKeyHash(columnHash, composerImpl, columnHash, columnHashSetter);
        }
        ComposeJava.set(composerImpl, columnMaterialized, ComposeUiNode.Companion.getSetModifier());
        // Shifting changed right by 6 moves its bits 7 to 9 down to bits 1 to 3, and the mask 14
        // keeps only those bits for the header call.
        int shiftedChanged = changed >> 6;
        // The header is the column's first child, so it sits above every row.
        headerContent.invoke(composerImpl, shiftedChanged & 14);
        composerImpl.startReplaceGroup(1816197034);
        // With rowCount 0, for example no items and no placeholders, only the header is emitted.
        for (int row = 0; row < rowCount; row++) {
            composerImpl.startReplaceGroup(1816195888);
            // A thin dp4 spacer goes above the first row only.
            if (row == 0) {
                SpacerKt.Spacer(SizeKt.fillMaxWidth(
                        ComposeJava.height(companion, spacingXSmall), 1.0F), composerImpl, 0);
            }
            composerImpl.endReplaceGroup();
            Modifier rowModifier = ComposeJava.padding(
                    SizeKt.fillMaxWidth(companion, 1.0F), listSpacing, 0.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composerImpl, 0);
            int rowHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(rowFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeJava.set(composerImpl, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJava.set(composerImpl, rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 rowHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowHash)) {
                ComposeJava.setCompositeKeyHash(rowHash, composerImpl, rowHash, rowHashSetter);
            }
            ComposeJava.set(composerImpl, rowMaterialized, ComposeUiNode.Companion.getSetModifier());
            RowScope rowScope = RowScopeInstance.INSTANCE;
            // A single clipped modifier is built for each row and shared by all its cards: full
            // cell width, a height that follows aspectRatio, and a rounded corner shape of 8.
            Modifier cardModifier = ClipKt.clip(SizeKt.fillMaxWidth(AspectRatioKt.aspectRatio(companion, aspectRatio, false), 1.0F), ComposeJava.roundedCornerShape(8));
            composerImpl.startReplaceGroup(649230415);
            for (int column = 0; column < gridColumns; column++) {
                // Every cell gets weight 1 with fill, so the cells split the row width evenly. In
                // the last row of 7 items over 3 columns, cells 7 and 8 stay empty but keep their
                // share, so the columns stay aligned.
                Modifier cellModifier = rowScope.weight(companion, 1.0F, true);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int boxHash = composerImpl.getCompoundKeyHash();
                CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, cellModifier);
                ComposeUiNode.Companion.getClass();
                Function0 boxFactory = ComposeUiNode.Companion.getConstructor();
                if (!validApplier) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(boxFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeJava.set(composerImpl, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposeJava.set(composerImpl, boxLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 boxHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxHash)) {
                    ComposeJava.setCompositeKeyHash(boxHash, composerImpl, boxHash, boxHashSetter);
                }
                ComposeJava.set(composerImpl, boxMaterialized, ComposeUiNode.Companion.getSetModifier());
                // index counts cells row by row; for example, row 2, column 1 with 3 columns gives
                // 2 * 3 + 1 = 7.
                int index = (row * gridColumns) + column;
                // Placeholder content and real content use different replace-group keys, which
                // keeps their slots apart when the list goes from empty to filled.
                if (showPlaceholders && items.isEmpty()) {
                    composerImpl.startReplaceGroup(-1835107527);
                    if (index < 40) {
                        AssetCard.placeholder(cardModifier, composerImpl, 0, 0);
                    }
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-1834831565);
                    // Cells past the end of items stay as empty boxes.
                    if (index < items.size()) {
                        // Cards ask for the backdrop image when aspectRatio is above 1 and for the
                        // poster otherwise; the string built here reads asset_card_2_5 for section
                        // 2, index 5.
                        AssetCard.card(cardModifier, (Asset) items.get(index),
                                aspectRatio > 1.0F ? Image.Type.Backdrop : Image.Type.Poster, onClick, isSubscribed,
                                userSubscriptionType, "asset_card_" + sectionId + "_" + index, composerImpl,
                                shiftedChanged & 0x1c00 | 0x40 | 0xe000 & shiftedChanged
                                        | PackageType.$stable << 15 | 0x70000 & shiftedChanged, 0);
                    }
                    composerImpl.endReplaceGroup();
                }
                // Closes the cell box, so the spacer below is a sibling inside the row rather than
                // a child of the cell.
                composerImpl.endNode();
                composerImpl.startReplaceGroup(649275285);
                // Spacers go only between columns, so 3 columns get 2 spacers of width
                // itemSpacing.
                if (column < gridColumns - 1) {
                    SpacerKt.Spacer(ComposeJava.width(companion,
                            itemSpacing), composerImpl, 0);
                }
                composerImpl.endReplaceGroup();
            }
            composerImpl.endReplaceGroup();
            // Closes the row node before the vertical spacer, so that spacer belongs to the
            // column.
            composerImpl.endNode();
            // Rows are separated by rowSpacing; after the last row comes the thinner dp4 spacer,
            // the same size as the one above the first row.
            if (row < rowCount - 1) {
                composerImpl.startReplaceGroup(469684639);
                SpacerKt.Spacer(SizeKt.fillMaxWidth(
                        ComposeJava.height(companion, rowSpacing), 1.0F), composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(469868128);
                SpacerKt.Spacer(SizeKt.fillMaxWidth(
                        ComposeJava.height(companion, spacingXSmall), 1.0F), composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
        }
        composerImpl.endReplaceGroup();
        // Closes the outer column that was opened before the header.
        composerImpl.endNode();
        // endRestartGroup returns null when the group needs no restart; otherwise the scope keeps
        // AssetRowsRestartLambda, which holds the same arguments, changed and defaults, for
        // running this group again.
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new AssetRowsRestartLambda(showPlaceholders, items, headerContent, gridColumns,
                    aspectRatio, onClick, isSubscribed, userSubscriptionType, sectionId, changed, defaults));
        }
    }

    /**
     * Uses the same defaults scheme as assetRows: bit 0 gives an empty title, bit 1 turns
     * placeholders off, bit 4 gives zero padding, bit 6 sets a load-more threshold of 1, and bit 8
     * sets isSubscribed to true.
     */
    public static final void gridContainer(String title, boolean showPlaceholders, List items,
            Container.Template.Grid gridTemplate, PaddingValues contentPadding, Function1 onClick, int loadMoreThreshold,
            Function0 loadNextPage, boolean isSubscribed, PackageType userSubscriptionType, int sectionId,
            Composer composer, int changed, int changed1, int defaults) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-2120515278);
        String resolvedTitle;
        if ((defaults & 1) != 0) {
            resolvedTitle = "";
        } else {
            resolvedTitle = title;
        }
        if ((defaults & 2) != 0) {
            showPlaceholders = false;
        }
        PaddingValues padding;
        if ((defaults & 0x10) != 0) {
            float zero = 0;
            padding = ComposeJava.paddingValues(zero, zero, zero, zero);
        } else {
            padding = contentPadding;
        }
        if ((defaults & 0x40) != 0) {
            loadMoreThreshold = 1;
        }
        if ((defaults & 0x100) != 0) {
            isSubscribed = true;
        }
        // The grid's scroll state starts at the first item with no offset and is remembered across
        // recompositions; the same state goes to LoadMoreEffect below.
        LazyGridState gridState = LazyGridStateKt.rememberLazyGridState(0, 0, composerImpl, 0, 3);
        int columns;
        // Each branch opens its own replace group, so wide and non-wide layouts keep separate
        // slots.
        if (gridTemplate.getItemType() instanceof Container.ItemType.Wide) {
            composerImpl.startReplaceGroup(-847571951);
            float defaultSpacing = ResponsiveDimens.dp16;
            composerImpl.startReplaceGroup(-795439023);
            // Wide items get their column count from the screen width breakpoints.
            int screenWidthDp = ((Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp;
            // Worked cases: 400dp gives 2 columns, 700dp gives 3, 1000dp gives 4 and 1300dp gives
            // 5; any other width gets 2.
            if (!(screenWidthDp >= 0 && screenWidthDp < 600)) {
                if (600 <= screenWidthDp && screenWidthDp < 905) {
                    columns = 3;
                } else if (905 <= screenWidthDp && screenWidthDp < 1240) {
                    columns = 4;
                } else if (1240 <= screenWidthDp && screenWidthDp < 1440) {
                    columns = 5;
                } else {
                    columns = 2;
                }
            } else {
                columns = 2;
            }
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceGroup(-847570640);
            // Other item types take the shared responsive column count.
            columns = ResponsiveDimens.columnCount(composerImpl);
        }
        composerImpl.endReplaceGroup();
        float listSpacing = ResponsiveDimens.contentPadding(composerImpl);
        float spacingXSmall = ResponsiveDimens.dp4;
        float rowSpacing = ResponsiveDimens.smallSpacing(composerImpl);
        float itemSpacing = ResponsiveDimens.itemSpacing(composerImpl);
        float aspectRatio;
        // Wide items use the wide aspect ratio and all others the portrait one; the chosen value
        // is passed on to GridContentLambda.
        if (gridTemplate.getItemType() instanceof Container.ItemType.Wide) {
            composerImpl.startReplaceGroup(-847558467);
            aspectRatio = AspectRatios.wideRatio(composerImpl);
        } else {
            composerImpl.startReplaceGroup(-847557407);
            aspectRatio = AspectRatios.portraitRatio(composerImpl);
        }
        composerImpl.endReplaceGroup();
        // Fixed cells make each full row hold exactly columns items, spaced by itemSpacing across
        // and by rowSpacing down.
        androidx.compose.foundation.lazy.grid.GridCells.Fixed cells = new androidx.compose.foundation.lazy.grid.GridCells.Fixed(columns);
        Arrangement.HorizontalOrVertical horizontalArrangement = ComposeJava.spacedBy(itemSpacing);
        Arrangement.HorizontalOrVertical verticalArrangement = ComposeJava.spacedBy(rowSpacing);
        Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
        // innerPadding is never applied on its own: each of its sides is added to the caller's
        // padding below. For example, a caller start of 8 with listSpacing 16 gives 24 at the
        // start, and the top becomes the caller's top plus dp4.
        PaddingValues innerPadding = ComposeJava.paddingValues(listSpacing, spacingXSmall, listSpacing, spacingXSmall);
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        float paddingStart = PaddingKt.calculateStartPadding(padding, layoutDirection);
        float start = PaddingKt.calculateStartPadding(innerPadding, layoutDirection) + paddingStart;
        float top = ComposeJava.topPadding(padding) + spacingXSmall;
        float paddingEnd = PaddingKt.calculateEndPadding(padding, layoutDirection);
        float end = PaddingKt.calculateEndPadding(innerPadding, layoutDirection) + paddingEnd;
        float bottom = ComposeJava.bottomPadding(padding) + spacingXSmall;
        // Defaults bits 4, 7, 8 and 9 leave reverseLayout, flingBehavior, userScrollEnabled and
        // overscrollEffect at their defaults.
        LazyGridDslKt.LazyVerticalGrid(cells, fillMaxSize, gridState, ComposeJava.paddingValues(start, top, end, bottom), false, verticalArrangement,
                horizontalArrangement, null, false, null,
                new GridContentLambda(resolvedTitle, showPlaceholders, items, aspectRatio, onClick, isSubscribed,
                        userSubscriptionType, sectionId), composerImpl, 48, 0, 912);
        composerImpl.startReplaceGroup(-847472361);
        // If the two bits of changed under 0xc00000 read 0x800000, loadNextPage counts as changed
        // outright. If the three bits under 0x1c00000, XORed with 0xc00000, exceed 0x800000 (for
        // example when they are all zero), composer.changed compares loadNextPage with its
        // previous value.
        boolean loadNextPageChanged = (changed & 0x1c00000 ^ 0xc00000) > 8388608 && composerImpl.changed(loadNextPage)
                || (changed & 0xc00000) == 8388608;
        Object remembered = composerImpl.rememberedValue();
        // The wrapper is rebuilt only on first composition or when loadNextPage changed, so
        // LoadMoreEffect keeps the same callback object across recompositions that pass the same
        // loadNextPage.
        if (loadNextPageChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new LoadNextPageLambda(loadNextPage);
            composerImpl.updateRememberedValue(remembered);
        }
        Function0 onLoadMore = (Function0) remembered;
        composerImpl.endReplaceGroup();
        // Shifting changed right by 15 and masking with 0x70 moves bits 19 to 21 of changed, the
        // state bits of loadMoreThreshold, to bits 4 to 6, the position of this call's second
        // argument.
        ContainerGrids.LoadMoreEffect(gridState, loadMoreThreshold, onLoadMore, composerImpl, changed >> 15 & 0x70, 0);
        // As in assetRows, the restart lambda keeps the resolved title and padding together with
        // the original changed and defaults values.
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new GridContainerRestartLambda(resolvedTitle, showPlaceholders, items, gridTemplate,
                    padding, onClick, loadMoreThreshold, loadNextPage, isSubscribed, userSubscriptionType, sectionId,
                    changed, changed1, defaults));
        }
    }
}
