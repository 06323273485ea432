/*
 * Serializable intro settings where every field has a default, so missing keys decode to a
 * disabled intro with empty file strings.
 */
package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class IntroAsset(
    val customIntroEnabled: Boolean = false,
    val includeAudio: Boolean = false,
    val introFileAndroid: String = "",
    val introAudioFileAndroid: String = "",
)
