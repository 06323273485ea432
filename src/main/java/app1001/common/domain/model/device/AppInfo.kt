/*
 * Holds an app's name, version and application ID; only applicationId has no default.
 */
package app1001.common.domain.model.device

data class AppInfo(val name: String = "", val version: String = "", val applicationId: String)
