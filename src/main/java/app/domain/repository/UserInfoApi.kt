package app.domain.repository


import app1001.common.domain.model.isp.IspUserInfo

/**
 * Reads the user known to the ISP, from the ISP's user-info URL.
 */
interface UserInfoApi {
    suspend fun getUserInfo(url: String, token: String): Result<IspUserInfo>
}
