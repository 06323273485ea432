package launcher

import java.io.File
import java.net.URLClassLoader
import kotlin.system.exitProcess
import org.junit.runner.JUnitCore

/**
 * Starts the app the way a device would, under Robolectric: the stand-in backend, then the real
 * Mobile1001Application and Mobile1001Activity; the screens go to target/screens/NN-name.png.
 * Arguments: an optional deep-link URL handed to the activity as its intent, then the user's steps
 * in turn (`tap:NAME`, `type:FIELD=TEXT`; see [StartSession.run]). Run from the project folder
 * (see README, Start).
 */
fun main(args: Array<String>) {
    // Robolectric needs androidx.test's monitor (an AAR the build unzips to target/aar/monitor), which
    // `exec:java` does not put on the class path: then the launcher runs itself in a JVM that has it.
    if (!onClassPath("androidx.test.platform.app.InstrumentationRegistry")) {
        exitProcess(relaunch(args))
    }
    val deepLink = args.firstOrNull()?.takeIf { "://" in it }
    System.setProperty("launch.url", deepLink.orEmpty())
    System.setProperty("launch.steps", args.drop(if (deepLink == null) 0 else 1).joinToString("\n"))
    System.setProperty("robolectric.usePreinstrumentedJars", "false")
    System.setProperty("java.awt.headless", "true")
    val result = JUnitCore().run(LaunchRun::class.java)
    result.failures.forEach { println("[launcher] failed: ${it.message}\n${it.trace}") }
    if (result.assumptionFailureCount > 0) {
        println("[launcher] the start's classes (Mobile1001Application/Activity) are not in this build yet; see left-out.txt")
    }
    exitProcess(if (result.wasSuccessful() && result.assumptionFailureCount == 0) 0 else 1)
}

private fun onClassPath(name: String): Boolean =
    runCatching { Class.forName(name, false, Thread.currentThread().contextClassLoader) }.isSuccess

private fun relaunch(args: Array<String>): Int {
    val loader = Thread.currentThread().contextClassLoader as URLClassLoader
    val classPath = loader.urLs.map { File(it.toURI()).path } + File("target/aar/monitor/classes.jar").path
    val java = File(System.getProperty("java.home"), "bin/java").path
    val command = listOf(java, "-cp", classPath.joinToString(File.pathSeparator), "launcher.LauncherKt") + args
    return ProcessBuilder(command).inheritIO().start().waitFor()
}
