/*
 * Records the app's screens for session replay. Each phone-window root view gets pre-draw and
 * global-layout listeners plus a touch interceptor; any view update asks the debouncer to run
 * captureSnapshot, which walks each window's view tree under a time budget on the calling thread.
 * The tree is then handed to a single-thread background executor, which turns it into either a
 * full snapshot (a meta event plus the whole tree) or an incremental mutation event diffed against
 * the previous tree. Events are sent as WRITE messages to the upload pipeline's channel, and FLUSH
 * messages ask it to upload. Shared state lives in replayState (attached views, their listeners,
 * the previous root, the recording flag and the last screen size), in snapshotSequence and in
 * existingImageIdentifiers. Construction bootstraps the network check, remote config and upload
 * coroutines; start and stop then attach or detach listeners under startMutex, and shutdown
 * cancels everything.
 */
package com.amplitude.android.sessionreplay

import com.amplitude.core.ServerZone
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import com.amplitude.android.sessionreplay.config.ConfigManager
import com.amplitude.android.sessionreplay.config.PrivacyConfig
import com.amplitude.android.sessionreplay.config.RemoteConfigServer
import com.amplitude.android.sessionreplay.config.SamplingConfig
import com.amplitude.android.sessionreplay.config.SessionReplayConfig
import com.amplitude.android.sessionreplay.internal.InternalOptions
import com.google.gson.Gson
import curtains.onDecorViewReady
import curtains.phoneWindow
import curtains.touchEventInterceptors
import curtains.windowAttachCount
import com.amplitude.common.jvm.ConsoleLogger
import diff.diffNodes
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.amplitude.common.Logger
import app.replay3.BaseEvent
import app.replay3.AppPrefs
import app.replay3.AttributeMutation
import replay.ConnectivityChecker
import app.replay3.MutationProcessor
import app.replay3.processQueue
import app.replay3.runUploads
import app.replay3.DelegatingLogger
import app.replay3.ElementNode
import app.replay3.BaseNode
import app.replay3.BitmapPoolHolder
import app.replay3.IdGenerator
import app.replay3.KeyStats
import app.replay3.NamedTarget
import replay.MemoryState
import app.replay3.MobileNodeRenderer
import app.replay3.MutationPayload
import app.replay3.NodeAddition
import app.replay3.NodeRemoval
import app.replay3.ViewTarget
import replay.ReflectionUtils
import app.replay3.ReplayState
import app.replay3.SamplingDecider
import replay.SessionReplayServer
import app.replay3.SessionUploader
import app.replay3.MetaEvent
import replay.SnapshotException
import replay.SnapshotPacker
import app.replay3.TaskScheduler
import app.replay3.TextNode
import app.replay3.TouchInterceptor
import replay.UnmeteredNetworkListener
import app.replay3.UploadHistory
import app.replay3.ViewCounter
import app.replay3.ViewMaskResolver
import app.replay3.ViewNode
import app.replay3.ViewNodeMapper
import app.replay3.WebViewState
import app.replay3.WindowListeners
import app.replay3.WriteQueueMessage
import app.replay3.WriteQueueMessageType
import curtains.Curtains
import curtains.OnRootViewsChangedListener
import curtains.TouchEventInterceptor
import views.isCapturable
import windowcallbacks.UnmeteredNetworkCallback

/**
 * Implements the lifecycle and component callback interfaces so it can register itself with the
 * Application, and is its own CoroutineScope for start, stop and reflection warm-up. The context
 * must be an Application, because the property at the application field casts it; any other
 * Context throws ClassCastException during construction.
 */
