/*
 * A cold Flow that decodes an upstream flow. Each collect wraps the downstream collector in a new
 * ChunkCollector, which is given the stored decoder, charset, type descriptor and context, and
 * then collects the upstream through it. Nothing is shared between collections except these
 * captured constructor values.
 */
package textstream;

import java.nio.charset.Charset;

import decoding.ContentDecoder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import types.TypeDescriptor;

public final class DecodedFlow implements Flow {
    public final Charset $charset$inlined;
    public final Object $context$inlined;
    public final ContentDecoder $decoder$inlined;
    public final TypeDescriptor $info$inlined;
    public final Flow $this_decoded$inlined;

    public DecodedFlow(Flow upstream, ContentDecoder decoder, Charset charset, TypeDescriptor info, Object context) {
        this.$this_decoded$inlined = upstream;
        this.$decoder$inlined = decoder;
        this.$charset$inlined = charset;
        this.$info$inlined = info;
        this.$context$inlined = context;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        ChunkCollector chunkProxy = new ChunkCollector(collector, this.$decoder$inlined, this.$charset$inlined, this.$info$inlined, this.$context$inlined);
        Flow upstream = this.$this_decoded$inlined;
        // If the upstream collection suspends, the suspension marker is passed on. Otherwise Unit
        // is returned, whatever the upstream call itself returned.
        return upstream.collect(chunkProxy, continuation) == CoroutineSingletons.COROUTINE_SUSPENDED ? CoroutineSingletons.COROUTINE_SUSPENDED : Unit.INSTANCE;
    }
}
