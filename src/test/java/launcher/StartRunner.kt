package launcher

import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric runner of the start: the application is the app's own Mobile1001Application (by
 * name, so the launcher and its test build while the start's classes are still left out of the
 * build; then the plain Application stands and [StartSession.appBuilt] is false).
 */
class StartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun buildGlobalConfig(): Config {
        val app = StartSession.appClass() ?: return super.buildGlobalConfig()
        return Config.Builder().setApplication(app).build()
    }
}
