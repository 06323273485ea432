package mobile.app

import androidx.lifecycle.ProcessLifecycleOwner

import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceInfo

import app.di.BaseApplication
import app.lambda.DispatchFunction
import app.lifecycle.ApplicationObserver
import app.logging.LoggingTree
import app.tracking.EventBus

import io.sentry.android.core.performance.AppStartMetrics

import timber.log.Timber

class Mobile1001Application : BaseApplication(), e9.h_2, bk.e0_2 {

    /**
     * Read on each access, so coroutineScope is initialised by then despite being declared below.
     */
    override val coroutineContext: bh.h_2
        get() = coroutineScope.a

    val coroutineScope = rc.a.c()
    lateinit var applicationObserver: ApplicationObserver
    lateinit var deviceInfo: DeviceInfo
    lateinit var appInfo: AppInfo

    override fun onCreate() {
        // Sentry performance metric
        AppStartMetrics.onApplicationCreate(this)
        // Kept between the two Sentry calls so base startup counts in the measured app start.
        super.onCreate()

        // The logging tree is planted only when this check passes; otherwise Timber has no tree.
        if (n5.i_2.i0(this))
            Timber.a.c(LoggingTree())

        pd.a.a.resize(50)

        // Install the application observer
        ProcessLifecycleOwner.j.f.a(applicationObserver)

        EventBus.a_2.a(DispatchFunction(this, 24))

        // Sentry performance metric
        AppStartMetrics.onApplicationPostCreate(this)

    }
}
