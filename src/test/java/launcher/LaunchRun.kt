package launcher

import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The launcher's run inside Robolectric: one start, the user's steps, its screens printed. */
@RunWith(StartRunner::class)
class LaunchRun {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            println("[launcher] stand-in backend on ${StartSession.startServer()}")
        }
    }

    @Test
    fun start() {
        assumeTrue("the start's classes (Mobile1001Application/Activity) are not in this build yet; see left-out.txt", StartSession.appBuilt())
        val deepLink = System.getProperty("launch.url")?.takeIf { it.isNotEmpty() }
        val steps = System.getProperty("launch.steps").orEmpty().split("\n").filter { it.isNotEmpty() }
        // A plain first start with no steps opens with the onboarding over the starting page: it is
        // closed as a user would, so the last screen is the home page.
        StartSession.run(deepLink, clicks = steps.ifEmpty { if (deepLink == null) listOf("onboarding_finish") else emptyList() }).forEach {
            println("[launcher] ${it.file.path}: ${it.texts}")
        }
        StartSession.opened.forEach { println("[launcher] web page opened outside the app: $it") }
    }
}
