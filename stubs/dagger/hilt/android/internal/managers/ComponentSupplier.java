package dagger.hilt.android.internal.managers;

/** Stand-in for Hilt Android's supplier of the application's singleton component. */
public interface ComponentSupplier {
    Object get();
}
