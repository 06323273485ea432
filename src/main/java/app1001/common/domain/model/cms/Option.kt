package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * One plan of the subscription options; isDefault null counts as not default.
 */
@Serializable
data class Option(
    val title: String,
    val partners: List<String>? = null,
    val period: PeriodType,
    val optionTitle: String? = null,
    val price: Price,
    val packageReferenceCode: String,
    val type: OptionType,
    val isDefault: Boolean? = null,
    val tags: List<TagsItem>? = null,
)
