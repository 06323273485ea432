/*
 * Continuation state for a suspending call that emits null into a flow collector; it keeps the
 * resume result and the label.
 */
package app.mycontent2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {
	public final FlowCollector collector;
	/**
	 * Keeps the value the call was resumed with, for the collector's emit to read back.
	 */
	public Object result;
	public int label;
	public EmitContinuation(FlowCollector collector2, Continuation completion) {
		super(completion);
		this.collector = collector2;
	}

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// sign bit marks the call as resumed
		this.label |= 0x80000000;
		return this.collector.emit(null, this);
	}
}
