/*
 * Compose modifier node whose constructor requires a non-null mode string but does not keep it.
 */
package app.replay3;

import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;
public final class RecordingMode extends Modifier.Node {
    public RecordingMode(String mode) {
        super();
        Intrinsics.checkNotNullParameter(mode, "mode");
    }
}
