package app.domain.repository


import app1001.common.domain.model.cms.ApplicationConfiguration

/**
 * Loads the application configuration from the backend.
 */
interface ApplicationConfigurationSource {
    suspend fun getApplicationConfiguration(): ApplicationConfiguration
}
