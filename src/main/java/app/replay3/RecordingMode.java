package app.replay3;

import i1.ModeBase;
import kotlin.jvm.internal.Intrinsics;
public final class RecordingMode extends ModeBase {
    /**
     * mode is null-checked but not stored.
     */
    public RecordingMode(String mode) {
        super();
        Intrinsics.checkNotNullParameter(mode, "mode");
    }
}
