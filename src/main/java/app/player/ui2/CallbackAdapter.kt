package app.player.ui2

import app.home.HandleContentProviderClick
import app1001.common.domain.model.cms.Option
import app1001.common.domain.model.isp.ContentProviderMetadata
import kotlin.jvm.internal.Lambda
// One callback class shared by many call sites; kind selects the behaviour.
class CallbackAdapter(@JvmField val kind: Int, @JvmField val block: (Any?) -> Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    fun handleMetadata(metadata: ContentProviderMetadata) {
        block.invoke(HandleContentProviderClick(metadata))
    }

    /**
     * p1 is cast to the type each kind expects, so a mismatched argument throws
     * ClassCastException. The kinds nothing in the tree creates are in CallbackAdapterInternals.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            14 -> {
                handleMetadata(p1 as ContentProviderMetadata)
                Unit
            }
            15 -> {
                handleMetadata(p1 as ContentProviderMetadata)
                Unit
            }
            16 -> {
                handleMetadata(p1 as ContentProviderMetadata)
                Unit
            }
            17 -> {
                handleMetadata(p1 as ContentProviderMetadata)
                Unit
            }
            25 -> {
                block.invoke(p1 as Option)
                Unit
            }
            else -> Unit
        }
    }
}
