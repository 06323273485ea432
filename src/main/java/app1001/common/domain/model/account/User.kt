/*
 * Plain value holding a user's id, email and phone, all defaulting empty.
 */
package app1001.common.domain.model.account

data class User(
    val userId: String = "",
    val email: String = "",
    val phoneNumber: String = ""
)
