package subscription.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

class RadialGradientBrush(
  val startColor: Long,
  val endColor: Long,
  val heightDivisor: Float,
) : ShaderBrush() {
  override fun createShader(size: Size): Shader {
    // Example: width 200, height 100, heightDivisor 2 gives center (100, 50) and radius
    // 1.4*200=280.
    val max = Math.max(size.height, size.width)
    val colors = listOf(Color(startColor.toULong()), Color(endColor.toULong()))
    // A heightDivisor of 0 makes this float division give infinity, or NaN when the height is also 0.
    val center = Offset(size.width / 2, size.height / heightDivisor)
    return RadialGradientShader(center, 1.4f * max, colors, listOf(0.0f, 1.0f))
  }
}
