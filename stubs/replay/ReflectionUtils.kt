// Stand-in for the Amplitude session-replay SDK's ReflectionUtils (the SDK is not served): its
// warm-up loads the reflective lookups of Compose internals once, off the main thread.
package replay

import app.replay3.Globals

object ReflectionUtils {
    fun warmUp() {
        Globals.rendererMapper.value
        Globals.animatorMapper.value
    }
}
