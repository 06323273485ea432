/*
 * Keeps loader entries by int key in a SparseArrayCompat and, when the ViewModel is cleared, tears
 * each one down and then empties the array.
 */
package app.loader;

import androidx.fragment.app.v0_2;
import androidx.lifecycle.ViewModel;

import androidx.collection.SparseArrayCompat;

public final class LoaderViewModel extends ViewModel {
	public static final v0_2 FACTORY = new v0_2(1);

	public final SparseArrayCompat loaders = new SparseArrayCompat();
	public boolean retainLoaders = false;

	@Override
	public final void onCleared() {
		// Order per entry: cancel, abandon, detach the observer, call onLoaderReset only if data
		// reached it, unregister, then reset.
		for (int i = 0, s = this.loaders.size(); i < s; i++) {
			LoaderLiveData info = (LoaderLiveData) this.loaders.valueAt(i);
			info.loader.cancelLoad();
			info.loader.abandon();
			LoaderInfoHolder observer = info.observer;
			if (observer != null) {
				info.removeObserver(observer);
				if (observer.paused) {
					((LoaderCallbacks) observer.listeners).onLoaderReset((androidx.loader.content.Loader) observer.requests);
				}
			}
			info.loader.unregisterListener(info);
			if (observer != null) {
				boolean delivered = observer.paused;
			}
			info.loader.reset();
		}
		// Clear all stored loader entries.
		int size = this.loaders.size;
		// Nulling each slot drops the references; garbage is set false because no pending removals
		// remain once size is 0.
		Object[] values = this.loaders.values;
		for (int i = 0; i < size; i++) {
			values[i] = null;
		}
		this.loaders.size = 0;
		this.loaders.garbage = false;
	}
}
