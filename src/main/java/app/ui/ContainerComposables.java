package app.ui;

import android.content.res.Configuration;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app1001.common.domain.model.Asset;
import app1001.common.domain.model.Image;
import app1001.common.domain.model.cms.Container;
import app1001.common.domain.model.subscription.PackageType;

import app.episode.actions.a1_2;
import app.episode.actions.e1_2;
import app.episode.actions.g1_2;
import app.episode.actions.h1_2;
import app.episode.actions.i1_2;
import app.episode.actions.z0_2;

import select.f0_2;

import app.ui.lambda.o0_2;
import app.ui.lambda.p0;

import app.ui.theme.ResponsiveDimens;

import e2.l0_2;

import i1.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;
import rh.i0_2;

import w0.Composer;
import w0.p1_2;
import w0.v1_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ContainerComposables {
    /**
     * Lays items out in rows of gridColumns cells below headerContent. Defaults bit 1 makes
     * showPlaceholders false and bit 64 makes isSubscribed true.
     */
    public static final void assetRows(boolean showPlaceholders, List items, Function2 headerContent, int gridColumns,
            float aspectRatio, Function1 onClick, boolean isSubscribed, PackageType userSubscriptionType, int sectionId,
            Composer composer, int changed, int defaults) {
        w0.o_2 composerImpl = (w0.o_2) composer;
        composerImpl.Y(-474968108);
        if ((defaults & 1) != 0) {
            showPlaceholders = false;
        }
        if ((defaults & 64) != 0) {
            isSubscribed = true;
        }
        float listSpacing = ResponsiveDimens.getListSpacing(composerImpl);
        float spacingXSmall = ResponsiveDimens.spacingXSmall;
        float rowSpacing = ResponsiveDimens.getRowSpacing(composerImpl);
        float itemSpacing = ResponsiveDimens.getItemSpacing(composerImpl);
        // Placeholders fill 40 cells while there are no items yet.
        int rowCount;
        // gridColumns must be at least 1, since zero throws ArithmeticException. With 3 columns,
        // placeholders give 40 / 3 = 13 rows.
        if (showPlaceholders && items.isEmpty()) {
            rowCount = 40 / gridColumns;
        } else if (items.size() % gridColumns == 0) {
            // No items and no placeholders gives 0 rows, so only the header shows.
            rowCount = items.size() / gridColumns;
        } else {
            // Rounds up: 7 items in 3 columns gives 2 + 1 = 3 rows, with one card in the last.
            rowCount = (items.size() / gridColumns) + 1;
        }
        i1.k_2 companion = i1.k_2.b;
        Modifier columnModifier = androidx.compose.foundation.layout.d_2.f(companion);
        b0.a0_2 columnPolicy = b0.z_2.a(b0.n_2.c, fa.f_2.U, composerImpl, 0);
        int columnHash = composerImpl.P;
        p1_2 columnLocals = composerImpl.n();
        Modifier columnMaterialized = lb.a.k1(composerImpl, columnModifier);
        g2.f_2.w.getClass();
        Function0 columnFactory = g2.e_2.b;
        boolean validApplier = composerImpl.a_2 instanceof w0.e_2;
        // Nodes can only be emitted into a w0.e_2 applier; any other applier throws here.
        if (!validApplier) {
            i0_2.m0();
            throw null;
        }
        composerImpl.a0();
        if (composerImpl.O) {
            composerImpl.m(columnFactory);
        } else {
            composerImpl.j0();
        }
        i0_2.R0(composerImpl, columnPolicy, g2.e_2.f);
        i0_2.R0(composerImpl, columnLocals, g2.e_2.e);
        r0.a columnHashSetter = g2.e_2.i;
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.L(), columnHash)) {
            l3.g_2.w(columnHash, composerImpl, columnHash, columnHashSetter);
        }
        i0_2.R0(composerImpl, columnMaterialized, g2.e_2.c);
        // Moves the caller's change bits down six places. headerContent's group (bits 7–9) then
        // sits in the first-parameter slot, which mask 14 selects.
        int shiftedChanged = changed >> 6;
        headerContent.invoke(composerImpl, shiftedChanged & 14);
        composerImpl.W(1816197034);
        for (int row = 0; row < rowCount; row++) {
            composerImpl.W(1816195888);
            // Only the first row gets a small spacer above it.
            if (row == 0) {
                androidx.compose.foundation.layout.a.f(androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.d_2.g(companion, spacingXSmall)), composerImpl);
            }
            composerImpl.s(false);
            Modifier rowModifier = androidx.compose.foundation.layout.a.r(
                    androidx.compose.foundation.layout.d_2.f(companion), listSpacing, 0.0F, 2);
            g1_2 rowPolicy = e1_2.a(b0.n_2.a, fa.f_2.R, composerImpl, 0);
            int rowHash = composerImpl.P;
            p1_2 rowLocals = composerImpl.n();
            Modifier rowMaterialized = lb.a.k1(composerImpl, rowModifier);
            g2.f_2.w.getClass();
            Function0 rowFactory = g2.e_2.b;
            if (!validApplier) {
                i0_2.m0();
                throw null;
            }
            composerImpl.a0();
            if (composerImpl.O) {
                composerImpl.m(rowFactory);
            } else {
                composerImpl.j0();
            }
            i0_2.R0(composerImpl, rowPolicy, g2.e_2.f);
            i0_2.R0(composerImpl, rowLocals, g2.e_2.e);
            r0.a rowHashSetter = g2.e_2.i;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.L(), rowHash)) {
                l3.g_2.w(rowHash, composerImpl, rowHash, rowHashSetter);
            }
            i0_2.R0(composerImpl, rowMaterialized, g2.e_2.c);
            i1_2 rowScope = i1_2.a;
            Modifier cardModifier = androidx.compose.ui.draw.a.b(androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.a.h(companion, aspectRatio)), i0.g_2.a(8));
            composerImpl.W(649230415);
            for (int column = 0; column < gridColumns; column++) {
                Modifier cellModifier = h1_2.a(rowScope, companion, 1.0F);
                l0_2 boxPolicy = b0.r_2.e(fa.f_2.y, false);
                int boxHash = composerImpl.P;
                p1_2 boxLocals = composerImpl.n();
                Modifier boxMaterialized = lb.a.k1(composerImpl, cellModifier);
                g2.f_2.w.getClass();
                Function0 boxFactory = g2.e_2.b;
                if (!validApplier) {
                    i0_2.m0();
                    throw null;
                }
                composerImpl.a0();
                if (composerImpl.O) {
                    composerImpl.m(boxFactory);
                } else {
                    composerImpl.j0();
                }
                i0_2.R0(composerImpl, boxPolicy, g2.e_2.f);
                i0_2.R0(composerImpl, boxLocals, g2.e_2.e);
                r0.a boxHashSetter = g2.e_2.i;
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.L(), boxHash)) {
                    l3.g_2.w(boxHash, composerImpl, boxHash, boxHashSetter);
                }
                i0_2.R0(composerImpl, boxMaterialized, g2.e_2.c);
                // Row-major position: row 2, column 1 with 3 columns gives 7.
                int index = (row * gridColumns) + column;
                // Placeholder cells stop at index 40. Empty boxes are still emitted past that, so
                // every row has gridColumns cells.
                if (showPlaceholders && items.isEmpty()) {
                    composerImpl.W(-1835107527);
                    if (index < 40) {
                        AssetCard.placeholder(cardModifier, composerImpl, 0, 0);
                    }
                    composerImpl.s(false);
                } else {
                    composerImpl.W(-1834831565);
                    if (index < items.size()) {
                        // Ratios above 1 use backdrops, otherwise posters. The test tag reads like
                        // "asset_card_5_7" for section 5, index 7.
                        AssetCard.card(cardModifier, (Asset) items.get(index),
                                aspectRatio > 1.0F ? Image.Type.Backdrop : Image.Type.Poster, onClick, isSubscribed,
                                userSubscriptionType, "asset_card_" + sectionId + "_" + index, composerImpl,
                                shiftedChanged & 0x1c00 | 0x40 | 0xe000 & shiftedChanged
                                        | PackageType.$stable << 15 | 0x70000 & shiftedChanged, 0);
                    }
                    composerImpl.s(false);
                }
                composerImpl.s(true);
                composerImpl.W(649275285);
                // The spacer goes between cells only, never after the last column.
                if (column < gridColumns - 1) {
                    androidx.compose.foundation.layout.a.f(androidx.compose.foundation.layout.d_2.r(companion,
                            itemSpacing), composerImpl);
                }
                composerImpl.s(false);
            }
            composerImpl.s(false);
            composerImpl.s(true);
            // rowSpacing separates rows; the last row gets the small spacer instead.
            if (row < rowCount - 1) {
                composerImpl.W(469684639);
                androidx.compose.foundation.layout.a.f(androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.d_2.g(companion, rowSpacing)), composerImpl);
                composerImpl.s(false);
            } else {
                composerImpl.W(469868128);
                androidx.compose.foundation.layout.a.f(androidx.compose.foundation.layout.d_2.f(
                        androidx.compose.foundation.layout.d_2.g(companion, spacingXSmall)), composerImpl);
                composerImpl.s(false);
            }
        }
        composerImpl.s(false);
        composerImpl.s(true);
        v1_2 scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            // Recomposition re-runs with the resolved flags and the original changed and defaults.
            scopeUpdateScope.d = new AssetRowsRestartLambda(showPlaceholders, items, headerContent, gridColumns,
                    aspectRatio, onClick, isSubscribed, userSubscriptionType, sectionId, changed, defaults);
        }
    }

    /**
     * Lazy grid of items. Defaults bits: 1 gives an empty title, 2 no placeholders, 0x10 zero
     * padding, 0x40 threshold 1, 0x100 subscribed.
     */
    public static final void gridContainer(String title, boolean showPlaceholders, List items,
            Container.Template.Grid gridTemplate, z0_2 contentPadding, Function1 onClick, int loadMoreThreshold,
            Function0 loadNextPage, boolean isSubscribed, PackageType userSubscriptionType, int sectionId,
            Composer composer, int changed, int changed1, int defaults) {
        w0.o_2 composerImpl = (w0.o_2) composer;
        composerImpl.Y(-2120515278);
        String resolvedTitle;
        if ((defaults & 1) != 0) {
            resolvedTitle = "";
        } else {
            resolvedTitle = title;
        }
        if ((defaults & 2) != 0) {
            showPlaceholders = false;
        }
        z0_2 padding;
        if ((defaults & 0x10) != 0) {
            float zero = 0;
            padding = new a1_2(zero, zero, zero, zero);
        } else {
            padding = contentPadding;
        }
        if ((defaults & 0x40) != 0) {
            loadMoreThreshold = 1;
        }
        if ((defaults & 0x100) != 0) {
            isSubscribed = true;
        }
        o0_2 gridState = p0.a(composerImpl);
        int columns;
        if (gridTemplate.getItemType() instanceof Container.ItemType.Wide) {
            composerImpl.W(-847571951);
            float defaultSpacing = ResponsiveDimens.defaultSpacing;
            composerImpl.W(-795439023);
            // Wide items get their column count from the screen width breakpoints.
            int screenWidthDp = ((Configuration) composerImpl.l(AndroidCompositionLocals_androidKt.a)).screenWidthDp;
            // Wide items: below 600dp gives 2 columns, 600–904 gives 3, 905–1239 gives 4,
            // 1240–1439 gives 5. 1440 and above, or negative, gives 2. For example, 800dp gives 3.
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
            composerImpl.s(false);
        } else {
            composerImpl.W(-847570640);
            // Other item types take their column count from ResponsiveDimens.
            columns = ResponsiveDimens.getItemsPerRow(composerImpl);
        }
        composerImpl.s(false);
        float listSpacing = ResponsiveDimens.getListSpacing(composerImpl);
        float spacingXSmall = ResponsiveDimens.spacingXSmall;
        float rowSpacing = ResponsiveDimens.getRowSpacing(composerImpl);
        float itemSpacing = ResponsiveDimens.getItemSpacing(composerImpl);
        float aspectRatio;
        if (gridTemplate.getItemType() instanceof Container.ItemType.Wide) {
            composerImpl.W(-847558467);
            aspectRatio = bo.f_2.v0(composerImpl);
        } else {
            composerImpl.W(-847557407);
            aspectRatio = bo.f_2.u0(composerImpl);
        }
        composerImpl.s(false);
        d0.b_2 cells = new d0.b_2(columns);
        b0.j_2 horizontalArrangement = b0.n_2.g(itemSpacing);
        b0.j_2 verticalArrangement = b0.n_2.g(rowSpacing);
        FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.c;
        a1_2 innerPadding = new a1_2(listSpacing, spacingXSmall, listSpacing, spacingXSmall);
        b3.k_2 layoutDirection = b3.k_2.Ltr;
        // Each side is the caller's padding plus the grid's inner spacing. Start and end are read
        // as Ltr and then passed as start and end.
        float paddingStart = androidx.compose.foundation.layout.a.j(padding, layoutDirection);
        float start = androidx.compose.foundation.layout.a.j(innerPadding, layoutDirection) + paddingStart;
        float top = padding.calculateTopPadding_D9Ej5fM() + spacingXSmall;
        float paddingEnd = androidx.compose.foundation.layout.a.i(padding, layoutDirection);
        float end = androidx.compose.foundation.layout.a.i(innerPadding, layoutDirection) + paddingEnd;
        float bottom = padding.calculateBottomPadding_D9Ej5fM() + spacingXSmall;
        f0_2.j(cells, fillMaxSize, gridState, new a1_2(start, top, end, bottom), false, verticalArrangement,
                horizontalArrangement, null, false,
                new GridContentLambda(resolvedTitle, showPlaceholders, items, aspectRatio, onClick, isSubscribed,
                        userSubscriptionType, sectionId), composerImpl, 48, 400);
        composerImpl.W(-847472361);
        // Reads loadNextPage's change group (bits 22–24). The remembered callback is rebuilt only
        // when that group or an equality check says it changed, or nothing is remembered yet.
        boolean loadNextPageChanged = (changed & 0x1c00000 ^ 0xc00000) > 8388608 && composerImpl.g(loadNextPage)
                || (changed & 0xc00000) == 8388608;
        Object remembered = composerImpl.L();
        if (loadNextPageChanged || remembered == ri.p_2.K) {
            remembered = new LoadNextPageLambda(loadNextPage);
            composerImpl.g0(remembered);
        }
        Function0 onLoadMore = (Function0) remembered;
        composerImpl.s(false);
        // Shifting by 15 moves loadMoreThreshold's group (bits 19–21) into the second-parameter
        // slot, 0x70.
        lb.a.J(gridState, loadMoreThreshold, onLoadMore, composerImpl, changed >> 15 & 0x70, 0);
        v1_2 scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            // Restarts receive the resolved title and padding along with the original flags.
            scopeUpdateScope.d = new GridContainerRestartLambda(resolvedTitle, showPlaceholders, items, gridTemplate,
                    padding, onClick, loadMoreThreshold, loadNextPage, isSubscribed, userSubscriptionType, sectionId,
                    changed, changed1, defaults);
        }
    }
}
