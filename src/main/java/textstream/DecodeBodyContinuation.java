/*
 * Continuation frame for StreamDecoder.decodeBody. It holds the decoder, content decoder, charset,
 * type descriptor and another value across suspension points, plus the resumed result and state
 * label.
 */
package textstream;

import java.nio.charset.Charset;

import decoding.ContentDecoder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import types.TypeDescriptor;

public final class DecodeBodyContinuation extends ContinuationImpl {
    public StreamDecoder L$0;
    public ContentDecoder L$1;
    public Charset L$2;
    public TypeDescriptor L$3;
    public Object L$4;
    public Object result;
    public int label;
    public final StreamDecoder this$0;

    public DecodeBodyContinuation(StreamDecoder streamDecoder, Continuation continuation) {
        super(continuation);
        this.this$0 = streamDecoder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // decodeBody receives nulls here and resumes from the fields saved in this frame.
        return this.this$0.decodeBody(null, null, null, null, this);
    }
}
