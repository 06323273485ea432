/*
 * Packs a deferred call into a Runnable: the constructor stores an integer selector plus two
 * untyped objects, and run() switches on the selector, casts target and argument to the types that
 * branch expects and hands them on. Most branches pass the pair straight to one static helper,
 * while a few do the work inline: running a command and then calling a() on an executor, logging
 * and throwing a strict-mode violation, scheduling a delayed task, or notifying table observers.
 * Any selector without its own case, including 4, reaches the call placed after the switch.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.LongSparseArray;

import androidx.appcompat.app.u0_2;
import androidx.profileinstaller.ProfileInstallerInitializer;

import kotlin.jvm.internal.Intrinsics;

import com.amplitude.android.sessionreplay.SessionReplay;
import com.amplitude.android.sessionreplay.config.SessionReplayConfig;
import com.brightcove.player.playback.ExoMediaPlayback;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.util.ConditionVariable;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.perf.config.DeviceCacheManager;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.v1.TraceMetric;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.android.core.SentryLogcatAdapter;
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector;
import io.sentry.cache.PersistingScopeObserver;
import io.sentry.protocol.Request;
import io.sentry.protocol.SentryId;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

/**
 * Runs one of several deferred tasks, selected by taskType, on a target with one argument.
 */
public final class TaskRunnable
  implements Runnable
{
  /**
   * Chooses the branch taken in run(); being final, it cannot change after construction.
   */
  public final int taskType;
  /**
   * Target and argument are cast to branch-specific types only inside run(), so a mismatched pair
   * given to the constructor fails with ClassCastException when the task runs, not when it is
   * built.
   */
  public final Object target;
  public final Object argument;
  
  /**
   * Performs no checks; some branches check their objects for null inside run(), while others rely
   * on the cast or the callee.
   */
  public TaskRunnable(int taskType, Object target, Object argument) {
    this.taskType = taskType;
    this.target = target;
    this.argument = argument;
  }
  
  @Override
  public final void run() {
    switch (this.taskType) {
      case 0: {
        BackDispatcher owner = (BackDispatcher)this.target;
        BackInvoker dispatcher = (BackInvoker)this.argument;
        // Throws, naming the parameter, if either object is null, so nothing is registered with a
        // null owner or dispatcher.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(dispatcher, "$dispatcher");
        BackDispatcher._access$addObserverForBackInvoker(owner, dispatcher);
        return;
      }
      case 1: {
        u0_2 executor = (u0_2)this.target;
        Runnable command = (Runnable)this.argument;
        // The try/finally makes a() on the target run after the command even when the command
        // throws; that exception still leaves run() afterwards.
        try {
          command.run();
        } finally {
          executor.a();
        }
        return;
      }
      case 2:
        registry.Registry.deliver((registry.Listener)this.target, (LongSparseArray) this.argument);
        return;
      case 3:
        ((fonts.FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
        return;
      case 5: {
        String fragmentName = (String)this.target;
        strictmode.Violation violation = (strictmode.Violation) this.argument;
        strictmode.Policy policy = strictmode.Policies.defaultPolicy;
        Intrinsics.checkNotNullParameter(violation, "$violation");
        // Logs first because the throw below always ends the task; the violation then propagates
        // out of run() to whichever thread executes this runnable.
        SentryLogcatAdapter.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
        throw violation;
      }
      case 6: {
        Context context = (Context)this.argument;
        // Picks how the handler is built by API level, with 28 as the boundary; both variants post
        // to the main looper.
        Handler handler = Build.VERSION.SDK_INT >= 28 ? profiles.AsyncHandlers.create(Looper.getMainLooper())
            : new Handler(Looper.getMainLooper());
        // Random extra delay on top of a fixed five seconds
        int nextInt = new Random().nextInt(Math.max(1000, 1));
        // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the delay spans 5000 to 5999
        // ms; a draw of 250 gives 5250 ms.
        handler.postDelayed(new profiles.DelayedTask(context, 0), nextInt + 5000);
        return;
      }
      case 7: {
        androidx.room.w_2 owner = (androidx.room.w_2)this.target;
        String[] tables = (String[])this.argument;
        int ignored = androidx.room.u_2.b;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(tables, "$tables");
        androidx.room.s_2 tracker = owner.b;
        // Copies the array so every notified wrapper receives the same snapshot rather than the
        // caller's array.
        String[] tablesCopy = Arrays.copyOf(tables, tables.length);
        Intrinsics.checkNotNullParameter(tablesCopy, "tables");
        // The whole walk holds the monitor of tracker.j, so code that also synchronizes on it
        // cannot change the map during iteration.
        synchronized (tracker.j) {
          Iterator iterator = tracker.j.iterator();
          while (true) {
            collections.MapIterator mapIterator = (collections.MapIterator) iterator;
            // The loop exits only here, once every entry has been visited, so this case never
            // falls through into case 8.
            if (!mapIterator.hasNext()) {
              return;
            }
            Map.Entry entry = (Map.Entry) mapIterator.next();
            Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
            androidx.room.q_2 key = (androidx.room.q_2) entry.getKey();
            androidx.room.r_2 value = (androidx.room.r_2) entry.getValue();
            int skip;
            // Reads field b of the key viewed as e_2; a value of 1 sets skip, and any other value
            // leaves it 0.
            switch (((androidx.room.e_2) key).b) {
              case 1:
                skip = 1;
                break;
              default:
                skip = 0;
                break;
            }
            // Only observers whose kind is not 1 are notified
            if (skip == 0) {
              value.b(tablesCopy);
            }
          }
        }
      }
      case 8: {
        // Same run-then-a() sequence as case 1, but the command and executor sit in swapped fields
        // and both are checked for null first.
        Runnable command = (Runnable)this.target;
        u0_2 executor = (u0_2)this.argument;
        Intrinsics.checkNotNullParameter(command, "$command");
        Intrinsics.checkNotNullParameter(executor, "this$0");
        try {
          command.run();
        } finally {
          executor.a();
        }
        return;
      }
      case 9:
        // From here each case forwards target and argument unchanged to a single static helper;
        // each cast states the type that helper expects.
        SessionReplay.c((SessionReplay)this.target, (SessionReplayConfig) this.argument);
        return;
      case 10:
        SessionReplay.g((SessionReplay)this.target, (List)this.argument);
        return;
      case 11:
        ExoMediaPlayback.c((Runnable)this.target, (CountDownLatch)this.argument);
        return;
      case 12:
        JobInfoSchedulerService.a((JobInfoSchedulerService)this.target, (JobParameters)this.argument);
        return;
      case 13:
        AudioRendererEventListener.EventDispatcher.g((AudioRendererEventListener.EventDispatcher)this.target, (String)this.argument);
        return;
      case 14:
        DefaultAudioSink.a((AudioTrack)this.target, (ConditionVariable)this.argument);
        return;
      case 15:
        NetworkTypeObserver.a((NetworkTypeObserver)this.target, (NetworkTypeObserver.Listener)this.argument);
        return;
      case 16:
        Util.d((SettableFuture)this.target, (ListenableFuture)this.argument);
        return;
      case 17:
        VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher)this.target, (String)this.argument);
        return;
      case 18:
        VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher)this.target, (VideoSize)this.argument);
        return;
      case 19:
        VideoRendererEventListener.EventDispatcher.c((VideoRendererEventListener.EventDispatcher)this.target, (Exception)this.argument);
        return;
      case 20:
        SphericalGLSurfaceView.a((SphericalGLSurfaceView)this.target, (SurfaceTexture)this.argument);
        return;
      case 21:
        RemovalListeners.a((RemovalListener)this.target, (RemovalNotification)this.argument);
        return;
      case 22:
        UserMetadata.b((UserMetadata)this.target, (List)this.argument);
        return;
      case 23:
        DeviceCacheManager.a((DeviceCacheManager)this.target, (Context)this.argument);
        return;
      case 24:
        AppStartTrace.d((AppStartTrace)this.target, (TraceMetric.Builder)this.argument);
        return;
      case 25:
        SentryFrameMetricsCollector.a((SentryFrameMetricsCollector)this.target, (ILogger)this.argument);
        return;
      case 26:
        PersistingScopeObserver.i((PersistingScopeObserver)this.target, (SentryLevel)this.argument);
        return;
      case 27:
        PersistingScopeObserver.a((PersistingScopeObserver)this.target, (SentryId)this.argument);
        return;
      case 28:
        PersistingScopeObserver.k((PersistingScopeObserver)this.target, (Runnable)this.argument);
        return;
    }
    // Reached by every selector without a case, such as 4, a negative value or any value above 28,
    // so a task built with such a selector needs a PersistingScopeObserver target and a Request
    // argument.
    PersistingScopeObserver.e((PersistingScopeObserver)this.target, (Request)this.argument);
  }
}
