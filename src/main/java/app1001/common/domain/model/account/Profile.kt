/*
 * User profile holding only a name, which defaults to empty.
 */
package app1001.common.domain.model.account

data class Profile(
    val name: String = "",
)
