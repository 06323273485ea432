package app.domain.repository


import kotlinx.coroutines.flow.Flow

/**
 * The content rating the user allows; the main screen reloads when it changes.
 */
interface ContentRatingController {
    val contentRatingFlow: Flow<*>
}
