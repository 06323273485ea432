/*
 * Completion listener for a Task that yields a CastContext. It stores that context on the
 * CastController, then looks for the ComponentActivity behind the given Context and registers the
 * controller as an observer of its lifecycle. The search unwraps one ContextWrapper layer at a
 * time. If no layer is a ComponentActivity, it throws IllegalStateException.
 */
package cast;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CastContextCallback implements OnCompleteListener {

  public final CastController controller;
  public final Context context;

  public CastContextCallback(CastController cc, Context ctx) {
    super();

    this.controller = cc;
    this.context = ctx;
  }

  @Override
  public final void onComplete(Task task) {
    CastController controller = this.controller;
    Context context = this.context;
    // Task.getResult throws when the task failed, so a failure leaves onComplete before the
    // controller is changed.
    CastContext castContext = (CastContext) task.getResult();
    controller.castContext = castContext;

    // Walk up the wrapped contexts until the hosting activity is found.
    while (context instanceof ContextWrapper) {
      // ComponentActivity is itself a ContextWrapper, so it is found inside this loop before its
      // base context would be taken.
      if (context instanceof ComponentActivity) {
        Lifecycle lifecycle = ((ComponentActivity) context).getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "_context.lifecycle");
        lifecycle.addObserver(controller);
        return;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }

    throw new IllegalStateException("Context should be an instance of ComponentActivity");
  }

}
