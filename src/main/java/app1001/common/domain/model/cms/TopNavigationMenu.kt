package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * One entry of the top navigation: its page and whether it needs, or hides after, sign-in.
 */
@Serializable
data class TopNavigationMenu(
    val title: String,
    val icon: String,
    val page: Page,
    val hiddenWhenUserAuthenticated: Boolean,
    val requireAuthentication: Boolean,
)
