package app1001.common.domain.model.isp

import kotlinx.serialization.Serializable

/**
 * The ISP the device is connected through, with the URLs for its auto-login and user info.
 */
@Serializable
data class ISPResponse(
    val name: String? = null,
    val autoLoginUrl: String? = null,
    val getUserInfoUrl: String? = null,
)
