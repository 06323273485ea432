package app.usecase

import kotlinx.serialization.json.JsonElement

/**
 * The subscription plan the user is on (ProfileUseCases).
 */
interface GetSubscriptionPlanUseCase {
    suspend fun fetchDefault(): Result<JsonElement>
}
