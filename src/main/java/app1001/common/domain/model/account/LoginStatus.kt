/*
 * Enumerates three session login states: guest, active and replaced.
 */
package app1001.common.domain.model.account

enum class LoginStatus {
    GUEST,
    ACTIVE,
    REPLACED,
}
