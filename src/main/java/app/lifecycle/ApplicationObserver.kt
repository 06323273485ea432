package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Observer of the process lifecycle, added by Mobile1001Application and handed to HomeViewModel;
 * nothing in the app reads its callbacks.
 */
class ApplicationObserver : DefaultLifecycleObserver
