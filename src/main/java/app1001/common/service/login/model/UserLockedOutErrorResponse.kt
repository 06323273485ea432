package app1001.common.service.login.model

import kotlinx.serialization.Serializable

/**
 * Body of a locked-out login answer; lockoutExpiresAt is an ISO-8601 instant.
 */
@Serializable
data class UserLockedOutErrorResponse(
    val lockoutExpiresAt: String,
)
