// Stand-in for the Amplitude session-replay SDK's modifier-chain step (the SDK is not served; R8
// left the lambda without its body): a modifier node's next node in its layout node's chain.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.replay3

import androidx.compose.ui.Modifier

object NextNodeFunction : (Modifier.Node) -> Modifier.Node? {
    override fun invoke(node: Modifier.Node): Modifier.Node? = node.child
}
