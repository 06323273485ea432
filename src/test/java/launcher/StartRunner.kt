package launcher

import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.pluginapi.config.GlobalConfigProvider

/**
 * Robolectric runner of the start: the application is the app's own Mobile1001Application (by
 * name, so the launcher and its test build while the start's classes are still left out of the
 * build; then the plain Application stands and [StartSession.appBuilt] is false).
 */
class StartRunner(testClass: Class<*>) : RobolectricTestRunner(
    testClass,
    defaultInjector().bind(GlobalConfigProvider::class.java, GlobalConfigProvider {
        StartSession.appClass()?.let { Config.Builder().setApplication(it).build() } ?: Config.Builder().build()
    }).build(),
)
