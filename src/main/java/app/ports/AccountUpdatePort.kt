package app.ports

/**
 * Updates a value of an account (AccountUpdateUseCase; the OTP screen verifies its code with it).
 */
interface AccountUpdatePort {
    suspend fun updateAccount(name: String, token: String, clear: Boolean): Result<*>
}
