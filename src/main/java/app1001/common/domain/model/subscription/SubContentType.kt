/*
 * Three subscription content types; valueOf lookups must match these exact, case-sensitive names.
 */
package app1001.common.domain.model.subscription

enum class SubContentType {
    Osn,
    Starzplay,
    Tod
}
