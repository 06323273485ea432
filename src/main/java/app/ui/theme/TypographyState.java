package app.ui.theme;

import androidx.compose.material.Typography;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * A reactive holder for the application's typography system.
 *
 * <p>
 * This class wraps the [Typography] configuration inside a Compose-observable
 * [MutableState], allowing the UI to recompose automatically
 * when the typography is updated.
 * </p>
 */
public final class TypographyState {
    public final MutableState typography;

    /**
     * The given typography becomes the initial state value.
     */
    public TypographyState(Typography typography) {
        Intrinsics.checkNotNullParameter(typography, "typography");
        this.typography = SnapshotStateKt.mutableStateOf(typography, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * The field is public, so the cast throws if a non-Typography value was stored through it.
     */
    public final Typography getTypography() {
        return (Typography) this.typography.getValue();
    }
}