open class SessionReplay(
    val apiKey: String,
    val context: Context,
    deviceId: String,
    sessionId: Long,
    var optOut: Boolean = false,
    sampleRate: Number = 0.0,
    logger: Logger? = ConsoleLogger(),
    enableRemoteConfig: Boolean = true,
    var serverZone: ServerZone = ServerZone.US,
    private var serverUrl: String? = null,
    bandwidthLimitBytes: Int? = null,
    storageLimitMB: Int? = null,
    val internalOptions: InternalOptions = InternalOptions(),
    privacyConfig: PrivacyConfig = PrivacyConfig(),
    val library: String = "$Library/$Version",
    private val autoStart: Boolean = true,
) : Application.ActivityLifecycleCallbacks,
    ComponentCallbacks2,
    CoroutineScope {
    // First, as property initializers below already launch in this scope.
    private val supervisorJob = SupervisorJob()

    /**
     * Changed only inside start and stop while holding startMutex. shouldRecord returns false
     * while this is false, so with autoStart = false nothing is captured until start() runs.
     */
    var isStarted = false
    /**
     * Set only by checkMemory. Once true, onTrimMemory returns at once, and only a change of
     * sessionId rechecks memory and can clear it.
     */
    private var lowMemoryMode: Boolean = false
    /**
     * Assigned in attachNetworkListener during bootstrap, before start can use it.
     */
    private lateinit var unmeteredConnectivityChecker: ConnectivityChecker
    /**
     * Also assigned in bootstrap; stopNetworkListener checks isInitialized before touching it.
     */
    private lateinit var unmeteredNetworkListener: UnmeteredNetworkListener

    /**
     * Changing the device id rebuilds sessionReplayId, so getSessionReplayProperties reports the
     * new pairing at once.
     */
    var deviceId: String = deviceId
        set(value) {
            field = value
            sessionReplayId = getSessionReplayId()
        }

    /**
     * Setting the same id returns early, so repeated sets do not refetch config or flush. For a
     * new id the steps run in order: recheck memory, refetch remote config, clean up storage,
     * store the id, rebuild sessionReplayId, then ask the pipeline to upload.
     */
    var sessionId: Long = sessionId
        set(value) {
            if (value == field) return

            // Only a paused recorder rechecks memory here; if the recheck finds memory OK,
            // lowMemoryMode is cleared and recording can resume.
            if (lowMemoryMode) {
                // recheck memory usage, a new session may resume recording
                checkMemory()
                if (!lowMemoryMode) {
                    sessionReplayLogger.infoLazy { "Memory recovered, resuming session replay" }
                }
            }

            configManager.fetchRemoteConfig(context, library, ::onConfigChangedHandler)

            storageCleanup()

            field = value
            sessionReplayId = getSessionReplayId()

            // Runs on the shared scheduler after the new id is stored, so the FLUSH message
            // follows the id change.
            sessionReplayDispatchers.launch { _, _ ->
                uploadReplayEvents()
            }
        }

    var sampleRate: Number = sampleRate
    var logger: Logger? = logger

    /**
     * Shared by the upload pipeline, the config manager and the storage cleanup tasks. It is
     * declared before uploadPipeline and configManager because property initializers run in
     * declaration order.
     */
    private val sessionReplayDispatchers = TaskScheduler()

    // if bandwidth limit not specified, then default it to 10MB
    private var bandwidthLimitBytes: Int = bandwidthLimitBytes ?: 10_000_000

    // if storage limit not specified, default to 100MB, never less than 90 MiB
    var storageLimitBytes: Long =
        maxOf(94_371_840L, (storageLimitMB ?: 100) * 1_000_000L)
    /**
     * Replaced by the remote sampling config; shouldRecord and flush both check it.
     */
    var captureEnabled: Boolean = true
    /**
     * Keys of images that already have a style rule in the recording. fullSnapshot clears it so
     * every full snapshot declares all its images again; incrementalSnapshot adds a rule only for
     * keys not yet here.
     */
    private var existingImageIdentifiers = mutableListOf<String>()

    /**
     * Built from the deviceId and sessionId fields already set above, as "deviceId/sessionId",
     * e.g. device "abc" and session 42 give "abc/42".
     */
    private var sessionReplayId: String = getSessionReplayId()

    /**
     * Wraps the possibly null logger; every helper built below receives this one instance.
     */
    val sessionReplayLogger = DelegatingLogger(logger)
    /**
     * Receives capture lambdas through its events channel from submitSnapshot.
     */
    private val debouncer = MutationProcessor(this, sessionReplayLogger)
    /**
     * Holds the privacy config and a result cache; onConfigChangedHandler and onTrimMemory replace
     * or evict them on backgroundProcessor.
     */
    private val viewCache = ViewMaskResolver(privacyConfig, sessionReplayLogger)
    /**
     * Created on first use. Snapshot processing, privacy config swaps and cache evictions
     * submitted here run one at a time in submission order, so a swap takes effect between two
     * processed snapshots, not during one.
     */
    val backgroundProcessor: ScheduledExecutorService by lazy {
        Executors.newSingleThreadScheduledExecutor()
    }

    /**
     * Gets submitSnapshot as its callback, so it can request a new capture.
     */
    private val webViewManager = WebViewState(
        { submitSnapshot() }, sessionReplayLogger, context,
    )

    val gson: Gson = Gson()
    /**
     * Used only to print whole events when internalOptions.logPayloads and internalOptions.pack
     * are both set.
     */
    val prettyGson: Gson = Gson().newBuilder().setPrettyPrinting().create()
    val replayState: ReplayState = ReplayState()
    /**
     * Every stored event takes the next number. A full snapshot takes two numbers (meta, then
     * tree), an incremental snapshot one; e.g. from 5, a full snapshot gives 6 and 7.
     */
    val snapshotSequence = AtomicLong()
    private val snapshot = ViewNodeMapper(sessionReplayLogger, viewCache, webViewManager)
    private val packer = SnapshotPacker()
    /**
     * Chosen once while the instance is built; the pack option is not read again afterwards.
     */
    val packFn: (BaseEvent) -> String =
        if (internalOptions.pack) packer::pack else this::eventToJson

    /**
     * Replaced with a new decider whenever remote config sends a sample rate; shouldRecord asks it
     * about the current sessionId.
     */
    var sampler = SamplingDecider(this.sampleRate)

    val storage = AppPrefs(this, context, sessionReplayLogger)
    /**
     * Its isMetered flag is set from the initial connectivity check and then by the unmetered
     * network callback.
     */
    val bandwidthThrottler = UploadHistory(this.bandwidthLimitBytes, storage, sessionReplayLogger)

    /**
     * Its eventChannel takes WRITE messages carrying events and FLUSH messages with no event;
     * bootstrap launches the coroutines that consume it.
     */
    private val uploadPipeline = SessionUploader(
        this,
        storage,
        sessionReplayDispatchers,
        sessionReplayLogger,
        bandwidthThrottler,
    )

    val sessionReplayServer = SessionReplayServer(sessionReplayLogger)

    /**
     * Built from the serverZone value at construction; later changes to serverZone do not reach
     * it.
     */
    private val remoteConfigServer: RemoteConfigServer =
        RemoteConfigServer(this.serverZone, sessionReplayLogger)

    /**
     * Receives optOut and sampleRate as they are at construction, with capture enabled at first.
     * Each fetch reports changes through onConfigChangedHandler.
     */
    private val configManager =
        ConfigManager(
            apiKey,
            this.optOut,
            enableRemoteConfig,
            SessionReplayConfig(
                privacyConfig = privacyConfig,
                samplingConfig = SamplingConfig(captureEnabled = true, sampleRate = this.sampleRate.toDouble()),
            ),
            remoteConfigServer,
            storage,
            sessionReplayDispatchers,
            sessionReplayLogger,
        )

    /**
     * Held weakly so this object does not keep the Application alive; each use checks for null.
     */
    private val application = WeakReference(context as Application)
    /**
     * Curtains reports windows as they are added or removed, which is how new windows get
     * listeners.
     */
    private val onRootViewsChangedListener = OnRootViewsChangedListener { view, added ->
        if (added) {
            rootViewAdded(view)
        } else {
            rootViewRemoved(view)
        }
    }

    /**
     * Created on first use; getScreenDimensions reads it.
     */
    private val windowManager: WindowManager by lazy {
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * Serializes start and stop, so their check-then-set of isStarted cannot interleave.
     */
    val startMutex = Mutex()

    /**
     * Runs after every property initializer above. bootstrap uses configManager, uploadPipeline
     * and the network listener, so it must run only after they exist.
     */
    init {
        warmUpReflectionUtils()
        bootstrap()
    }

    /**
     * Every read shares one SupervisorJob on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = supervisorJob + Dispatchers.Main

    /**
     * Needs attachNetworkListener to have run first, since startNetworkListener reads the lateinit
     * listener. Root views that already exist are attached at once, and later ones come through
     * the Curtains listener. Any exception stops the remaining steps, is recorded and logged, and
     * is not rethrown.
     */
    fun attachAllListeners() {
        try {
            startNetworkListener()

            Curtains.onRootViewsChangedListeners.add(onRootViewsChangedListener)
            // Copies the current root views before iterating, so attaching does not loop over a
            // list that may change meanwhile.
            Curtains.rootViews.toList().forEach {
                rootViewAdded(it)
            }
            // Of the callbacks registered here, only onTrimMemory does any work.
            application.get()?.registerActivityLifecycleCallbacks(this)
            application.get()?.registerComponentCallbacks(this)
        } catch (throwable: Throwable) {
            Diagnostics.trackError(throwable, "startup")
            sessionReplayLogger.errorLazy { "Session Replay not started: ${throwable.message}" }
        }
    }

    /**
     * Finds the current metered state synchronously and builds the listener; registering the
     * callback waits for startNetworkListener. Without network permission, or on any exception,
     * the connection counts as metered. A system service that is not a ConnectivityManager counts
     * as unmetered.
     */
    private fun attachNetworkListener() {
        val connectivityChecker = ConnectivityChecker(context, sessionReplayLogger)
        unmeteredConnectivityChecker = connectivityChecker
        val checkerLogger = connectivityChecker.logger
        // an unmetered (e.g. Wi-Fi) connection lifts the bandwidth limit
        val isUnmetered =
            if (connectivityChecker.hasNetworkPermission) {
                try {
                    val service = connectivityChecker.context.getSystemService(Context.CONNECTIVITY_SERVICE)
                    if (service is ConnectivityManager) {
                        // On API 23 and up the NOT_METERED capability of the active network
                        // decides; on older releases only a Wi-Fi connection that is connected or
                        // connecting counts as unmetered.
                        if (connectivityChecker.isMarshmallowOrAbove) {
                            val activeNetwork = service.activeNetwork
                            if (activeNetwork == null) {
                                false
                            } else {
                                val networkCapabilities = service.getNetworkCapabilities(activeNetwork)
                                networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                                    ?: false
                            }
                        } else {
                            @Suppress("DEPRECATION")
                            val activeNetworkInfo = service.activeNetworkInfo
                            @Suppress("DEPRECATION")
                            activeNetworkInfo != null &&
                                activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI &&
                                activeNetworkInfo.isConnectedOrConnecting
                        }
                    } else {
                        checkerLogger.debug("Service is not an instance of ConnectivityManager. Offline mode is not supported")
                        true
                    }
                } catch (e: Throwable) {
                    checkerLogger.warn("Error checking network connectivity: " + e.message)
                    checkerLogger.warn(e.stackTraceToString())
                    false
                }
            } else {
                false
            }
        // E.g. on Wi-Fi isUnmetered is true, so the throttler's isMetered becomes false.
        bandwidthThrottler.isMetered = !isUnmetered
        unmeteredNetworkListener = UnmeteredNetworkListener(context, sessionReplayLogger)
        // Keeps the flag in step with later network changes once the callback is registered.
        unmeteredNetworkListener.callback = { unmetered ->
            bandwidthThrottler.isMetered = !unmetered
        }
    }

    /**
     * Both tree-observer listeners only request a capture, and the pre-draw one returns true so
     * drawing goes on. The listeners are built on every call but registered only the first time a
     * view is seen. They are kept in replayState.observers so detachView can find them.
     */
    fun attachToView(
        view: View,
        window: Window,
    ) {
        sessionReplayLogger.debugLazy { "Attaching to view $view" }
        val preDrawListener = ViewTreeObserver.OnPreDrawListener { onViewUpdatedHandler() }
        val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { onViewUpdatedHandler() }
        val onTouchEventListener = getOnTouchEventListener()
        val listeners = WindowListeners(preDrawListener, globalLayoutListener, onTouchEventListener, window)

        val attachedViews = replayState.attachedViews
        // Keeps attachedViews free of duplicates when the same decor view is reported twice.
        if (!attachedViews.contains(view)) {
            attachedViews.add(view)
        }
        val viewListeners = replayState.observers
        // register the observers only once per view
        if (!viewListeners.containsKey(view)) {
            viewListeners[view] = listeners
            view.viewTreeObserver.addOnPreDrawListener(preDrawListener)
            view.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            window.touchEventInterceptors.add(onTouchEventListener)
        }
    }

    /**
     * Sets up everything that does not depend on start: the network state, remote config, storage
     * cleanup and the upload coroutines. Recording begins only through start, called here when
     * autoStart is true.
     */
    private fun bootstrap() {
        sessionReplayId = getSessionReplayId()
        attachNetworkListener()
        configManager.fetchRemoteConfig(context, library, ::onConfigChangedHandler)
        sessionReplayDispatchers.launch { _, _ ->
            storage.cleanup()
        }

        // start the upload pipeline
        val pipeline = uploadPipeline
        // isStopped is cleared before processQueue() and runUploads() are dispatched.
        pipeline.isStopped = false
        // processQueue runs on the secondary dispatcher and runUploads on the primary one. Only
        // the runUploads job is kept, and shutdown cancels it.
        val pipelineDispatchers = pipeline.scheduler
        pipelineDispatchers.scope.launch(pipelineDispatchers.secondaryDispatcher) {
            pipeline.processQueue()
        }
        pipeline.job = pipelineDispatchers.scope.launch(pipelineDispatchers.primaryDispatcher) {
            pipeline.runUploads()
        }

        if (autoStart) {
            start()
        }
    }

    /**
     * Does nothing unless shouldRecord passes. Each capturable root view is mapped separately.
     * mapNode takes work from the queue and may add more, and the first node it returns becomes
     * that window's node.
     */
    fun captureSnapshot() {
        if (!shouldRecord()) return

        val start = System.currentTimeMillis()
        val screenSize = getScreenDimensions()
        val rootViews = replayState.attachedViews.filter { it.isCapturable() }

        val results: List<Result<ViewNode>> =
            rootViews.map { view ->
                val queue = ArrayDeque<ViewTarget>()
                val createStart = System.currentTimeMillis()
                var root: ViewNode? = null
                try {
                    queue.addLast(ViewTarget(view, null))
                    // walk the view hierarchy within a 10ms budget
                    while (queue.isNotEmpty() && System.currentTimeMillis() - createStart < 10L) {
                        val node = snapshot.mapNode(queue)
                        if (root == null) {
                            root = node
                        }
                    }
                    val capturedRoot = root
                    // A queue that still has targets means the budget ran out; an empty queue with
                    // no root means nothing was mapped.
                    if (queue.isNotEmpty() || capturedRoot == null) {
                        Result.failure(
                            if (queue.isNotEmpty()) {
                                SnapshotException("Time limit reached")
                            } else {
                                SnapshotException("Root node is null")
                            },
                        )
                    } else {
                        Result.success(capturedRoot)
                    }
                } catch (e: Throwable) {
                    Diagnostics.trackError(e, "Snapshot.create")
                    Result.failure(e)
                }
            }

        // One failed window discards the whole capture and asks for a new one through
        // submitSnapshot, so a partial tree is never recorded.
        val failure = results.firstOrNull { it.isFailure }
        if (failure != null) {
            val elapsed = System.currentTimeMillis() - start
            sessionReplayLogger.debugLazy {
                "Snapshot failed after ${elapsed}ms: ${failure.exceptionOrNull()?.message}"
            }
            submitSnapshot()
            return
        }

        val children = results.mapNotNull { it.getOrNull() }.toMutableList()
        // A synthetic root the size of the whole screen holds each captured window as a child, so
        // all windows are diffed and rendered as one tree.
        val rootNode =
            // The Kotlin defaults of the other fields, as the constructor's mask names them: tag
            // "div", no placeholder, alpha 0, no z-index, elevation, transform, tooltip or zoom.
            ViewNode(
                2,
                SR_ROOT,
                SR_ROOT,
                false, "div", 0, 0, 0f,
                screenSize.x,
                screenSize.y,
                0, 0, null, null,
                ArrayList(children),
                false, null, 0x4000000,
            )

        val elapsed = System.currentTimeMillis() - start
        // Profiling counts only when ViewCounter.config is set and logs at level 1. It adds the
        // elapsed ms to ratio and bumps count.
        val profilerLogger = ViewCounter.config
        if (profilerLogger != null && profilerLogger.isLoggable(1)) {
            ViewCounter.ratio += elapsed.toFloat()
            ViewCounter.count++
        }
        Diagnostics.trackCaptureMs(elapsed)
        sessionReplayLogger.debugLazy { "Captured snapshot in ${elapsed}ms" }

        // The heavy work moves off the capturing thread. start is passed along so processSnapshot
        // can measure staleness from the start of capture.
        backgroundProcessor.submit(
            Runnable {
                try {
                    processSnapshot(rootNode, start, screenSize)
                } catch (e: Throwable) {
                    Diagnostics.trackError(e, "submitSnapshot")
                    sessionReplayLogger.logException(e) { "Failed to process snapshot: ${e.message}" }
                }
            },
        )
    }

    /**
     * When the ActivityManager is unavailable the state is UNKNOWN and lowMemoryMode keeps its
     * previous value; otherwise it follows the system's lowMemory flag exactly.
     */
    private fun checkMemory() {
        val activityManager =
            application.get()?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val state =
            if (activityManager == null) {
                MemoryState.UNKNOWN
            } else {
                val info = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(info)
                if (info.lowMemory) MemoryState.LOW else MemoryState.OK
            }

        lowMemoryMode =
            when (state) {
                MemoryState.UNKNOWN -> lowMemoryMode
                MemoryState.LOW -> true
                MemoryState.OK -> false
            }
    }

    /**
     * Mirrors attachAllListeners in reverse. Each exception is recorded but not rethrown, so stop
     * still clears isStarted.
     */
    fun detachAllListeners() {
        try {
            stopNetworkListener()
            Curtains.onRootViewsChangedListeners.remove(onRootViewsChangedListener)
            for (view in replayState.attachedViews) {
                replayState.detachView(view)
            }
            application.get()?.unregisterComponentCallbacks(this)
            application.get()?.unregisterActivityLifecycleCallbacks(this)
        } catch (e: Throwable) {
            Diagnostics.trackError(e, "detach all listeners")
        }
    }

    private fun detachFromView(view: View) {
        sessionReplayLogger.debugLazy { "Detaching from view $view" }
        replayState.detachView(view)
    }

    fun eventToJson(event: BaseEvent): String {
        return gson.toJson(event)
    }

    /**
     * Emits a meta event with the screen size and an href built from the package name, then the
     * whole tree. With transform on, the tree sits in html/body and the image style rules sit in a
     * style node with id 1, the parent that incrementalSnapshot later uses for new image rules.
     */
    private fun fullSnapshot(
        rootNode: ViewNode,
        screenSize: Point,
        timestamp: Long,
    ) {
        sessionReplayLogger.debugLazy { "Taking full snapshot" }
        val href = "android://" + context.packageName
        val metaEvent =
            MetaEvent(screenSize.x, screenSize.y, timestamp, href, snapshotSequence.incrementAndGet())
        sessionReplayLogger.debugLazy { "Meta event: ${eventToJson(metaEvent)}" }
        existingImageIdentifiers.clear()
        val images = ArrayList<NamedTarget>()
        val transformed = MobileNodeRenderer.buildNodeTree(rootNode, images)
        // Each image key gives one rule even if several nodes share it, because the key is
        // recorded on first sight; the rules are joined by newlines.
        val styles =
            images.mapNotNull { image ->
                if (!existingImageIdentifiers.contains(image.key)) {
                    existingImageIdentifiers.add(image.key)
                    MobileNodeRenderer.backgroundImageRule(image.owner, image.key)
                } else {
                    null
                }
            }.joinToString("\n")

        val snapshotNode: BaseNode =
            if (internalOptions.transform) {
                // wrap the transformed tree in an html document carrying the image styles
                val styleNode = ElementNode(1, "style", emptyMap<String, Any>(), listOf(TextNode(IdGenerator.nextId(), styles, true)), 0)
                val headNode = ElementNode(IdGenerator.nextId(), "head", emptyMap<String, Any>(), listOf(styleNode), 0)
                ElementNode(
                    IdGenerator.nextId(),
                    "html",
                    emptyMap<String, Any>(),
                    listOf(headNode, ElementNode(0, "body", emptyMap<String, Any>(), listOf(transformed), 0)),
                    0,
                )
            } else {
                rootNode
            }

        val fullSnapshotEvent =
            MetaEvent(snapshotNode, timestamp, snapshotSequence.incrementAndGet(), IdGenerator.nextId())
        if (internalOptions.logPayloads && internalOptions.pack) {
            logger?.debug(prettyGson.toJson(fullSnapshotEvent))
        }
        // Locks replayState so storing the events, setting recording and saving the screen size
        // are seen together. processSnapshot compares lastTouch with the next screen size.
        synchronized(replayState) {
            storeEventsForSession(listOf(metaEvent, fullSnapshotEvent), sessionId)
            replayState.recording = true
            replayState.lastTouch = screenSize
        }
    }

    private fun getOnTouchEventListener(): TouchEventInterceptor = TouchInterceptor(this)

    /**
     * On API 30 and up the bounds of the current window metrics are used; earlier releases use the
     * display's real size, which includes system decorations.
     */
    private fun getScreenDimensions(): Point =
        Point().apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val bounds = windowManager.currentWindowMetrics.bounds
                x = bounds.width()
                y = bounds.height()
            } else {
                @Suppress("DEPRECATION")
                windowManager.defaultDisplay.getRealSize(this)
            }
        }

    /**
     * An explicit serverUrl, from the constructor or setServerUrl, wins over the zone; otherwise
     * EU gets its own endpoint and every other zone the default one.
     */
    fun getServerUrl(serverZone: ServerZone): String {
        return this.serverUrl ?: if (serverZone == ServerZone.EU) {
            "https://api-sr.eu.amplitude.com/sessions/v2/track"
        } else {
            "https://api-sr.amplitude.com/sessions/v2/track"
        }
    }

    private fun getSessionReplayId(): String {
        return "$deviceId/$sessionId"
    }

    /**
     * Returns without an event when there is no previous tree or diffNodes finds nothing.
     * diffNodes returns added, removed and changed lists; for changed pairs the second, newer node
     * supplies the attributes. Only one sequence number is used.
     */
    private fun incrementalSnapshot(
        rootNode: ViewNode,
        timestamp: Long,
    ) {
        val previousRoot = replayState.rootNode ?: return
        val images = ArrayList<NamedTarget>()
        sessionReplayLogger.debugLazy { "Taking incremental snapshot" }
        val (added, removed, changed) = diffNodes(listOf(previousRoot), listOf(rootNode))
        if (added.isEmpty() && removed.isEmpty() && changed.isEmpty()) {
            sessionReplayLogger.debugLazy { "No changes since last snapshot" }
            return
        }

        val additions =
            added.map { node ->
                val serialized: BaseNode =
                    if (internalOptions.transform) {
                        MobileNodeRenderer.buildNodeTree(node, images)
                    } else {
                        node
                    }
                // A node with no parent id is added under parent 0.
                NodeAddition(serialized, node.parentId ?: 0, node.nextId)
            }
        val removals =
            removed.map { node ->
                NodeRemoval(node.id(), node.parentId)
            }
        val attributes =
            changed.map { pair ->
                val node = pair.second
                AttributeMutation(node.id(), MobileNodeRenderer.nodeAttributes(node, images) as Map<String, Any>)
            }

        // Images met while building additions and attributes become style-rule text nodes under
        // parent 1 (the style node from fullSnapshot), once per new key. They come first in the
        // adds list, before the node additions.
        val imageAdditions =
            images.mapNotNull { image ->
                if (!existingImageIdentifiers.contains(image.key)) {
                    existingImageIdentifiers.add(image.key)
                    NodeAddition(
                        TextNode(IdGenerator.nextId(), MobileNodeRenderer.backgroundImageRule(image.owner, image.key), true),
                        1,
                        null,
                    )
                } else {
                    null
                }
            }

        val payload = MutationPayload(ArrayList(imageAdditions + additions), ArrayList(removals), ArrayList(attributes))
        val event = MetaEvent(payload, timestamp, snapshotSequence.incrementAndGet())
        if (internalOptions.logPayloads && internalOptions.pack) {
            logger?.debug(prettyGson.toJson(event))
        }
        storeEventsForSession(listOf(event), sessionId)
    }

    /**
     * Zero and negative ids count as invalid, and shouldRecord refuses them.
     */
    private fun isSessionIdValid(): Boolean = sessionId > 0L

    /**
     * Null fields in the new config leave the current values alone. A change of mask level is
     * applied on backgroundProcessor, so it falls between two processed snapshots, and the cache
     * is evicted so old masking results are not reused.
     */
    fun onConfigChangedHandler(
        currentConfig: SessionReplayConfig,
        newConfig: SessionReplayConfig,
    ) {
        val newPrivacyConfig = newConfig.privacyConfig
        if (newPrivacyConfig != null) {
            if (currentConfig.privacyConfig?.maskLevel != newPrivacyConfig.maskLevel) {
                backgroundProcessor.submit(
                    Runnable {
                        viewCache.privacyConfig = newPrivacyConfig
                        viewCache.resultCache.evictAll()
                    },
                )
            }
        }

        val samplingConfig = newConfig.samplingConfig
        if (samplingConfig != null) {
            val newSampleRate = samplingConfig.sampleRate
            if (newSampleRate != null) {
                // Both the stored rate and the decider are replaced, so the next shouldRecord call
                // samples at the new rate.
                sampleRate = newSampleRate
                sampler = SamplingDecider(newSampleRate)
            }
            val newCaptureEnabled = samplingConfig.captureEnabled
            if (newCaptureEnabled != null) {
                captureEnabled = newCaptureEnabled
            }
        }
    }

    private fun onViewUpdatedHandler(): Boolean {
        submitSnapshot()
        return true
    }

    /**
     * Walks the tree recursively, depth first. Each node's transitionName gets the hash resolved
     * from its bitmap rendering, or null when it has none.
     */
    private fun postProcessSnapshot(node: ViewNode) {
        val maskTarget = node.transientProps.bitmapRendering
        node.transitionName = maskTarget?.resolveBitmapHash(snapshot.nodeDefaults.value as BitmapPoolHolder, sessionReplayLogger)
        for (child in node.childNodes) {
            postProcessSnapshot(child)
        }
    }

    /**
     * Runs on backgroundProcessor. A snapshot that waited more than 500ms is dropped without
     * replacing replayState.rootNode, e.g. capture at t and processing at t+600 drops it, and the
     * next snapshot is diffed against the older tree.
     */
    private fun processSnapshot(
        rootNode: ViewNode,
        start: Long,
        screenSize: Point,
    ) {
        val delay = System.currentTimeMillis() - start
        sessionReplayLogger.debugLazy { "Processing snapshot ${delay}ms after capture" }
        // drop snapshots that waited too long in the queue
        if (delay > 500L) {
            sessionReplayLogger.debugLazy { "Skipping stale snapshot, ${delay}ms old" }
            return
        }

        postProcessSnapshot(rootNode)

        val profilerLogger = ViewCounter.config
        if (profilerLogger != null && profilerLogger.isLoggable(1)) {
            ViewCounter.countViews(rootNode)
            // report the slowest view types every 50 snapshots
            if (++ViewCounter.total % 50 == 0) {
                val slowest = ViewCounter.viewCounts.values.map { it as KeyStats }.sortedByDescending { it.firstSeen }
                ViewCounter.config?.debugLazy { "Slowest view types:" }
                val count = minOf(5, slowest.size)
                for (i in 0 until count) {
                    val stats = slowest[i]
                    val average = stats.firstSeen / stats.count
                    ViewCounter.config?.debugLazy { "$stats: ${average}ms average" }
                }
            }
        }

        // A full snapshot is taken when there is no previous tree, when recording is off, or when
        // the screen size differs from the last full snapshot, e.g. after rotation from 1080x2400
        // to 2400x1080.
        if (replayState.rootNode != null && replayState.recording && replayState.lastTouch == screenSize) {
            incrementalSnapshot(rootNode, start)
        } else {
            fullSnapshot(rootNode, screenSize, start)
        }

        // Stored after either path, even when the incremental diff found nothing, so the next diff
        // starts from this tree.
        replayState.rootNode = rootNode
    }

    /**
     * Windows that are not phone windows are ignored. An attach count of 0 means the window may
     * not have its decor view yet, so attaching waits for onDecorViewReady when none exists.
     */
    private fun rootViewAdded(view: View) {
        val window = view.phoneWindow
        if (window != null) {
            if (view.windowAttachCount == 0) {
                val attachBlock = { decorView: View ->
                    attachToView(decorView, window)
                }
                val decorView = window.peekDecorView()
                if (decorView != null) {
                    attachBlock(decorView)
                } else {
                    // wait until the decor view has been set
                    window.onDecorViewReady(attachBlock)
                }
            } else {
                window.peekDecorView()?.also {
                    attachToView(it, window)
                }
            }
        }
    }

    /**
     * Only the decor view is detached, matching what rootViewAdded attached.
     */
    private fun rootViewRemoved(view: View) {
        val window = view.phoneWindow
        if (window != null) {
            window.peekDecorView()?.also {
                detachFromView(it)
            }
        }
    }

    /**
     * Asks for callbacks about networks with the NOT_METERED capability. The callback is kept on
     * the listener so stopNetworkListener can unregister the same object. Errors are logged as
     * warnings, not rethrown.
     */
    private fun startNetworkListener() {
        val listener = unmeteredNetworkListener
        try {
            val connectivityManager =
                listener.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED).build()
            val callback = UnmeteredNetworkCallback(listener)
            listener.networkCallback = callback
            connectivityManager.registerNetworkCallback(request, callback)
        } catch (e: Throwable) {
            listener.logger.warn("Error starting network listener: " + e.message)
        }
    }

    /**
     * Does nothing if bootstrap never built the listener. Unregistering a callback that was never
     * registered throws IllegalArgumentException or IllegalStateException, and both are ignored.
     */
    private fun stopNetworkListener() {
        if (::unmeteredNetworkListener.isInitialized) {
            val listener = unmeteredNetworkListener
            try {
                val connectivityManager =
                    listener.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val callback = listener.networkCallback
                if (callback != null) {
                    connectivityManager.unregisterNetworkCallback(callback)
                }
            } catch (e: IllegalArgumentException) {
                // callback was not registered
            } catch (e: IllegalStateException) {
                // callback was not registered
            } catch (e: Throwable) {
                listener.logger.warn("Error stopping network listener: " + e.message)
            }
        }
    }

    private fun storageCleanup() {
        sessionReplayDispatchers.launch { _, _ ->
            storage.cleanup()
        }
    }

    /**
     * trySend never suspends; if the channel cannot take a message, that event is dropped without
     * an error.
     */
    fun storeEventsForSession(
        events: List<BaseEvent>,
        sessionId: Long,
    ) {
        for (event in events) {
            uploadPipeline.eventChannel.trySend(WriteQueueMessage(WriteQueueMessageType.WRITE, event))
        }
    }

    /**
     * Never blocks the caller; the debouncer decides when, or whether, the capture lambda runs.
     */
    private fun submitSnapshot() {
        debouncer.events.trySend { captureSnapshot() }
    }

    /**
     * A FLUSH message carries no event; it only asks the pipeline to upload what is stored.
     */
    private fun uploadReplayEvents() {
        try {
            uploadPipeline.eventChannel.trySend(WriteQueueMessage(WriteQueueMessageType.FLUSH, null))
        } catch (e: Throwable) {
            Diagnostics.trackError(e, "uploadReplayEvents")
            sessionReplayLogger.logException(e) { "Failed to upload replay events: ${e.message}" }
        }
    }

    /**
     * Launched on the Default dispatcher so the warm-up does not hold up construction on the main
     * thread.
     */
    private fun warmUpReflectionUtils() {
        launch(Dispatchers.Default) {
            ReflectionUtils.warmUp()
        }
    }

    /**
     * Checks only optOut and captureEnabled, not isStarted or sampling, so pending events can be
     * uploaded after stop. The FLUSH is queued behind earlier executor work.
     */
    fun flush() {
        if (!optOut && captureEnabled) {
            backgroundProcessor.submit(
                Runnable {
                    uploadReplayEvents()
                },
            )
        }
    }

    /**
     * The map is empty unless shouldRecord passes, so events are tagged with the replay id only
     * for sessions that record.
     */
    fun getSessionReplayProperties(): Map<String, Any> =
        buildMap {
            if (shouldRecord()) {
                put("[Amplitude] Session Replay ID", sessionReplayId)
            }
        }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onLowMemory() { }

    /**
     * Ignores levels below TRIM_MEMORY_RUNNING_CRITICAL and acts only when checkMemory confirms
     * low memory. Recording then stops through shouldRecord until a new sessionId finds memory
     * recovered.
     */
    override fun onTrimMemory(level: Int) {
        if (lowMemoryMode) return

        @Suppress("DEPRECATION")
        if (level < ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) return

        // Double-check with activity-manager
        checkMemory()
        if (!lowMemoryMode) return

        sessionReplayLogger.infoLazy { "Low memory, pausing session replay" }

        backgroundProcessor.submit(
            Runnable {
                viewCache.resultCache.evictAll()
            },
        )
    }

    fun setServerUrl(serverUrl: String) {
        this.serverUrl = serverUrl
    }

    /**
     * Checks run in a fixed order, and the first failing one decides: started, memory, capture
     * enabled, opt-out, session id, then sampling. An opted-out session with an invalid id returns
     * false without the opt-out log line.
     */
    fun shouldRecord(): Boolean {
        if (!isStarted) {
            sessionReplayLogger.debugLazy { "Session replay is not started" }
            return false
        }
        if (lowMemoryMode) {
            sessionReplayLogger.debugLazy { "Session replay is paused due to low memory" }
            return false
        }
        if (!captureEnabled) {
            sessionReplayLogger.debugLazy { "Capture is disabled" }
            return false
        }
        if (optOut) {
            if (isSessionIdValid()) {
                sessionReplayLogger.debugLazy { "Session $sessionId is opted out" }
            }
            return false
        }
        if (!isSessionIdValid()) {
            sessionReplayLogger.errorLazy { "Invalid session id" }
            return false
        }

        val result = sampler.shouldSample(sessionId)
        if (!result) {
            sessionReplayLogger.debugLazy { "Session $sessionId is not sampled" }
        }
        return result
    }

    /**
     * Detaches first, so no new captures start, then stops the upload job and channel, cancels
     * this scope and shuts the executor down. Once the scope is cancelled, later start or stop
     * calls launch coroutines that do not run.
     */
    fun shutdown() {
        sessionReplayLogger.delegate?.debug("shutdown")
        detachAllListeners()
        uploadPipeline.job.cancel(null)
        uploadPipeline.eventChannel.cancel(null)
        uploadPipeline.isStopped = true
        cancel()
        backgroundProcessor.shutdown()
    }

    /**
     * Main.immediate runs the body at once when called on the main thread. The mutex and flag make
     * repeated calls attach listeners only once.
     */
    fun start() {
        launch(Dispatchers.Main.immediate) {
            startMutex.withLock {
                if (!isStarted) {
                    attachAllListeners()
                    isStarted = true
                }
            }
        }
    }

    /**
     * Same pattern as start; listeners are detached only if recording was started.
     */
    fun stop() {
        launch(Dispatchers.Main.immediate) {
            startMutex.withLock {
                if (isStarted) {
                    detachAllListeners()
                    isStarted = false
                }
            }
        }
    }

    /**
     * shouldRecord is checked when called, but sessionId is read when the task runs. These events
     * are queued on the same executor as snapshot processing, so they keep their order relative to
     * snapshots processed there.
     */
    fun storeEventsForSessionInBackgroundQueue(events: List<BaseEvent>) {
        if (shouldRecord()) {
            backgroundProcessor.submit(
                Runnable {
                    storeEventsForSession(events, sessionId)
                },
            )
        }
    }

    companion object {
        const val DEBOUNCER_DELAY_MS: Long = 100L
        const val Library = "session-replay-android"
        const val SR_ROOT = "sr_root"
        const val Version = "0.20.3"

        // Masking tags
        fun block(view: View) {
            // Replaces the view's plain tag, so any tag the app set with setTag(Object) is lost,
            // and of block, mask and unmask only the last call made remains.
            view.setTag("amp-block")
        }

        fun mask(view: View) {
            view.setTag("amp-mask")
        }

        fun unmask(view: View) {
            view.setTag("amp-unmask")
        }
    }
}
