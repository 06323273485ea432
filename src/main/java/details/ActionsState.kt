package details

import app1001.common.domain.model.Action

/**
 * The actions a details screen (movie, show, program) offers for its content, in display order:
 * the primary play/subscribe action first, Favorite and Share last.
 */
data class ActionsState(val actions: List<Action> = emptyList())
