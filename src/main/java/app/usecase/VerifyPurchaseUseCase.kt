package app.usecase

import kotlinx.serialization.json.JsonElement

/**
 * Verifies a store purchase with the middleware (ProfileUseCases).
 */
interface VerifyPurchaseUseCase {
    suspend fun fetchByPair(first: String, second: String): Result<JsonElement>
}
