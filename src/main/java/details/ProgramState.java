package details;

import app1001.common.domain.model.Channel;
import app1001.common.domain.model.Program;
import app1001.common.domain.model.cms.Page;

import kotlin.jvm.internal.Intrinsics;

/**
 * State of the program details screen: the page, the loading and error flags, and the channel and
 * program once loaded (null before).
 */
public final class ProgramState {
    public final Page page;
    public final boolean isLoading;
    public final boolean isError;
    public final Channel channel;
    public final Program program;

    public ProgramState(Page page, boolean isLoading, boolean isError, Channel channel, Program program) {
        Intrinsics.checkNotNullParameter(page, "page");
        this.page = page;
        this.isLoading = isLoading;
        this.isError = isError;
        this.channel = channel;
        this.program = program;
    }

    // Set bits of mask keep the state's value of the matching field: 1 page, 2 isLoading,
    // 4 isError, 8 channel, 16 program.
    public static ProgramState copy(ProgramState state, Page page, boolean isLoading, boolean isError, Channel channel, Program program, int mask) {
        return new ProgramState(
                (mask & 1) != 0 ? state.page : page,
                (mask & 2) != 0 ? state.isLoading : isLoading,
                (mask & 4) != 0 ? state.isError : isError,
                (mask & 8) != 0 ? state.channel : channel,
                (mask & 16) != 0 ? state.program : program);
    }
}
