package app.util

import kotlinx.coroutines.CoroutineScope
import util.scopedActionHandler

/** `scope controller { … }`: [block] as a click handler run in this scope (util.scopedActionHandler). */
infix fun <T> CoroutineScope.controller(block: suspend (T) -> Unit): (T) -> Unit = scopedActionHandler(this, block)
