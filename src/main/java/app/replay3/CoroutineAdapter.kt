package app.replay3

import kotlinx.coroutines.CoroutineScope

// Wraps a block into a coroutine body that runs it with the scope it is started in.
fun wrapInScope(block: suspend CoroutineScope.() -> Unit): suspend CoroutineScope.() -> Unit = { block(this) }
