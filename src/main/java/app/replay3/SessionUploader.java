/*
 * Sends batches of recorded replay events to the server and reacts to the result. upload checks
 * capture, opt-out and sampling, then parses the session id and sequence number from the key and
 * gathers diagnostics. It posts a version 2 JSON body with client headers and counts attempts in
 * the daily upload history. handleResponse then schedules follow-up work on the TaskScheduler's
 * secondary dispatcher for a 200 response, or only logs otherwise. Each instance registers a JVM
 * shutdown hook when constructed.
 */
package app.replay3;

import android.util.Base64;

import com.amplitude.android.sessionreplay.Diagnostics;
import com.amplitude.android.sessionreplay.SessionReplay;

import app.replay.DispatchLambda;
import hooks.ShutdownHook;
import logging.EventsLogMessage;
import replay.SessionReplayServer;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.Pair;

public final class SessionUploader {
    public final AppPrefs server;
    public final UploadHistory throttle;
    public final SessionReplay replay;
    public final DelegatingLogger logger;
    public final long timeoutMillis = 10_000;
    public final int maxPayloadSize = 100_000;

    public List pendingEvents = kotlin.collections.EmptyList.INSTANCE;
    public final AtomicInteger retryCount = new AtomicInteger(0);
    public final AtomicInteger sequence = new AtomicInteger(1);
    public boolean isStopped = false;
    public kotlinx.coroutines.Job job;
    public boolean isFlushing = false;
    public final kotlinx.coroutines.channels.Channel eventChannel;
    public final kotlinx.coroutines.channels.Channel responseChannel;
    public final TaskScheduler scheduler;

