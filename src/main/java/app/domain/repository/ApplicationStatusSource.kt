package app.domain.repository


import app1001.common.domain.model.cms.ApplicationStatus

/**
 * Status of the service reported by the backend (active, maintenance ...).
 */
interface ApplicationStatusSource {
    suspend fun getApplicationStatus(): ApplicationStatus
}
