package app.domain.repository

import app1001.common.domain.model.device.DeviceInfo

/**
 * The signed-in user's account on the middleware.
 */
interface UserRepository {
    suspend fun fetchAccount(deviceInfo: DeviceInfo)
}
