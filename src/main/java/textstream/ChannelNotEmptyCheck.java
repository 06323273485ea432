/*
 * Suspend predicate over a value and a ByteReadChannel. It never actually suspends. It yields true
 * when the value is non-null or the channel is closed for reading. invoke builds a fresh instance
 * holding the argument through create and evaluates it at once.
 */
package textstream;

import io.ktor.utils.io.ByteReadChannel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class ChannelNotEmptyCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ByteReadChannel $channel;
    public Object value;

    public ChannelNotEmptyCheck(ByteReadChannel channel, Continuation continuation) {
        super(2, continuation);
        this.$channel = channel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ChannelNotEmptyCheck check = new ChannelNotEmptyCheck(this.$channel, continuation);
        check.value = obj;
        return check;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ChannelNotEmptyCheck) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown instead of being evaluated.
        ResultKt.throwOnFailure(obj);
        // A null value on an open channel gives false. A null value on a closed channel gives
        // true, so a waiting caller stops at end of input.
        return Boolean.valueOf(this.value != null || ((ByteReadChannel) this.$channel).isClosedForRead());
    }
}
