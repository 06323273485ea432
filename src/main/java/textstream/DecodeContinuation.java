package textstream;

import io.ktor.utils.io.r_2;

import java.nio.charset.Charset;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * L$0 to L$3 keep the decoder, charset and channel of a suspended decode call across suspension.
 */
public final class DecodeContinuation extends ContinuationImpl {
    public StreamDecoder L$0;
    public Charset L$1;
    public Object L$2;
    public r_2 L$3;
    public Object result;
    public int label;
    public final StreamDecoder this$0;

    public DecodeContinuation(StreamDecoder streamDecoder, Continuation continuation) {
        super(continuation);
        this.this$0 = streamDecoder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // decode resumes from the saved fields, not from the null arguments.
        return this.this$0.decode(null, null, null, this);
    }
}
