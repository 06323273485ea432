package app.domain.repository


import app1001.common.domain.model.isp.ISPResponse

/**
 * Finds the ISP the device connects through.
 */
interface ConfigRepository {
    suspend fun fetchIspResponse(): Result<ISPResponse>
}
