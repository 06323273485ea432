package cast;

import bh.d_2;

import com.google.android.gms.cast.framework.CastSession;

import dh.c_2;

public final class CastContinuation extends c_2 {
  public CastSession session;

  public final CastController controller;
  public Object result;
  public int label;


  public CastContinuation(CastController castController, d_2 completion) {
    super(completion);

    this.controller = castController;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    // Sets the sign bit of label, then re-enters loadMedia with this continuation and fixed null,
    // 0 and false arguments.
    return controller.loadMedia((CastSession) null, 0L, false, (d_2) this);
  }
}
