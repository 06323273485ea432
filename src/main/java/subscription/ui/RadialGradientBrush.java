package subscription.ui;

import android.graphics.Shader;

import java.util.List;



import rh.i0_2;

import sg.d_2;

import o1.f_2;

public final class RadialGradientBrush extends androidx.compose.ui.graphics.ShaderBrush {
  public final long startColor;
  public final long endColor;
  public final float heightDivisor;

  public RadialGradientBrush(long startColor, long endColor, float heightDivisor) {
    this.startColor = startColor;
    this.endColor = endColor;
    this.heightDivisor = heightDivisor;
  }

  @Override
  public final Shader b(long size) {
    // Example: d(size)=200, b(size)=100, heightDivisor=2 gives center (100, 50) and radius
    // 1.4*200=280.
    float max = Math.max(f_2.b(size), f_2.d(size));
    List colors = d_2.O2(new androidx.compose.ui.graphics.Color[]{ui.ComposeJava.color(this.startColor), ui.ComposeJava.color(this.endColor)});
    // A heightDivisor of 0 makes this float division give infinity, or NaN when b(size) is also 0.
    long center = i0_2.k(f_2.d(size) / 2, f_2.b(size) / this.heightDivisor);
    return androidx.compose.ui.graphics.a.i(1.4f * max, 0, center, colors, d_2.O2(new Float[]{0.0f, 1.0f}));
  }
}
