/*
 * Hands out ids by atomically incrementing one lazily created, process-wide AtomicInteger, so
 * concurrent callers never get the same value until it wraps.
 */
package app.replay3;

import kotlin.LazyKt;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Lazy;

public abstract class IdGenerator
{
	public static final Lazy counter = LazyKt.lazy(
		CounterInitializer.INSTANCE
	);

	public static int nextId() {
		return ( 
			(AtomicInteger) counter.getValue()
		).incrementAndGet();
	}
}
