/*
 * Serializable record of a user's ids, emails, login provider, issuer and token timestamps.
 */
package app1001.common.domain.model.account

import kotlinx.serialization.Serializable

/**
 * creationTimestamp defaults to the clock at construction, while expirationTimestamp defaults to
 * zero; fields missing when decoding take these defaults.
 */
@Serializable
data class UserCredentials(
    val userId: String = "",
    val mobileNumber: String = "",
    val evCustomerId: String = "",
    val emails: List<String> = emptyList(),
    val loginProvider: Provider = Provider.UNKNOWN,
    val creationTimestamp: Long = System.currentTimeMillis(),
    val issuer: String = "",
    val expirationTimestamp: Long = 0L,
    val tokenIdentifier: String = "",
)
