/*
 * Serializable group of three required PriceUnit values: IQ, US and default.
 */
package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class Price(val IQ: PriceUnit, val US: PriceUnit, val default: PriceUnit)
