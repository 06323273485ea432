/*
 * Builds an Android TextView from Compose styling values. Color and font size are resolved with
 * fallbacks, then the result is applied along with the click handler, line limit, view id,
 * alignment and typeface.
 */
package app.textview

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import fonts.FontLoader

/** Creates the TextView and applies the resolved text style to it. */
public class TextViewFactory(
    private val color: Color,
    private val fallbackColor: Color,
    private val fontSize: TextUnit,
    private val paragraphStyle: TextAlign?,
    private val maxLines: Int,
    private val fontWeight: Int?,
    private val textStyle: TextStyle,
    private val viewId: Int?,
    private val onClick: (() -> Unit)?,
) : (Context) -> View {
    override fun invoke(ctx: Context): View {
        val context = ctx
        val paragraphStyle1 = paragraphStyle
        // An explicit color wins. Otherwise the style's color is used, and if both are
        // Unspecified, fallbackColor. For example, Unspecified with a red style gives red.
        val correctedColor1 = if (color != Color.Unspecified) color else {
            val contentColor1 = textStyle.color
            if (contentColor1 != Color.Unspecified) contentColor1 else fallbackColor
        }
        // An Unspecified fontSize takes the style's size. For example, a 14.sp style gives 14.
        val correctedFontSize1 = if (fontSize == TextUnit.Unspecified) textStyle.fontSize else fontSize
        // The merged style is read only for its font size below; the view's color comes from
        // correctedColor1 directly.
        val textStyle1 = textStyle.merge(
            TextStyle(
                color = correctedColor1,
                fontSize = correctedFontSize1,
                textAlign = paragraphStyle1,
            )
        )
        val textView = TextView(context)
        // A listener is attached only when onClick is non-null; clicking calls it with no
        // arguments.
        onClick?.let { click -> textView.setOnClickListener { click.invoke() } }
        textView.setTextColor(correctedColor1.toArgb())
        textView.maxLines = maxLines
        // The size's numeric value is applied as sp, so 14.sp becomes 14 sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle1.fontSize.value)
        viewId?.also { textView.id = it }
        // A null paragraphStyle leaves the view's default alignment in place.
        paragraphStyle1?.also {
            textView.textAlignment = when (it) {
                TextAlign.Left, TextAlign.Start -> View.TEXT_ALIGNMENT_TEXT_START
                TextAlign.Right, TextAlign.End -> View.TEXT_ALIGNMENT_TEXT_END
                TextAlign.Center -> View.TEXT_ALIGNMENT_CENTER
                else -> View.TEXT_ALIGNMENT_TEXT_START
            }
        }
        // The typeface is replaced only when a weight is given, using whatever FontLoader returns
        // for it.
        fontWeight?.also { textView.typeface = FontLoader.load(it, context) }
        return textView
    }
}
