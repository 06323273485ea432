package network

import reflect.i1_2
import reflect.x_2
import app.render.v_2
import di.a1_2
import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import uh.o1_2
import uh.s0_2
import uh.v1_2
import uh.w1_2
import uh.z_2
import yg.g0_2
import kotlin.Pair

/**
 * Single-argument function whose behaviour is selected by [variant].
 */
class TypeConverter(val variant: Int) : (Any?) -> Any? {

    fun renderParameterType(parameter: i1_2): CharSequence {
        // This throws ClassCastException unless the parameter is an a1_2.
        val type = (parameter as a1_2).type
        return v1_2.d(type)
    }

    /**
     * Variant 7 unwraps a ue.i_2 key. Every other variant, including 8, expects a String key and
     * passes it through g0_2.Q.
     */
    fun toEntry(entry: Map.Entry<*, *>): ue.m_2 = when (variant) {
        7 -> ue.m_2((entry.key as ue.i_2).a, entry.value)
        else -> ue.m_2(g0_2.Q(entry.key as String), entry.value)
    }

    fun createType(type: Class<*>): o1_2 {
        val empty = yg.v_2.a_2
        return when (variant) {
            // The variants differ only in the third argument: 13 passes false and 15 passes true.
            13 -> sg.d_2.v1(uh.b_2.a(type), empty, false, empty)
            else -> sg.d_2.v1(uh.b_2.a(type), empty, true, empty)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? = when (variant) {
        0 -> Unit
        1 -> true
        2 -> (o as ge.a).a.toString()
        3 -> {
            val pair = o as Pair
            val key = pair.a as String
            val value = pair.b
            // A null value drops the "=", so ("a", 1) gives "a=1" and ("a", null) gives "a".
            if (value != null) "$key=$value" else key
        }
        4 -> {
            val match = (o as zj.g_2).a.group()
            zj.q_2.F1(1, match)
        }
        5 -> Unit
        6 -> {
            val builder = o as qk.g_2
            builder.a = true
            builder.d = true
            builder.k = true
            builder.e = true
            builder.f = false
            builder.i = false
            Unit
        }
        7 -> toEntry(o as Map.Entry<*, *>)
        8 -> toEntry(o as Map.Entry<*, *>)
        9 -> (o as ue.i_2).a
        10 -> g0_2.Q(o as String)
        // Variants 11 and 12 ignore the input and always return null, just as 0 and 5 always
        // return Unit.
        11 -> null
        12 -> null
        13 -> createType(o as Class<*>)
        14 -> ConcurrentHashMap<Any, Any>()
        15 -> createType(o as Class<*>)
        16 -> z_2(o as Class<*>)
        17 -> s0_2(o as Class<*>)
        18 -> gi.d_2.b((o as Method).returnType)
        19 -> gi.d_2.b(o as Class<*>)
        20 -> {
            val descriptor = o as x_2
            v_2.e.y(descriptor) + " | " + w1_2.c(descriptor).n()
        }
        21 -> {
            val descriptor = o as ai.s0_2
            v_2.e.y(descriptor) + " | " + w1_2.b(descriptor).O0()
        }
        // Variants 22 and 23 behave identically, as do 19 and 24.
        22 -> renderParameterType(o as i1_2)
        23 -> renderParameterType(o as i1_2)
        24 -> gi.d_2.b(o as Class<*>)
        25 -> {
            // For example, "ids" mapped to intArrayOf(1, 2) gives "ids=[1, 2]" instead of the
            // array's default toString.
            val entry = o as Map.Entry<String, Any>
            val key = entry.key
            val value = entry.value
            // Arrays are printed element by element.
            val text = when (value) {
                is BooleanArray -> Arrays.toString(value)
                is CharArray -> Arrays.toString(value)
                is ByteArray -> Arrays.toString(value)
                is ShortArray -> Arrays.toString(value)
                is IntArray -> Arrays.toString(value)
                is FloatArray -> Arrays.toString(value)
                is LongArray -> Arrays.toString(value)
                is DoubleArray -> Arrays.toString(value)
                is Array<*> -> Arrays.toString(value)
                else -> value.toString()
            }
            "$key=$text"
        }
        26 -> bj.i_2.e(o as kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor)
        27 -> (o as yj.j_2).iterator()
        28 -> o
        else -> o == null
    }

    /**
     * Each constant is a shared instance bound to one variant. Behaviour comes only from the when
     * branches above, not from these names.
     */
    companion object {
        @JvmField val IGNORE_CLIENT = TypeConverter(0)
        @JvmField val ACCEPT_ALL = TypeConverter(1)
        @JvmField val VALUE_TO_STRING = TypeConverter(2)
        @JvmField val PAIR_TO_PARAMETER = TypeConverter(3)
        @JvmField val MATCH_TO_STRING = TypeConverter(4)
        @JvmField val EMPTY_CONFIG = TypeConverter(5)
        @JvmField val JSON_CONFIG = TypeConverter(6)
        @JvmField val ENTRY_WITH_PLAIN_KEY = TypeConverter(7)
        @JvmField val ENTRY_WITH_WRAPPED_KEY = TypeConverter(8)
        @JvmField val UNWRAP_KEY = TypeConverter(9)
        @JvmField val WRAP_KEY = TypeConverter(10)
        @JvmField val IGNORE_ERROR = TypeConverter(11)
        @JvmField val DISCARD_ERROR = TypeConverter(12)
        @JvmField val NON_NULL_TYPE = TypeConverter(13)
        @JvmField val NEW_CONCURRENT_MAP = TypeConverter(14)
        @JvmField val NULLABLE_TYPE = TypeConverter(15)
        @JvmField val CLASS_WRAPPER = TypeConverter(16)
        @JvmField val CLASS_CONTAINER = TypeConverter(17)
        @JvmField val RETURN_TYPE_DESCRIPTOR = TypeConverter(18)
        @JvmField val CLASS_DESCRIPTOR = TypeConverter(19)
        @JvmField val RENDER_FUNCTION = TypeConverter(20)
        @JvmField val RENDER_PROPERTY = TypeConverter(21)
        @JvmField val RENDER_PARAMETER_TYPE = TypeConverter(22)
        @JvmField val RENDER_VALUE_TYPE = TypeConverter(23)
        @JvmField val TYPE_DESCRIPTOR = TypeConverter(24)
        @JvmField val ENTRY_TO_STRING = TypeConverter(25)
        @JvmField val PARAMETER_TYPES = TypeConverter(26)
        @JvmField val SEQUENCE_ITERATOR = TypeConverter(27)
        @JvmField val IDENTITY = TypeConverter(28)
        @JvmField val IS_NULL = TypeConverter(29)
    }
}
