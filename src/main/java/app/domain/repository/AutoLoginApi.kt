package app.domain.repository

/**
 * Signs in through the ISP's auto-login URL; gives the token for its user-info call.
 */
interface AutoLoginApi {
    suspend fun autoLogin(url: String): Result<String>
}
