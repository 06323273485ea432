package app1001.common.data.local.datasource

/**
 * The signed-in user's contact details kept on the device.
 */
interface LocalUserAuthDataSource {
    fun phoneNumber(): String

    fun userEmail(): String
}
