package app.ui.theme;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import app.lambdas.v9_2;

import sg.d_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * A reactive holder for the application's typography system.
 *
 * <p>
 * This class wraps the [v9_2] configuration inside a Compose-observable
 * [ParcelableSnapshotMutableState], allowing the UI to recompose automatically
 * when the typography is updated.
 * </p>
 */
public final class TypographyState {
    public final ParcelableSnapshotMutableState typography;

    /**
     * The given typography becomes the initial state value.
     */
    public TypographyState(v9_2 typography) {
        Intrinsics.checkNotNullParameter(typography, "typography");
        this.typography = d_2.e3(typography);
    }

    /**
     * The field is public, so the cast throws if a non-v9_2 value was stored through it.
     */
    public final v9_2 getTypography() {
        return (v9_2) this.typography.getValue();
    }
}
