/*
 * Plain, unannotated holder of a user's id, contact details and creation timestamp.
 */
package app1001.common.service.login.model

data class FirebaseUserInfo(
    val userId: String,
    val email: String,
    val phone: String,
    val creationTimestamp: Long
)
