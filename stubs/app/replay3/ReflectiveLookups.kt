// Stand-ins for the Amplitude session-replay SDK's reflective lookups of Compose internals (the SDK
// is not served; R8 left them without names, and its copy holds only RootMethodLookup,
// NodesFieldLookup, MeasurePolicyFieldLookup and ElementFieldLookup). Globals keeps each in a lazy.
// A class lookup loads the class that the tree's lookups and callers show; a field lookup opens the
// declared field that app/replay3's Compose mapper reads (NodeChain's head, Modifier.Node's kindSet,
// DelegatingNode's delegate). A failed lookup gives null, as the tree's lookups do. The lookups whose
// target nothing in the tree shows find nothing (null).
package app.replay3

open class ReflectiveLookup(private val find: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = try { find() } catch (t: Throwable) { null }
}

private fun field(className: String, name: String): Any? =
    Class.forName(className).getDeclaredField(name).apply { isAccessible = true }

/** Whether Compose's Android view is on the class path. */
class a2_2 : ReflectiveLookup({ Globals.nodeMapper.value != null }) { companion object { @JvmField val a = a2_2() } }
class b_2 : ReflectiveLookup({ Class.forName("androidx.compose.ui.platform.AndroidComposeView") }) { companion object { @JvmField val a = b_2() } }
class e2_2 : ReflectiveLookup({ Class.forName("androidx.compose.ui.node.LayoutNode") }) { companion object { @JvmField val a = e2_2() } }
class p0 : ReflectiveLookup({ Class.forName("androidx.compose.ui.node.BackwardsCompatNode") }) { companion object { @JvmField val a = p0() } }
class b4_2 : ReflectiveLookup({ field("androidx.compose.ui.node.NodeChain", "head") }) { companion object { @JvmField val a = b4_2() } }
class h3_2 : ReflectiveLookup({ field("androidx.compose.ui.Modifier\$Node", "kindSet") }) { companion object { @JvmField val a = h3_2() } }
class n1_2 : ReflectiveLookup({ field("androidx.compose.ui.node.DelegatingNode", "delegate") }) { companion object { @JvmField val a = n1_2() } }

class p2_2 : ReflectiveLookup({ null }) { companion object { @JvmField val a = p2_2() } }
class k2_2 : ReflectiveLookup({ null }) { companion object { @JvmField val a = k2_2() } }
class k3_2 : ReflectiveLookup({ null }) { companion object { @JvmField val a = k3_2() } }
class t2_2 : ReflectiveLookup({ null }) { companion object { @JvmField val a = t2_2() } }
class o3_2 : ReflectiveLookup({ null }) { companion object { @JvmField val a = o3_2() } }
class z2_2 : ReflectiveLookup({ null }) { companion object { @JvmField val a = z2_2() } }
class h4_2 : ReflectiveLookup({ null }) { companion object { @JvmField val a = h4_2() } }
class l4_2 : ReflectiveLookup({ null }) { companion object { @JvmField val a = l4_2() } }
class q4_2 : ReflectiveLookup({ null }) { companion object { @JvmField val a = q4_2() } }
class e3_2 : ReflectiveLookup({ null }) { companion object { @JvmField val a = e3_2() } }
