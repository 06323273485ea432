/*
 * Lists four user kinds, from guest to two subscribed variants.
 */
package app1001.common.domain.model.account

enum class UserType { Guest, LoggedIn, SubscribedDirectConsumer, SubscribedISP }
