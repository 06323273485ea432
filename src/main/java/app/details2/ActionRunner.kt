/*
 * Builds a no-argument callback that passes the given action to onAction.
 */
package app.details2

import app1001.common.domain.model.Action

fun ActionRunner(onAction: (Action) -> Unit, action: Action): () -> Unit = { onAction(action) }
