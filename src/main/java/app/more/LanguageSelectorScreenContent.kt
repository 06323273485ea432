package app.more

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.di.ClassMapProvider
import app.player.ui2.ScreenLambda
import app1001.common.domain.model.cms.LocaleData
import dagger.hilt.EntryPoints
import java.util.Locale
import language.LanguageUiState

/**
 * The language selection: reads the CMS locales and the stored locale (pref_locale, else the device
 * language) and shows them with the current one picked; saving hands the chosen code to
 * [onLanguageSelected].
 */
@Composable
fun LanguageSelectorScreenContent(onBackClick: () -> Any?, onLanguageSelected: (Any?) -> Unit) {
    val component = EntryPoints.get(LocalContext.current as Activity, ClassMapProvider::class.java).component
    val uiState = remember { mutableStateOf(LanguageUiState()) }
    LaunchedEffect(Unit) {
        val current = component.profileRepository().getLocale() ?: Locale.getDefault().language
        val locales = component.cmsRepository().loadDefaultConfig().getOrDefault(emptyList())
        uiState.value = LanguageUiState(locales, locales.firstOrNull { it.code == current } ?: LocaleData(current, current))
    }
    val selectedCode = remember(uiState.value.currentLocale) { mutableStateOf(uiState.value.currentLocale.code) }
    (ScreenLambda({ onBackClick() }, onLanguageSelected, selectedCode, uiState, 3) as @Composable () -> Unit)()
}
