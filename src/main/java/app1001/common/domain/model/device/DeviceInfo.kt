/*
 * Collects a device's descriptive details as strings plus a DeviceType, each defaulting to empty
 * or Mobile so callers can fill only known fields.
 */
package app1001.common.domain.model.device

data class DeviceInfo(
    val manufacturer: String = "",
    val model: String = "",
    val os: String = "",
    val osVersion: String = "",
    val osVersionNumber: String = "",
    val uuid: String = "",
    val id: String = "",
    val name: String = "",
    val type: DeviceType = DeviceType.Mobile,
    val resolution: String = "",
    val userAgent: String = "",
    val brand: String = ""
)
