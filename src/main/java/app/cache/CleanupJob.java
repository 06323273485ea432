/*
 * Runs one cleanup pass over a DiskLruCache as a coroutine body. It trims the cache to its size
 * limit, then rebuilds the journal once enough redundant operations have built up. All work
 * happens while holding the cache's monitor, and it is skipped unless the cache is initialized and
 * not closed. Failures are not thrown; they are recorded in the cache's trimFailed and
 * rebuildFailed flags.
 */
package app.cache;

import kotlinx.coroutines.CoroutineScope;
import java.io.IOException;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
public final class CleanupJob extends SuspendLambda implements Function2<Object, Object, Object> {
	public final DiskLruCache cache;

	public CleanupJob(DiskLruCache diskLruCache, Continuation completion) {
		super(2, completion);
		this.cache = diskLruCache;
	}

	public final Continuation create(Object obj, Continuation completion) {
		return new CleanupJob(this.cache, completion);
	}

	/**
	 * Builds a fresh instance bound to the same cache through create, then runs its body at once
	 * with Unit as the resumed value.
	 */
	public final Object invoke(Object obj, Object obj2) {
		return ((CleanupJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// If the coroutine was resumed with a failure, that failure is rethrown before any cache
		// work starts.
		kotlin.ResultKt.throwOnFailure(obj);
		DiskLruCache diskLruCache = this.cache;
		// Editors and snapshots lock this same object, so trim and rebuild cannot interleave with
		// an edit being completed or a snapshot being closed.
		synchronized (diskLruCache) {
			if (diskLruCache.initialized) {
				if (!diskLruCache.closed) {
					try {
						// keeps the IOException catch legal where the callee does not declare it
						if (false) {
							throw (IOException) null;
						}
						diskLruCache.trimToSize();
					} catch (IOException unused) {
						diskLruCache.trimFailed = true;
					}
					try {
						if (false) {
							throw (IOException) null;
						}
						// Example: with 1999 redundant operations the journal is left as it is; at
						// 2000 it is rewritten.
						if (diskLruCache.redundantOperationCount >= 2000) {
							diskLruCache.rebuildJournal();
						}
					} catch (IOException unused2) {
						diskLruCache.rebuildFailed = true;
						// After a failed rebuild, journalWriter is replaced with one over a fresh
						// blackhole sink.
						diskLruCache.journalWriter = okio.Okio.buffer(okio.Okio.blackhole());
					}
				}
			}
		}
		return Unit.INSTANCE;
	}
}
