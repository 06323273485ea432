/*
 * Fixed set of application status values, with no data or behavior attached.
 */
package app1001.common.domain.model.cms

enum class ApplicationStatus {
    NO_OP,
    ACTIVE,
    MAINTENANCE,
    GEOBLOCKED,
    ERROR,
    SIDELOADED,
    OFFLINE,
    VPN_CONNECTED
}
