package launcher

import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.pluginapi.config.GlobalConfigProvider

/**
 * Robolectric runner of the start: the application is the app's own Mobile1001Application (by
 * name, so the launcher and its test build while the start's classes are still left out of the
 * build; then the plain Application stands and [StartSession.appBuilt] is false). The window is
 * a tall phone's, 320 x 900 dp: the details give their footer (the tabs) half of the height below
 * their sections.
 */
class StartRunner(testClass: Class<*>) : RobolectricTestRunner(
    testClass,
    defaultInjector().bind(GlobalConfigProvider::class.java, GlobalConfigProvider {
        Config.Builder().setQualifiers("w320dp-h900dp").apply { StartSession.appClass()?.let { setApplication(it) } }.build()
    }).build(),
)
