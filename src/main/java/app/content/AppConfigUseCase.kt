package app.content

import app1001.common.domain.model.cms.ApplicationConfiguration

/**
 * The application configuration as the screens read it (CmsContentUseCase; getConfig() from Java).
 */
interface AppConfigUseCase {
    val config: ApplicationConfiguration
}
