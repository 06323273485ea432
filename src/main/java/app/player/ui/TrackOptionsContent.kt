/*
 * Lays out a full-size track picker with a close button in the top-end corner and up to three
 * equal-width columns for audio, subtitle and quality choices. Each column appears only when its
 * track list is non-empty. Each column is an OptionRow given a label, a selected position, an
 * option list, a select handler and a test tag. The subtitle and quality lists each gain one extra
 * entry, so positions are translated between option indices and the selection values that the
 * callbacks receive.
 */
package app.player.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import ui.invokeComposable
import playerscreen.OptionRow
import tv.app1001.android.R

class TrackOptionsContent(
    private val onClose: () -> Unit,
    private val audioTracks: List<String>,
    private val subtitleTracks: List<String>,
    private val qualityTracks: List<String>,
    private val selectedAudio: Int,
    private val onAudioSelect: (Int) -> Unit,
    private val selectedSubtitle: Int,
    private val onSubtitleSelect: (Int) -> Unit,
    private val selectedQuality: Int,
    private val onQualitySelect: (Int) -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The caller's changed flags go to invokeComposable as they are.
     */
    override operator fun invoke(
        composer: Composer,
        changed: Int
    ) = invokeComposable(composer, changed) { Content() }

    @Composable
    private fun Content() {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .padding(start = 0.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
                    .align(Alignment.TopEnd)
            ) {
                CloseIcon()
            }

            Row(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // Each present column has weight 1, so two non-empty lists split the width in
                // halves and three split it in thirds.
                if (audioTracks.isNotEmpty()) {
                    Box(
                        modifier = Modifier
                            .weight(1.0f)
                    ) {
                        OptionRow(
                            Modifier.align(Alignment.Center),
                            stringResource(R.string.audio),
                            selectedAudio,
                            audioTracks,
                            onAudioSelect,
                            "player_screen_audio_option"
                        )
                    }
                }

                if (subtitleTracks.isNotEmpty()) {
                    // The no-subtitles entry comes first, before the tracks, which makes this list
                    // one entry longer than subtitleTracks.
                    val subtitleOptions = listOf(stringResource(R.string.noSubtitles)) + subtitleTracks
                    Box(
                        modifier = Modifier
                            .weight(1.0f)
                    ) {
                        // selectedSubtitle + 1 maps a selection of -1 to the no-subtitles entry at
                        // 0 and track 0 to option 1. In reverse, picking option 0 reports -1 and
                        // option 2 reports track 1. The handler is remembered per
                        // onSubtitleSelect, so it keeps its identity across recompositions.
                        OptionRow(
                            Modifier.align(Alignment.Center),
                            stringResource(R.string.subtitles),
                            selectedSubtitle + 1,
                            subtitleOptions,
                            // Option indices are one ahead of the subtitle selection
                            remember(onSubtitleSelect) { { index: Int -> onSubtitleSelect(index - 1) } },
                            "player_screen_subtitle_option"
                        )
                    }
                }

                if (qualityTracks.isNotEmpty()) {
                    // The trailing "auto" entry stands for a selection of -1
                    val qualityOptions = qualityTracks + stringResource(R.string.auto)
                    Box(
                        modifier = Modifier
                            .weight(1.0f)
                    ) {
                        // With three quality tracks the list is four entries long. A selection of
                        // -1 shows as position 3, and clicking position 3 reports -1, while
                        // positions 0 to 2 pass through unchanged.
                        OptionRow(
                            Modifier.align(Alignment.Center),
                            stringResource(R.string.quality),
                            if (selectedQuality == -1) qualityOptions.size - 1 else selectedQuality,
                            qualityOptions,
                            { index: Int ->
                                onQualitySelect(if (index == qualityOptions.size - 1) -1 else index)
                            },
                            "player_screen_quality_option"
                        )
                    }
                }
            }
        }
    }
}
