/*
 * Builds a season picker inside Compose's ExposedDropdownMenuBox, using one class in two roles
 * chosen by kind. The constructor taking season first (kind 1) draws a read-only field with the
 * current season and the dropdown menu. Inside that menu it creates a second instance through the
 * seasons-first constructor (kind 0), which draws one item per season. Both instances share the
 * same expanded state. The field's arrow reads it, dismissing or picking sets it false, and a
 * LaunchedEffect keyed on it runs ExpandedEffect.
 */
package app.showdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.Season
import app.ui.compose.ProfileUtils
import kotlinx.coroutines.CoroutineScope
import tv.app1001.android.R

/**
 * The primary constructor is private, so kind is set only by the two secondary constructors. Those
 * differ only in parameter order.
 */
@OptIn(ExperimentalMaterialApi::class)
class SeasonDropdownLambda private constructor(
    val kind: Int,
    val season: Season,
    val expanded: MutableState<Boolean>,
    val seasons: List<Season>,
    val onSeasonSelected: (Season) -> Unit
) {

    /**
     * Field mode: invoke must receive the ExposedDropdownMenuBoxScope of the surrounding menu box.
     */
    constructor(
        season: Season,
        expanded: MutableState<Boolean>,
        seasons: List<Season>,
        onSeasonSelected: (Season) -> Unit
    ) : this(1, season, expanded, seasons, onSeasonSelected)

    /**
     * Menu-items mode: invoke ignores its scope argument.
     */
    constructor(
        seasons: List<Season>,
        season: Season,
        onSeasonSelected: (Season) -> Unit,
        expanded: MutableState<Boolean>
    ) : this(0, season, expanded, seasons, onSeasonSelected)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        // Items are matched to the current season by id. If no id matches, nothing is highlighted;
        // if several share the id, all of them are.
        if (kind == 0) {
            // Menu items; the selected season gets a highlighted background
            seasons.forEach { individualSeason ->
                val itemModifier = Modifier.fillMaxWidth().then(
                    if (individualSeason.id == season.id) Modifier.background(
                        ProfileUtils.appColors().surface
                    ) else Modifier
                )
                // A click first closes the menu and then reports the chosen season.
                DropdownMenuItem(
                    onClick = {
                        expanded.value = false
                        onSeasonSelected.invoke(individualSeason)
                    },
                    modifier = itemModifier
                ) {
                    Text(
                        text = individualSeason.title,
                        modifier = Modifier.fillMaxWidth(),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            // Stops item mode from also drawing the field and menu below.
            return
        }
        // The cast gives access to ExposedDropdownMenu, a member of this scope. Any other scope
        // type throws ClassCastException.
        with(scope as ExposedDropdownMenuBoxScope) {
            // Read-only with a no-op onValueChange, so the text changes only when a new season is
            // passed in. The string resource is formatted with seasonNumber, not the title.
            TextField(
                value = stringResource(R.string.seasonWithNumber, season.seasonNumber),
                onValueChange = {},
                modifier = Modifier.fillMaxWidth().padding(4.dp),
                readOnly = true,
                textStyle = ProfileUtils.appTheme().typography.body1,
                label = null,
                trailingIcon = { EpisodeUiLambda(expanded, 0).invoke() },
                colors = TextFieldDefaults.textFieldColors(
                    textColor = ProfileUtils.appColors().content,
                    trailingIconColor = ProfileUtils.appColors().content,
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
            // The menu's visibility follows expanded.value, which the arrow icon also reads.
            ExposedDropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                modifier = Modifier.fillMaxWidth().background(
                    ProfileUtils.appColors().surface,
                    RoundedCornerShape(16.dp)
                )
            ) {
                // The nested instance gets the same expanded state and callback, so picking an
                // item closes this menu.
                SeasonDropdownLambda(seasons, season, onSeasonSelected, expanded).invoke(this)
            }
            // Keyed on expanded.value, so the effect restarts each time the menu opens or closes.
            // remember keeps one ExpandedEffect instance across recompositions, and it is used as
            // the effect's suspend block.
            LaunchedEffect(
                expanded.value,
                block = remember { ExpandedEffect(expanded, null) } as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
