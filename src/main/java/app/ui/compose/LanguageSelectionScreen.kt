package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app1001.common.domain.model.cms.LocaleData
import language.LanguageUiState
import tv.app1001.android.R

/**
 * The language selection (decompiled in app/player/ui2/ScreenLambda case 3): a top bar, one row per
 * locale, and "save and restart", enabled only while the picked code differs from the current
 * locale's. Wide screens (905 to 1439 dp) get a side inset of 32 % of the width.
 */
@Composable
fun LanguageSelectionScreen(
    onBack: () -> Unit,
    onSave: (Any?) -> Unit,
    selectedCode: MutableState<String>,
    uiState: State<LanguageUiState>,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack, modifier = Modifier.testTag("language_selection_back")) { Text(stringResource(R.string.back)) }
            Text(stringResource(R.string.languageHeader))
        }
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        val sideInset = if (screenWidthDp in 905 until 1440) (screenWidthDp * 32 / 100).toFloat() else 0f
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = (sideInset + 16f).dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            for (locale in uiState.value.locales) {
                LocaleOption(locale, selectedCode.value == locale.code) { selectedCode.value = it.code }
            }
            Spacer(modifier = Modifier.weight(1f))
            Button(
                onClick = { onSave(selectedCode.value) },
                modifier = Modifier.fillMaxWidth().testTag("language_selection_screen_save_and_restart"),
                enabled = selectedCode.value != uiState.value.currentLocale.code,
            ) {
                Text(stringResource(R.string.saveAndRestart), fontSize = 16.sp)
            }
        }
    }
}

/** One locale row: its name and whether it is the picked one. */
@Composable
fun LocaleOption(locale: LocaleData, selected: Boolean, onSelect: (LocaleData) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelect(locale) }
            .padding(vertical = 8.dp)
            .testTag("language_option_" + locale.code),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = { onSelect(locale) })
        Text(locale.displayName)
    }
}
