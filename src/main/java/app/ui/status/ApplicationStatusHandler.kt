package app.ui.status

import app1001.common.domain.model.cms.ApplicationStatus

/**
 * No-op handler for application status changes
 */
val ApplicationStatusHandler: (ApplicationStatus) -> Unit = { }
