package app.ui.compose

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.di.ClassMapProvider
import app1001.common.domain.model.cms.LocaleData
import dagger.hilt.EntryPoints
import java.util.Locale
import language.LanguageUiState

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
            LanguageSelectionRoute(onNavUp, onNewLanguage)
        }
    }
}

/**
 * Reads the CMS locales and the stored locale (pref_locale, else the device language) and shows
 * the selection with the current one picked.
 */
@Composable
fun LanguageSelectionRoute(onNavUp: () -> Unit, onNewLanguage: (Any?) -> Unit) {
    val component = EntryPoints.get(LocalContext.current as Activity, ClassMapProvider::class.java).component
    val uiState = remember { mutableStateOf(LanguageUiState()) }
    LaunchedEffect(Unit) {
        val current = component.profileRepository().getLocale() ?: Locale.getDefault().language
        val locales = component.cmsRepository().loadDefaultConfig().getOrDefault(emptyList())
        uiState.value = LanguageUiState(locales, locales.firstOrNull { it.code == current } ?: LocaleData(current, current))
    }
    val selectedCode = remember(uiState.value.currentLocale) { mutableStateOf(uiState.value.currentLocale.code) }
    LanguageSelectionScreen(onNavUp, onNewLanguage, selectedCode, uiState)
}
