package app.ui.screen;

import g1.r_2;

import kotlin.jvm.functions.Function3;
import n0.u0_2;

import app.navigation3.x1_2;

import w0.Composer;
import w0.v1_2;

import app.ui.lambda2.f2_2;

public final class ContextMenuContent {
    public final r_2 contentItems;

    public ContextMenuContent() {
        this.contentItems = new r_2();
    }

    /**
     * Appends only; nothing here removes items. Every added item is created with the same key,
     * 262103052.
     */
    public static void addContent(ContextMenuContent viewModel, f2_2 innerContent,
                                  boolean isVisible, u0_2 eligibilityState) {
        i1.k_2 modifier = i1.k_2.b;
        // Throws NullPointerException here when viewModel is null.
        viewModel.getClass();
        ContextMenuItemLambda lambda = new ContextMenuItemLambda(0, innerContent, modifier,
                null, eligibilityState, isVisible);
        Object key = e1.c_2.a;
        e1.b_2 item = new e1.b_2(262103052, lambda, true);
        viewModel.contentItems.add(item);
    }

    public void Content(ContextMenuColors colors, Composer composer, int changedState) {
        w0.o_2 composerImpl = (w0.o_2) composer;
        composerImpl.Y(1320309496);

        int paramChanged = changedState;
        // Bits 1–2 describe colors and bits 4–5 describe this. They are probed only when the
        // caller left them unset.
        if ((changedState & 6) == 0) {
            paramChanged |= composerImpl.g(colors) ? 4 : 2;
        }
        if ((changedState & 0x30) == 0) {
            paramChanged |= composerImpl.g(this) ? 32 : 16;
        }
        // 0x12 means both report unchanged and bit 0 is clear. Then Q() runs instead of invoking
        // the items.
        if ((paramChanged & 0x13) == 0x12 && composerImpl.B()) {
            composerImpl.Q();
        } else {
            r_2 items = this.contentItems;
            // The count is read once, so items added during this pass are not invoked until the
            // next one.
            int count = items.size();
            for (int index = 0; index < count; ++index) {
                Function3 item = (Function3) items.get(index);
                item.invoke(colors, composerImpl, paramChanged & 0xe);
            }
        }

        v1_2 scope = composerImpl.u();
        if (scope != null) {
            // Re-run uses the caller's original changedState, not paramChanged.
            scope.d = new x1_2(this, changedState, 2, colors);
        }
    }

}
