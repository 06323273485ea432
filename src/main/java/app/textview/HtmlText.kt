package app.textview

import android.text.Html
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

/**
 * The app's text view (R8 merged it into sg.d_2 as E; TextViewContent is its restart lambda): [text]
 * read as HTML, so entities such as &rlm; show as their characters, aligned by [textAlign].
 */
@Composable
fun HtmlText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    Text(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString(), modifier, textAlign = textAlign)
}
