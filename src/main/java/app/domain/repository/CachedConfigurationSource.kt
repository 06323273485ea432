package app.domain.repository


import app1001.common.domain.model.cms.ApplicationConfiguration

/**
 * The configuration last stored on the device, read without a network call.
 */
interface CachedConfigurationSource {
    fun currentConfiguration(): ApplicationConfiguration
}
