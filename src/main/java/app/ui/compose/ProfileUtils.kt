package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.more.LanguageSelectorScreenContent
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.LocaleData
import tv.app1001.android.R

/** The graph builders of the profile area's pages. */
object ProfileUtils {
    /** The current theme colors, under the names the screens call them by. */
    @Composable
    @ReadOnlyComposable
    fun colors() = themeColors()

    @Composable
    @ReadOnlyComposable
    fun appColors() = themeColors()

    @Composable
    @ReadOnlyComposable
    fun getAppColors() = themeColors()

    /**
     * Registers the language selection ("profile/languageSelection"); saving hands the chosen
     * locale code to [onNewLanguage] (the main view model stores it and reloads the configuration).
     */
    fun languageSelection(builder: NavGraphBuilder, onNavUp: () -> Unit, onNewLanguage: (Any?) -> Unit) {
        builder.composable("profile/languageSelection") {
            LanguageSelectorScreenContent(onNavUp, onNewLanguage)
        }
    }

    /**
     * The search bar over a page, while [visible]: the search field (a tap opens the search,
     * [onLoading]) and the account button ([onRetry]: the settings), which shows whether
     * [authState] is signed in.
     */
    @Composable
    fun showSearchBar(
        modifier: Modifier = Modifier,
        hint: String? = null,
        visible: Boolean,
        onLoading: () -> Unit,
        onRetry: () -> Unit,
        authState: AuthState,
    ) {
        if (!visible) return
        val textColor = colors().colorOnBackground
        Row(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Row(
                Modifier.weight(1f).background(colors().alternativeBackground, RoundedCornerShape(8.dp))
                    .clickable(onClick = onLoading).padding(8.dp).testTag("page_search"),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Filled.Search, contentDescription = null, tint = textColor)
                Text(hint ?: stringResource(R.string.search), Modifier.padding(start = 8.dp), color = textColor)
            }
            IconButton(onClick = onRetry, modifier = Modifier.testTag("page_account")) {
                Icon(
                    if (authState.isLoggedIn) Icons.Filled.AccountCircle else Icons.Filled.Person,
                    contentDescription = stringResource(R.string.accountSettings),
                    tint = textColor,
                )
            }
        }
    }

    /** One row of the language selection: the locale's name and whether it is the picked one; a tap hands [onSelect] the locale. */
    @Composable
    fun localeOption(locale: LocaleData, selected: Boolean, onSelect: (Any?) -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable { onSelect(locale) }.padding(vertical = 8.dp).testTag("language_option_" + locale.code),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = selected, onClick = { onSelect(locale) })
            Text(locale.displayName, color = colors().colorOnBackground)
        }
    }
}
