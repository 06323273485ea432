/*
 * Captures every argument of one text composable call and replays it when invoked with a Composer,
 * which lets the call be passed around as a (Composer, Int) -> Unit.
 */
package app.textview

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import style.TextViewStyle

public class TextViewContent(
    private val text: String,
    private val modifier: Modifier,
    private val color: Color,
    private val fontSize: TextUnit,
    private val paragraphStyle: TextAlign?,
    private val maxLines: Int,
    private val viewId: Int?,
    private val textStyle: TextStyle?,
    private val id: Int?,
    private val onClick: (() -> Unit)?,
    private val enabled: Boolean,
    private val style: TextViewStyle?,
    private val changedBits: Int,
    private val changedBits1: Int,
    private val defaultBits: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is ignored, and the stored masks are used instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit of changedBits is forced on. changedBits1 and defaultBits pass through
        // unchanged.
        sg.d_2.E(
            text,
            modifier,
            color,
            fontSize,
            paragraphStyle,
            maxLines,
            viewId,
            textStyle,
            id,
            onClick,
            enabled,
            style,
            composer,
            changedBits or 1,
            changedBits1,
            defaultBits
        )
    }
}
