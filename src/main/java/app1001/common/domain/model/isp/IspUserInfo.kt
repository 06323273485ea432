package app1001.common.domain.model.isp

import kotlinx.serialization.Serializable

/**
 * User info returned by the ISP; ispData is absent for a user the ISP does not know.
 */
@Serializable
data class IspUserInfo(
    val ispData: IspData? = null,
)

@Serializable
data class IspData(
    val username: String? = null,
)
