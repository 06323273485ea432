package launcher

import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The launcher's run inside Robolectric: one start, its screens printed. */
@RunWith(StartRunner::class)
class LaunchRun {
    @Test
    fun start() {
        assumeTrue("the start's classes (Mobile1001Application/Activity) are not in this build yet; see left-out.txt", StartSession.appBuilt())
        StartSession.run(System.getProperty("launch.url")?.takeIf { it.isNotEmpty() }).forEach {
            println("[launcher] ${it.file.path}: ${it.texts}")
        }
    }
}
