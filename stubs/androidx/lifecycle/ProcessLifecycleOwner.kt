package androidx.lifecycle

/**
 * Stand-in for androidx.lifecycle:lifecycle-process (an AAR): the process-wide lifecycle owner. Its
 * lifecycle is CREATED once the process runs; without the library's startup initializer it does not
 * follow the activities to STARTED/RESUMED.
 */
class ProcessLifecycleOwner private constructor() : LifecycleOwner {
    private val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.CREATED }

    override val lifecycle: Lifecycle get() = registry

    companion object {
        private val instance = ProcessLifecycleOwner()

        @JvmStatic
        fun get(): LifecycleOwner = instance
    }
}
