package app.page.model

/** The intro video and audio file names from Accedo Control's /asset. */
data class IntroAssets(
    val introFileAndroid: String,
    val introAudioFileAndroid: String,
)
