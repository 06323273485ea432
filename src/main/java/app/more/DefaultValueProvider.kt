/*
 * Supplies a default value chosen by the integer kind given at construction, and the companion
 * keeps one shared instance for each kind from 0 to 26. invoke returns a new Compose MutableState
 * for kinds 1 to 10, a new Gson for kind 22, and Unit for every other kind, including 0.
 * createState picks the state's starting value: Status.UNKNOWN for kind 9 and false for the rest.
 * Every call builds a new object, so callers that share an instance do not share the value it
 * returns.
 */
package app.more

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.status.Status
import com.google.gson.Gson

internal class DefaultValueProvider(
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            in 1..9 -> createState()
            // Kind 10 falls outside 1..9 but takes the same path and ends in
            // mutableStateOf(false).
            10 -> createState()
            22 -> Gson()
            else -> Unit
        }

    fun createState(): MutableState<*> =
        when (kind) {
            // Kind 9 is also matched by 1..9 in invoke, so stateFactory9 yields a state starting
            // at Status.UNKNOWN, while stateFactory3, for example, yields one starting at false.
            9 -> mutableStateOf(Status.UNKNOWN)
            else -> mutableStateOf(false)
        }
    /**
     * An instance holds nothing but kind, so one instance per kind can be reused anywhere.
     */
    companion object {
        @JvmField
        val stateFactory0 = DefaultValueProvider(0)
        @JvmField
        val stateFactory1 = DefaultValueProvider(1)
        @JvmField
        val stateFactory2 = DefaultValueProvider(2)
        @JvmField
        val stateFactory3 = DefaultValueProvider(3)
        @JvmField
        val stateFactory4 = DefaultValueProvider(4)
        @JvmField
        val stateFactory5 = DefaultValueProvider(5)
        @JvmField
        val stateFactory6 = DefaultValueProvider(6)
        @JvmField
        val stateFactory7 = DefaultValueProvider(7)
        @JvmField
        val stateFactory8 = DefaultValueProvider(8)
        @JvmField
        val stateFactory9 = DefaultValueProvider(9)
        @JvmField
        val stateFactory10 = DefaultValueProvider(10)
        @JvmField
        val stateFactory11 = DefaultValueProvider(11)
        @JvmField
        val stateFactory12 = DefaultValueProvider(12)
        @JvmField
        val stateFactory13 = DefaultValueProvider(13)
        @JvmField
        val stateFactory14 = DefaultValueProvider(14)
        @JvmField
        val stateFactory15 = DefaultValueProvider(15)
        @JvmField
        val stateFactory16 = DefaultValueProvider(16)
        @JvmField
        val stateFactory17 = DefaultValueProvider(17)
        @JvmField
        val stateFactory18 = DefaultValueProvider(18)
        @JvmField
        val stateFactory19 = DefaultValueProvider(19)
        @JvmField
        val stateFactory20 = DefaultValueProvider(20)
        @JvmField
        val stateFactory21 = DefaultValueProvider(21)
        @JvmField
        val stateFactory22 = DefaultValueProvider(22)
        @JvmField
        val stateFactory23 = DefaultValueProvider(23)
        @JvmField
        val stateFactory24 = DefaultValueProvider(24)
        @JvmField
        val stateFactory25 = DefaultValueProvider(25)
        @JvmField
        val stateFactory26 = DefaultValueProvider(26)
    }
}
