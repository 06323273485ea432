package cards

import app.ui.theme.ResponsiveDimens
import app1001.common.domain.model.cms.Container

/** A card's width for a height of 1: the item type's aspect ratio (ResponsiveDimens). */
fun cardWidth(itemType: Container.ItemType): Float = ResponsiveDimens.getAspectRatio(itemType)

/** A card's height for a width of 1. */
fun cardHeight(itemType: Container.ItemType): Float = 1f / ResponsiveDimens.getAspectRatio(itemType)
