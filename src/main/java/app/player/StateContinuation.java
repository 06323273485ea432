/*
 * Holds the suspended state of PlayerViewModel.fetchVideo between resumptions: its label, the
 * resume result, and two cached values.
 */
package app.player;

import player.PlayerViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class StateContinuation extends ContinuationImpl {
    public int label;
    public final PlayerViewModel outer;
    public Object result;
    public String cachedKey;
    public PlayerViewModel cachedOwner;

    public StateContinuation(PlayerViewModel playerViewModel, Continuation continuation) {
        super(continuation);
        this.outer = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resume result and sets the sign bit of label, then re-enters fetchVideo with
        // this same object and null as its first argument.
        this.label |= Integer.MIN_VALUE;
        return PlayerViewModel.fetchVideo(this.outer, null, this);
    }
}
