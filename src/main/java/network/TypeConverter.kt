/*
 * Packs many unrelated one-argument conversions into a single function type and picks the branch
 * by the integer variant fixed at construction. The companion object holds one preset instance for
 * each variant from 0 to 29. Any variant without its own branch returns whether the argument is
 * null. The branches cover Ktor case-insensitive keys, JSON builder options, key=value text and
 * kotlin-reflect internals such as class wrappers, JVM descriptors and rendered signatures. The
 * file-level suppression is what lets these branches reach internal kotlin-reflect declarations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
import kotlin.reflect.jvm.internal.impl.descriptors.impl.VariableDescriptorImpl
import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KType
import kotlin.reflect.full.createType
import kotlin.reflect.jvm.internal.KPackageImpl
import kotlin.reflect.jvm.internal.ReflectionObjectRenderer
import kotlin.reflect.jvm.internal.RuntimeTypeMapper
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.getOrCreateKotlinClass
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.desc
import kotlin.reflect.jvm.internal.impl.resolve.isValueClass
import kotlinx.serialization.json.JsonBuilder
import io.ktor.util.CaseInsensitiveString
import io.ktor.util.caseInsensitive
import kotlin.Pair

/**
 * Single-argument function whose behaviour is selected by [variant].
 */
class TypeConverter(val variant: Int) : (Any?) -> Any? {

    /**
     * Renders a parameter descriptor's declared type as text for both variant 22 and variant 23,
     * so those two presets give identical results.
     */
    fun renderParameterType(parameter: ValueParameterDescriptor): CharSequence {
        // This throws ClassCastException unless the parameter is a VariableDescriptorImpl.
        val type = (parameter as VariableDescriptorImpl).type
        return ReflectionObjectRenderer.renderType(type)
    }

    /**
     * Variant 7 unwraps a CaseInsensitiveString key. Every other variant, including 8, expects a String key and
     * passes it through caseInsensitive().
     */
    fun toEntry(entry: Map.Entry<*, *>): ue.m_2 = when (variant) {
        // The entry's value passes through unchanged in both branches. A CaseInsensitiveString key
        // with content "Accept" comes back as the plain "Accept".
        7 -> ue.m_2((entry.key as CaseInsensitiveString).content, entry.value)
        else -> ue.m_2((entry.key as String).caseInsensitive(), entry.value)
    }

    /**
     * Builds a KType for a Java class with no type arguments and no annotations. Only variant 13
     * makes it non-nullable, so variant 15 gets the nullable form.
     */
    fun createType(type: Class<*>): KType {
        val empty = emptyList<Nothing>()
        return when (variant) {
            13 -> getOrCreateKotlinClass(type).createType(empty, false, empty)
            else -> getOrCreateKotlinClass(type).createType(empty, true, empty)
        }
    }

    /**
     * Every branch casts o without a type check, so an argument of the wrong type throws
     * ClassCastException. Variants 0, 5, 11 and 12 never read o.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? = when (variant) {
        0 -> Unit
        1 -> true
        2 -> (o as ge.a).a.toString()
        // Pair("page", 2) becomes "page=2", while Pair("flag", null) becomes just "flag".
        3 -> {
            val pair = o as Pair<*, *>
            val key = pair.first as String
            val value = pair.second
            if (value != null) "$key=$value" else key
        }
        4 -> {
            // Keeps only the last character, so a match "x7" gives "7" and an empty match gives an
            // empty string.
            val match = (o as MatchResult).value
            match.takeLast(1)
        }
        5 -> Unit
        6 -> {
            // Sets the options on the given builder in place and returns Unit.
            val builder = o as JsonBuilder
            builder.encodeDefaults = true
            builder.isLenient = true
            builder.allowSpecialFloatingPointValues = true
            builder.allowStructuredMapKeys = true
            builder.prettyPrint = false
            builder.useArrayPolymorphism = false
            Unit
        }
        // Both entry variants go through toEntry, which switches on variant again to pick the key
        // form.
        7 -> toEntry(o as Map.Entry<*, *>)
        8 -> toEntry(o as Map.Entry<*, *>)
        // Variants 9 and 10 convert a single key in each direction, as toEntry does for whole
        // entries.
        9 -> (o as CaseInsensitiveString).content
        10 -> (o as String).caseInsensitive()
        11 -> null
        12 -> null
        // Variants 13 and 15 differ only in nullability, which createType decides.
        13 -> createType(o as Class<*>)
        14 -> ConcurrentHashMap<Any, Any>()
        15 -> createType(o as Class<*>)
        16 -> KClassImpl(o as Class<*>)
        17 -> KPackageImpl(o as Class<*>)
        // Gives the JVM descriptor of the method's return type, such as "I" for a method returning
        // int.
        18 -> (o as Method).returnType.desc
        19 -> (o as Class<*>).desc
        20 -> {
            val descriptor = o as FunctionDescriptor
            // Joins the debug rendering and the mapped JVM signature with " | " between them.
            DescriptorRenderer.DEBUG_TEXT.render(descriptor) + " | " + RuntimeTypeMapper.mapSignature(descriptor).asString()
        }
        21 -> {
            val descriptor = o as PropertyDescriptor
            DescriptorRenderer.DEBUG_TEXT.render(descriptor) + " | " + RuntimeTypeMapper.mapPropertySignature(descriptor).asString()
        }
        22 -> renderParameterType(o as ValueParameterDescriptor)
        23 -> renderParameterType(o as ValueParameterDescriptor)
        24 -> (o as Class<*>).desc
        25 -> {
            // The cast is unchecked, so the key type is not verified here. An IntArray value [1,
            // 2] under key "ids" yields "ids=[1, 2]" rather than the array's default identity
            // text.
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
        26 -> (o as kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor).isValueClass()
        27 -> (o as Sequence<*>).iterator()
        28 -> o
        else -> o == null
    }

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
        /**
         * Variant 29 has no branch of its own, so it uses the fallback null test.
         */
        @JvmField val IS_NULL = TypeConverter(29)
    }
}
