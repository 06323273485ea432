/*
 * Sets up the mobile application: Sentry app-start metrics bracket onCreate, a logging tree is
 * planted only in debuggable installs, and Lottie's composition cache is resized to 50. It then
 * registers the application observer on the process lifecycle and configures the event bus with a
 * dispatch function. The application acts as its own CoroutineScope, backed by a MainScope.
 */
package mobile.app

import androidx.lifecycle.ProcessLifecycleOwner

import com.airbnb.lottie.model.LottieCompositionCache

import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceInfo

import app.device.InstallChecks
import app.di.BaseApplication
import app.lambda.DispatchFunction
import app.lifecycle.ApplicationObserver
import app.logging.LoggingTree
import app.tracking.EventBus

import io.sentry.android.core.performance.AppStartMetrics

import dagger.hilt.internal.GeneratedComponentManagerHolder

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

import timber.log.Timber

class Mobile1001Application : BaseApplication(), GeneratedComponentManagerHolder, CoroutineScope {

    /**
     * The getter reads coroutineScope on each access, so declaring that property below this one
     * causes no initialization-order problem.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    val coroutineScope = MainScope()
    /**
     * Must be assigned before onCreate, which registers it with the process lifecycle.
     */
    lateinit var applicationObserver: ApplicationObserver
    lateinit var deviceInfo: DeviceInfo
    lateinit var appInfo: AppInfo

    override fun onCreate() {
        // Sentry performance metric
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()

        if (InstallChecks.isDebuggable(this))
            Timber.plant(LoggingTree())

        LottieCompositionCache.getInstance().resize(50)

        // Install the application observer
        ProcessLifecycleOwner.get().lifecycle.addObserver(applicationObserver)

        EventBus.configure(DispatchFunction(this, 24))

        // Sentry performance metric
        AppStartMetrics.onApplicationPostCreate(this)

    }
}
