/*
 * Serializable model for a subscription screen; every part is nullable and defaults to null, so
 * serialized input may leave any part out.
 */
package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionOptions(

    val actionButton:ActionButton? = null,
    val closeButton:CloseButton? = null,
    val header:Header? = null,
    val subscriptionOptions:Plans?= null,
    val globalFeatures:GlobalFeature?=null
)
