package app.usecase

import kotlinx.serialization.json.JsonElement

/**
 * Payment options of a subscription type (ProfileUseCases).
 */
interface GetPaymentOptionsUseCase {
    suspend fun fetchByKey(code: String): Result<JsonElement>
}
