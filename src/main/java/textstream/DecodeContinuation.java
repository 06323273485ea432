package textstream;

import io.ktor.serialization.kotlinx.KotlinxSerializationConverter;
import io.ktor.utils.io.ByteReadChannel;

import java.nio.charset.Charset;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * L$0 to L$3 keep the decoder, charset and channel of a suspended decode call across suspension.
 */
public final class DecodeContinuation extends ContinuationImpl {
    public KotlinxSerializationConverter L$0;
    public Charset L$1;
    public Object L$2;
    public ByteReadChannel L$3;
    public Object result;
    public int label;
    public final KotlinxSerializationConverter this$0;

    public DecodeContinuation(KotlinxSerializationConverter streamDecoder, Continuation continuation) {
        super(continuation);
        this.this$0 = streamDecoder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // deserialize resumes from the saved fields, not from the null arguments.
        return this.this$0.deserialize(null, null, null, this);
    }
}
