package app.cache;

import select.e0_2;

import java.io.IOException;

import kh.Function2;

import xg.a0_2;

public final class CleanupJob extends dh.h_2 implements Function2 {
	public final DiskLruCache cache;

	public CleanupJob(DiskLruCache diskLruCache, bh.d_2 completion) {
		super(2, completion);
		this.cache = diskLruCache;
	}

	public final bh.d_2 create(Object obj, bh.d_2 completion) {
		return new CleanupJob(this.cache, completion);
	}

	public final Object invoke(Object obj, Object obj2) {
		return ((CleanupJob) create((e0_2) obj, (bh.d_2) obj2)).invokeSuspend(a0_2.a);
	}

	/**
	 * Runs under the cache lock. It does nothing before the cache is initialized or after it is
	 * closed.
	 */
	public final Object invokeSuspend(Object obj) {
		ch.a coroutineSingletons = ch.a.COROUTINE_SUSPENDED;
		lb.a.a2(obj);
		DiskLruCache diskLruCache = this.cache;
		synchronized (diskLruCache) {
			if (diskLruCache.initialized) {
				if (!diskLruCache.closed) {
					try {
						// keeps the IOException catch legal where the callee does not declare it
						if (false) {
							throw (IOException) null;
						}
						// A failed trim is recorded in trimFailed instead of propagating.
						diskLruCache.trimToSize();
					} catch (IOException unused) {
						diskLruCache.trimFailed = true;
					}
					try {
						if (false) {
							throw (IOException) null;
						}
						// The journal is rebuilt only after 2000 redundant operations.
						if (diskLruCache.redundantOperationCount >= 2000) {
							diskLruCache.rebuildJournal();
						}
					} catch (IOException unused2) {
						diskLruCache.rebuildFailed = true;
						// After a failed rebuild, journalWriter is replaced with one over a fresh
						// kn.g_2.
						diskLruCache.journalWriter = lb.a.a0(new kn.g_2());
					}
				}
			}
		}
		return a0_2.a;
	}
}
