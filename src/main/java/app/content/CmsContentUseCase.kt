package app.content

import app.cms.repository.CmsRepository
import app.domain.repository.ApplicationConfigurationSource
import app.domain.repository.ApplicationStatusSource
import app.domain.repository.CachedConfigurationSource
import app1001.common.domain.model.cms.ApplicationConfiguration

/**
 * The CMS as the view models see it: the service status, the configuration loaded from the
 * backend, and the configuration stored on the device.
 */
class CmsContentUseCase(
    private val cmsRepository: CmsRepository,
) : ApplicationStatusSource, ApplicationConfigurationSource, CachedConfigurationSource, AppConfigUseCase {

    override suspend fun getApplicationStatus() = cmsRepository.getApplicationStatus()

    override suspend fun getApplicationConfiguration() = cmsRepository.getApplicationConfiguration()

    override fun currentConfiguration() = cmsRepository.currentConfiguration()

    /** The current configuration (OtpViewModel's resend timer, the sign-in country list). */
    override val config: ApplicationConfiguration
        get() = cmsRepository.currentConfiguration()
}
