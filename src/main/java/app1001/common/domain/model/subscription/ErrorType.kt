/*
 * Serializable enum with two error categories, UNAUTHORIZED and UNDEFINED.
 */
package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

@Serializable
enum class ErrorType {
    UNAUTHORIZED,
    UNDEFINED
}
