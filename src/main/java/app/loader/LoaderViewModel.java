package app.loader;

import androidx.fragment.app.v0_2;
import androidx.lifecycle.d1_2;

import s.p0;

public final class LoaderViewModel extends d1_2 {
	public static final v0_2 FACTORY = new v0_2(1);

	public final p0 loaders = new p0();
	public boolean retainLoaders = false;

	@Override
	public final void d() {
		// Per loader: cancel and abandon, detach the observer, unregister the listener, and reset
		// last.
		for (int i = 0, s = this.loaders.h(); i < s; i++) {
			LoaderLiveData info = (LoaderLiveData) this.loaders.i(i);
			info.loader.cancelLoad();
			info.loader.abandon();
			LoaderInfoHolder observer = info.observer;
			if (observer != null) {
				info.g(observer);
				// onLoaderReset goes only to callbacks that already received data.
				if (observer.paused) {
					((LoaderCallbacks) observer.listeners).onLoaderReset((androidx.loader.content.e_2) observer.requests);
				}
			}
			info.loader.unregisterListener(info);
			if (observer != null) {
				boolean delivered = observer.paused;
			}
			info.loader.reset();
		}
		// Clear all stored loader entries.
		int size = this.loaders.d;
		Object[] values = this.loaders.c;
		for (int i = 0; i < size; i++) {
			values[i] = null;
		}
		this.loaders.d = 0;
		this.loaders.a = false;
	}
}
