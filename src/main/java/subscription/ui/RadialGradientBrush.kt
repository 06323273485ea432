package subscription.ui;

import android.graphics.Shader;

import java.util.List;



import androidx.compose.ui.geometry.OffsetKt;

import kotlin.collections.CollectionsKt;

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
    List colors = CollectionsKt.listOf(new androidx.compose.ui.graphics.Color[]{ui.ComposeJava.color(this.startColor), ui.ComposeJava.color(this.endColor)});
    // A heightDivisor of 0 makes this float division give infinity, or NaN when b(size) is also 0.
    long center = OffsetKt.Offset(f_2.d(size) / 2, f_2.b(size) / this.heightDivisor);
    return androidx.compose.ui.graphics.a.i(1.4f * max, 0, center, colors, CollectionsKt.listOf(new Float[]{0.0f, 1.0f}));
  }
}
