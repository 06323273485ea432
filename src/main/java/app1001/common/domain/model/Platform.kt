/*
 * Enumerates client platforms; only Android is defined.
 */
package app1001.common.domain.model

enum class Platform {
    ANDROID
}
