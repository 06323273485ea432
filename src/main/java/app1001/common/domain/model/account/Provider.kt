/*
 * Enumerates sign-in providers, with CUSTOM and UNKNOWN beside Facebook and Google.
 */
package app1001.common.domain.model.account

enum class Provider {
    FACEBOOK,
    GOOGLE,
    CUSTOM,
    UNKNOWN
}
