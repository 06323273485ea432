/*
 * Coroutine body that mutes the music stream while a muted ad plays and restores the saved level
 * otherwise. The saved volume lives in the MutableIntState passed in, so it is kept between runs:
 * it is written when muting and read back when restoring.
 */
package app.player;

import android.media.AudioManager;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableIntState;

public final class VolumeSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioManager audioManager;
    public final State stateFlow;
    public final MutableIntState volumeController;

    public VolumeSyncCoroutine(AudioManager audioManager, State mutableStateFlows, MutableIntState volumeController, Continuation continuation) {
        super(2, continuation);
        this.audioManager = audioManager;
        this.stateFlow = mutableStateFlows;
        this.volumeController = volumeController;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a fresh copy bound to the given continuation and runs its body at once; the body
        // never suspends, so Unit is returned directly.
        VolumeSyncCoroutine coroutine = (VolumeSyncCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the three captured references, so every run shares the same audio manager, state
        // and saved volume.
        return new VolumeSyncCoroutine(this.audioManager, this.stateFlow, this.volumeController, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Muting needs both adMute and adPlaying; if either is false, the else branch restores
        // volume. If no mute has happened yet, that restore uses whatever initial value the
        // MutableIntState was given.
        if (((PlayerViewState) this.stateFlow.getValue()).adMute && ((PlayerViewState) this.stateFlow.getValue()).adPlaying) {
            // Remember the music stream volume, then mute it.
            int streamVolume = this.audioManager.getStreamVolume(3);
            ((MutableIntState) this.volumeController).setIntValue(streamVolume);
            // Stream 3 is AudioManager.STREAM_MUSIC, and flag 0 changes the level without showing
            // the system volume UI.
            this.audioManager.setStreamVolume(3, 0, 0);
        } else {
            // Restore the remembered music stream volume.
            this.audioManager.setStreamVolume(3, ((MutableIntState) this.volumeController).getIntValue(), 0);
        }
        return Unit.INSTANCE;
    }
}