    public SessionUploader(
        SessionReplay sessionReplay, 
        AppPrefs appPrefs, 
        TaskScheduler taskScheduler, 
        DelegatingLogger sessionLogger, 
        UploadHistory uploadThrottle
    ) {
        // A capacity of Integer.MAX_VALUE is kotlinx's unlimited buffer, so sends to these
        // channels never suspend for lack of room.
        eventChannel = kotlinx.coroutines.channels.ChannelKt.Channel(Integer.MAX_VALUE, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        responseChannel = kotlinx.coroutines.channels.ChannelKt.Channel(Integer.MAX_VALUE, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
        replay = sessionReplay;
        server = appPrefs;
        scheduler = taskScheduler;
        logger = sessionLogger;
        throttle = uploadThrottle;
        // runs when the JVM shuts down
        Runtime.getRuntime().addShutdownHook(
            new ShutdownHook(SessionUploader.this, 2)
            );
    }

    public final SimpleResponse upload(
        String sessionKey, 
        ArrayList events
    ) {
        // nothing is sent when replay is disabled, opted out or not sampled
        if (!replay.getCaptureEnabled()) {
            // The skip paths all answer 200, so handleResponse treats a disabled, opted-out or
            // unsampled session like a successful send.
            return new SimpleResponse(
                200, "Session replay is disabled", 4
            );
        }
        if (replay.getOptOut()) {
            return new SimpleResponse(
                200, "Session is opted out", 4
            );
        }
        // the key ends in "-<session id>-<sequence number>"
        List splitSessionKey = kotlin.text.StringsKt.split(
            sessionKey, 
            new String[] { "-" }, 
            false, 0
        );
        // Parts are taken from the end, so the prefix may itself contain dashes: "a-b-1699-7"
        // gives session 1699 and sequence 7. A key with fewer than two parts throws
        // IndexOutOfBoundsException, and non-numeric parts throw NumberFormatException, both
        // before sampling is checked.
        int size = splitSessionKey.size();
        long sessionId = Long.parseLong(
            (String) splitSessionKey.get(size - 2)
        );
        int seqNumber = Integer.parseInt(
            (String) splitSessionKey.get(size - 1)
        );
        var sampler = replay.getSampler();
        if (!sampler.shouldSample(sessionId)) {
            return new SimpleResponse(
                200, "Session not in sample", 4
            );
        }
        var diagnosticsStr = "";
        try {
            // If serialising diagnostics throws, the error is logged and the upload still proceeds
            // with diagnosticsStr left empty.
            String jsonAndClear = Diagnostics.INSTANCE.toJsonAndClear( 
                replay.getGson()
            );
            diagnosticsStr = jsonAndClear;
        } catch (Throwable th) {
            replay.getSessionReplayLogger().logException(
                th, 
                new ErrorLogMessage(th, 1)
            );
        }
        replay.getSessionReplayLogger().debugLazy(
            new EventsLogMessage(events, 1)
        );
        // Payload logging needs both the internal option and a non-null logger; the pretty-printed
        // JSON is only for that log.
        if (replay.getInternalOptions().getLogPayloads()) {
            com.amplitude.common.Logger replayLogger = replay.getLogger();
            if (replayLogger != null) {
                String logJson = replay.getPrettyGson().toJson(events); 
                Intrinsics.checkNotNullExpressionValue(logJson, "toJson(...)");
                replayLogger.debug(logJson);
            }
        }
        SessionReplayServer actionCollector = replay.getSessionReplayServer();
        String serverUrl = replay.getServerUrl(
            replay.getServerZone()
        );
        String apiKey = replay.getApiKey();
        Number sampleRate = replay.getSampleRate();
        // These four name/value pairs are handed to the request separately from the body, and
        // session_id and seq_number are the values parsed from the key.
        List eventData = kotlin.collections.CollectionsKt.listOf(
            new NamedValue[] {
                new NamedValue("device_id", replay.getDeviceId()),
                new NamedValue("session_id", String.valueOf(sessionId)),
                new NamedValue("seq_number", String.valueOf(seqNumber)),
                new NamedValue("mobile_translation", "false")
            }
        );
        // diagnostics travel Base64-encoded in a header
        Charset forName = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(forName, "forName(...)");
        byte[] bytes = diagnosticsStr.getBytes(forName);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // Flag 2 is Android's Base64.NO_WRAP, which keeps the output on one line, as an HTTP
        // header value requires.
        byte[] encoded = Base64.encode(bytes, 2);
        Intrinsics.checkNotNull(encoded);
        Charset forName2 = kotlin.text.Charsets.UTF_8;
        String encodeToString = new String(encoded, forName2);
        // mapOf keeps "version" before "events" in the serialised body.
        Map bodyMap = kotlin.collections.MapsKt.mapOf(
            new Pair("version", 2),
            new Pair("events", events)
        );
        String bodyObject = SessionReplayServer.gson.toJson(bodyMap);
        Map headers = kotlin.collections.MapsKt.mapOf(
            new Pair("Content-Type", "application/json"),
            new Pair("Accept", "*/*"),
            new Pair("Authorization", "Bearer "+apiKey),
            new Pair("X-Client-Version", String.valueOf(2)),
            new Pair("X-Client-Bundle-Id", replay.getContext().getPackageName()),
            new Pair("X-Client-Sample-Rate", sampleRate.toString()),
            new Pair("X-Client-Library", replay.getLibrary()),
            new Pair("X-Client-Platform", "Android"),
            new Pair("X-Client-Diagnostics", encodeToString)
        );
        String method = "POST";
        DelegatingLogger delegatingLogger = actionCollector.logger;
        SimpleResponse send = new androidx.appcompat.widget.y_2(
            method, serverUrl, bodyObject, headers, eventData, delegatingLogger
        ).a();
        UploadHistory uploadHistory = replay.getBandwidthThrottler();
        int attempts = send.attempts;
        // Attempts are tallied per day only when the history is enabled. With lastDate equal to
        // today and a count of 3, two more attempts give 5 and store "date|5"; on a new day the
        // count restarts at this call's attempts.
        if (uploadHistory.enabled && attempts != 0) {
            String date = UploadHistory.DATE_FORMAT.format(
                new Date() 
            );
            if (Intrinsics.areEqual(uploadHistory.lastDate, date)) {
                uploadHistory.uploadCount += attempts;
            } else {
                uploadHistory.lastDate = date;
                uploadHistory.uploadCount = attempts;
            }
            String e = date+"|"+uploadHistory.uploadCount;
            uploadHistory.prefs.put(
                "upload-history", e
            );
        }
        replay.getSessionReplayLogger().debugLazy(
            new DispatchLambda(2, events, send)
        );
        return send;
    }

    /**
     * Written in continuation-passing form: the caller's continuation goes to await, and
     * COROUTINE_SUSPENDED is passed back up so the caller resumes once the scheduled task
     * finishes. Every completed path returns Unit.
     */
    public final Object handleResponse(
        SimpleResponse send,
        String sequenceId,
        kotlin.coroutines.Continuation continuation
    ) {
        Object unit;
        if (send.code == 200) {
            SendSessionLambda task = new SendSessionLambda(
                SessionUploader.this,
                sequenceId,
                null,
                0
            );
            var scheduler = 
                SessionUploader.this.scheduler;
            // Called only so that a null scheduler throws here, before any task is submitted.
            scheduler.getClass();
            // Runs SendSessionLambda in the scheduler's scope on the same secondary dispatcher
            // that TaskScheduler.launch uses.
            Object await = kotlinx.coroutines.BuildersKt.async(
                scheduler.scope,
                scheduler.secondaryDispatcher,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new TaskWrapper(task, null, 2)
            ).await(
                continuation
            );
            unit = await;
            if (await != CoroutineSingletons.COROUTINE_SUSPENDED) {
                unit = Unit.INSTANCE;
            }
        } else {
            // Only logging happens on this path, and SendSessionLambda is not started for this
            // sequenceId.
            logger.error(
                "Error response: " + send.code + ". Keeping data block for next upload attempt."
            );
            unit = Unit.INSTANCE;
        }
        if (unit == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return unit;
        }
        return Unit.INSTANCE;
    }
}
