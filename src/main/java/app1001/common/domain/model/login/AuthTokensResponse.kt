/*
 * Three serializable tokens; absent fields become empty strings, explicit nulls stay null.
 */
package app1001.common.domain.model.login

import kotlinx.serialization.Serializable

@Serializable
data class AuthTokensResponse(
    val authToken: String? = "",
    val refreshToken: String? = "",
    val resetToken: String? = "",
)
