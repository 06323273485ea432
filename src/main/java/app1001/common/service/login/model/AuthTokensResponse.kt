/*
 * Serializable token pair; a field missing from the decoded input takes its empty-string default.
 */
package app1001.common.service.login.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthTokensResponse(
    val authToken: String = "",
    val refreshToken: String = "",
)
