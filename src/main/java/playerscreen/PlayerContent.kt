/*
 * Draws the player's track-selection overlay. PlayerContent dims the whole video and passes every
 * option list, selected index and select callback to TrackOptionsContent. OptionRow lays one list
 * out as a labelled lazy column of TrackItemContent rows. Nothing here holds state, so the caller
 * keeps the visibility flag and the selected indices, and selections leave only through the
 * callbacks.
 */
package playerscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.player.ui.TrackItemContent
import app.player.ui.TrackOptionsContent

/**
 * The track options over the video while [visible]: the audio, subtitle and quality tracks with the
 * selected ones (TrackOptionsContent), closed by [onDismiss].
 */
@Composable
fun PlayerContent(
    visible: Boolean,
    modifier: Modifier,
    selectedAudio: Int,
    selectedSubtitle: Int,
    selectedQuality: Int,
    audioOptions: List<String>,
    subtitleOptions: List<String>,
    qualityOptions: List<String>,
    onDismiss: () -> Unit,
    onAudioSelect: (Int) -> Unit,
    onSubtitleSelect: (Int) -> Unit,
    onQualitySelect: (Int) -> Unit,
) {
    // While hidden, nothing is composed at all, not even the backdrop.
    if (!visible) return
    // The backdrop is black at 80% opacity and fills all the space the modifier allows.
    Box(modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.8f))) {
        // The content object is built from the callbacks and invoked in place with the current
        // composer and no changed bits.
        TrackOptionsContent(
            onDismiss, audioOptions, subtitleOptions, qualityOptions, selectedAudio, onAudioSelect,
            selectedSubtitle, onSubtitleSelect, selectedQuality, onQualitySelect,
        ).invoke(currentComposer, 0)
    }
}

/** One column of track options under its [label]: each option a TrackItemContent, tagged [tag]_N. */
@Composable
fun OptionRow(modifier: Modifier, label: String, selectedIndex: Int, options: List<String>, onSelect: (Int) -> Unit, tag: String) {
    Column(modifier) {
        Text(label, color = Color.White, style = MaterialTheme.typography.h6)
        // The same item object serves every row; it gets the selected index to mark the chosen
        // option and the tag for the row tags.
        val item = TrackItemContent(options, PaddingValues(vertical = 4.dp), onSelect, tag, selectedIndex)
        // The cast is unchecked, so TrackItemContent must be a lambda over the item index.
        // LazyColumn calls it for each index from 0 to options.size - 1, so an empty list shows
        // only the label.
        @Suppress("UNCHECKED_CAST")
        LazyColumn { items(options.size, itemContent = item as @Composable LazyItemScope.(Int) -> Unit) }
    }
}
