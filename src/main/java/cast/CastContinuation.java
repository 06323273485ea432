/*
 * Suspension state for CastController.loadMedia that holds a CastSession slot, the resumed result
 * and a label.
 */
package cast;

import kotlin.coroutines.Continuation;
import com.google.android.gms.cast.framework.CastSession;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class CastContinuation extends ContinuationImpl {
  public CastSession session;

  public final CastController controller;
  public Object result;
  public int label;


  public CastContinuation(CastController castController, Continuation completion) {
    super(completion);

    this.controller = castController;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    // On resumption it records the result, sets the sign bit of label and re-enters loadMedia. It
    // passes null, 0 and false for the leading arguments and this continuation last.
    return controller.loadMedia((CastSession) null, 0L, false, (Continuation) this);
  }
}
