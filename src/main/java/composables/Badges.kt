package composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.getAppColors
import tv.app1001.android.R

/** Badges drawn over artwork (mn.Badges). */
object Badges {

    /** Marks a title the viewer's package cannot play: "Premium" on the accent colour. */
    @Composable
    fun PremiumBadge(modifier: Modifier) {
        Text(
            stringResource(R.string.tvPremiumSubscription),
            modifier.background(Color(getAppColors().getAccent().toULong()), RoundedCornerShape(4.dp)).padding(horizontal = 4.dp),
            color = Color(getAppColors().getColorOnAccent().toULong()),
        )
    }
}
