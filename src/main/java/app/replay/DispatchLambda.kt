package app.replay

import reflect.c0_2
import reflect.x_2

import android.webkit.WebView

import select.a1_2

import com.amplitude.android.sessionreplay.SessionReplay
import com.amplitude.android.sessionreplay.config.ConfigManager

import ii.a0_2

import app.replay3.h1_2
import app.replay3.m3_2
import app.replay3.q3_2

import kotlin.jvm.internal.Lambda

import lj.j0_2

import nk.n_2


import pj.b0_2
import pj.c1_2
import pj.d0_2

import pk.q_2
import pk.z_2

import ti.q0

import uh.m1_2
import uh.n1_2
import uh.o1_2
import uh.r1_2
import uh.w1_2


import zh.p_2
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

/**
 * Shared lambda body; [selector] picks the behaviour for the two captured arguments.
 */
class DispatchLambda(
    val selector: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Stores the label as firstArg and the manager as secondArg under selector 4, the order the
     * case 4 branch reads them back in.
     */
    constructor(manager: ConfigManager, label: String) : this(4, label, manager)

    fun typeWithAnnotations(): a0_2 = when (selector) {
        15 -> {
            val context = firstArg as androidx.fragment.app.e_2
            val annotations = (secondArg as ai.i_2).annotations
            (context.b as li.a).q.b((context.e as Lazy).value as a0_2, annotations)
        }
        else -> {
            val context = firstArg as androidx.fragment.app.e_2
            val annotations = secondArg as kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
            (context.b as li.a).q.b((context.e as Lazy).value as a0_2, annotations)
        }
    }

    fun descriptor(): kotlinx.serialization.descriptors.SerialDescriptor = when (selector) {
        24 -> bo.f_2.r(firstArg as String, nk.c_2.b, arrayOf<kotlinx.serialization.descriptors.SerialDescriptor>(), mk.f_2(secondArg as mk.g_2, 1))
        26 -> {
            val enumSerializer = firstArg as pk.a0_2
            // A descriptor already held in d is reused; when d is null, each call builds a new z_2
            // with one element per enum constant, named by Enum.name.
            var descriptor = enumSerializer.d as kotlinx.serialization.descriptors.SerialDescriptor?
            if (descriptor == null) {
                val serialName = secondArg as String
                val values = enumSerializer.c as Array<Enum<*>>
                val created = z_2(serialName, values.size)
                descriptor = created
                for (value in values) {
                    created.j(value.name, false)
                }
            }
            descriptor
        }
        else -> bo.f_2.r(firstArg as String, n_2.d, arrayOf<kotlinx.serialization.descriptors.SerialDescriptor>(), mi.i_2(secondArg as pk.a0_2, 20))
    }

    fun simpleType(): d0_2 = when (selector) {
        11 -> {
            val settings = firstArg as p_2
            val module = settings.c().a
            bo.f_2.f0(module, zh.f_2.h, o6.h_2(secondArg as kotlin.reflect.jvm.internal.impl.storage.StorageManager, settings.c().a)).i()
        }
        else -> (firstArg as androidx.fragment.app.e_2).g().f().j((secondArg as ji.b_2).a).i()
    }

    override fun invoke(): Any? = when (selector) {
        0 -> {
                (firstArg as gb.g_2?) ?: run {
                    val controller = secondArg as ReplayController
                    val options = controller.options
                    controller.recorderFactory.a(controller, options.a_2, controller.recorderParams, options.f)
                }
            }
        1 -> {
                val event = secondArg as h1_2
                "Created meta event ${(firstArg as SessionReplay).gson.toJson(event)}"
            }
        2 -> {
                val body = secondArg as m3_2
                val count = (firstArg as List<*>).size
                "Uploaded $count rrweb events, ${body.c} bytes uploaded."
            }
        3 -> {
                val scriptId = secondArg as String
                val webView = firstArg as WebView
                "[WebView] Injected rrweb script into ${webView.url}: $scriptId"
            }
        4 -> {
                val label = firstArg as String
                val config = secondArg as ConfigManager
                // Only the last four characters of the key are shown, so "abcdef123456" prints as
                // "****3456"; a null key prints "null".
                val maskedApiKey = config.apiKey?.let { "****" + it.toString().takeLast(4) }
                """
                -------------------------------------------
                $label
                  configSource: ${config.configSource}
                  apiKey: $maskedApiKey
                  optOut: ${config.optOut}
                  enableRemoteConfig: ${config.enableRemoteConfig}
                  captureEnabled: ${config.sessionReplayConfig.samplingConfig?.captureEnabled}
                  sampleRate: ${config.sessionReplayConfig.samplingConfig?.sampleRate}
                  maskLevel: ${config.sessionReplayConfig.privacyConfig?.maskLevel}
                -------------------------------------------
            """.trimIndent()
            }
        5 -> {
                val e = secondArg as io.ktor.http.content.OutgoingContent
                lb.a.p2(a1_2.a, firstArg as bh.h_2, false, be.l_2(e, null)).b
            }
        6 -> {
                val container = firstArg as uh.g0_2
                val owner = container.g
                val name = secondArg as String
                val signature = container.i
                val members: Collection<*>
                val matches = ArrayList<Any?>()
                // "<init>" selects constructors, so all of owner.m() is scanned instead of looking
                // members up by name.
                if (name == "<init>") {
                    members = yg.t_2.t5(owner.m() as Iterable<*>) as Collection<*>
                    for (member in members) {
                        val constructor = member as ai.l_2
                        val memberSignature = if (constructor.R() && bj.i_2.c(constructor.g())) {
                            val jvmDescriptor = w1_2.c(constructor).n()
                            // Constructors of this kind must have a JVM descriptor that contains
                            // "constructor-impl" and ends in ")V", else this throws
                            // IllegalArgumentException.
                            require(
                                zj.p_2.m1(jvmDescriptor, "constructor-impl", false) &&
                                    zj.p_2.G0(jvmDescriptor, ")V", false)
                            ) {
                                "Invalid signature of $constructor: $jvmDescriptor"
                            }
                            // The compared signature is built from this prefix plus the class id,
                            // not from the raw descriptor.
                            val prefix = zj.p_2.b1("V", jvmDescriptor)
                            val classId = fj.c_2.f(constructor.g())!!
                            prefix + xi.b_2.b(classId.c())
                        } else {
                            w1_2.c(constructor).n()
                        }
                        if (memberSignature == signature) {
                            matches.add(member)
                        }
                    }
                } else {
                    members = owner.n(yi.f_2.e(name))
                    for (member in members) {
                        if (w1_2.c(member as x_2).n() == signature) {
                            matches.add(member)
                        }
                    }
                }
                // Exactly one member must match; zero or several matches both throw r1_2, listing
                // the candidates or " no members found" when there were none.
                if (matches.size != 1) {
                    val candidates = yg.t_2.U4(members as Iterable<*>, "\n", null, null, be.h_2.R, 30)
                    val message = l3.g_2.r("Function '", name, "' (JVM signature: ", signature, ") not resolved in ")
                        .append(owner).append(':')
                        .append(if (candidates.length == 0) " no members found" else "\n" + candidates)
                        .toString()
                    throw r1_2(message)
                }
                yg.t_2.j5(matches) as x_2
            }
        7 -> invokeList()
        8 -> {
                val annotationClass = firstArg as Class<*>
                val values = secondArg as Map<*, *>
                val builder = StringBuilder()
                builder.append('@')
                builder.append(annotationClass.canonicalName)
                // Appends the map entries after '@' and the canonical name, comma-separated inside
                // parentheses.
                yg.t_2.T4(values.entries, builder, ", ", "(", ")", be.h_2.W, 48)
                builder.toString()
            }
        9 -> {
                val settings = firstArg as zh.f_2
                val module = settings.a
                val containing = settings.b.invoke(module) as kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
                val storage = secondArg as kotlin.reflect.jvm.internal.impl.storage.StorageManager
                val classDescriptor = di.n_2(
                    containing,
                    zh.f_2.g,
                    c0_2.ABSTRACT,
                    ai.h_2.INTERFACE,
                    sg.d_2.N2(module.f().f()),
                    storage
                )
                classDescriptor.t0(zh.a(storage, classDescriptor), yg.x_2.a, null)
                classDescriptor
            }
        10 -> {
                val builtIns = firstArg as zh.i_2
                p_2(builtIns.l(), secondArg as kotlin.reflect.jvm.internal.impl.storage.StorageManager, q3_2(builtIns, 14))
            }
        11 -> simpleType()
        12 -> {
                val classDescriptor = firstArg as mi.j_2
                val classifier = secondArg as kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
                val outerContext = classDescriptor.p
                val components = outerContext.b as li.a
                // A new li.a is built from the outer components' fields, so the nested context
                // gets its own instance rather than the outer one.
                val copiedComponents = li.a(
                    components.a, components.b, components.c, components.d, components.e, components.f,
                    components.h, components.i, components.j, components.k, components.l, components.m,
                    components.n, components.o, components.p, components.q, components.r, components.s,
                    components.t, components.u, components.v, components.w,
                )
                val context = androidx.fragment.app.e_2(
                    copiedComponents,
                    outerContext.c as li.g_2,
                    outerContext.d as Lazy
                )
                mi.j_2(context, classDescriptor.g_4(), classDescriptor.j, classifier)
            }
        14 -> simpleType()
        15 -> typeWithAnnotations()
        16 -> typeWithAnnotations()
        17 -> mi.r_2((firstArg as li.d_2).a, secondArg as gi.a0_2)
        18 -> {
                val finder = ((firstArg as androidx.fragment.app.e_2).b as li.a).b
                val packageFqName = (secondArg as mi.w_2).o.e
                null
            }
        19 -> invokeList()
        20 -> invokeList()
        21 -> invokeList()
        22 -> (firstArg as kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner).a((secondArg as b0_2).c.invoke() as sj.f_2)
        23 -> invokeList()
        24 -> descriptor()
        25 -> {
                val serializer = (firstArg as q_2).b.invoke(secondArg as kotlin.reflect.KClass) as kotlinx.serialization.KSerializer
                pk.k_2(serializer)
            }
        26 -> descriptor()
        27 -> descriptor()
        28 -> {
            val descriptor = firstArg as kotlinx.serialization.descriptors.SerialDescriptor
            val json = secondArg as qk.b_2
            // Maps every alternative JSON name to its property index; LinkedHashMap keeps the
            // insertion order.
            val mutableMap = LinkedHashMap<String, Int>()
            sg.d_2.f3(descriptor, json)
            val count = descriptor.d()
            for (index in 0 until count) {
                val jsonNamesList = ArrayList<Any?>()
                for (annotation in descriptor.f(index)) {
                    if (annotation is qk.s_2) {
                        jsonNamesList.add(annotation)
                    }
                }
                val jsonNames = yg.t_2.l5(jsonNamesList) as qk.s_2?
                if (jsonNames != null) {
                    val names = jsonNames.names
                    if (names != null) {
                        for (suggestedName in names) {
                            // A name may appear only once across all properties. With property 0
                            // named ["a","b"] and property 1 named ["b"], this throws mk.m_2
                            // naming both properties. A name repeated within one property also
                            // throws.
                            if (mutableMap.containsKey(suggestedName)) {
                                val message = da.e_2.r("The suggested name '", suggestedName, "' for property ")
                                    .append(descriptor.e(index)).append(" is already one of the names for property ")
                                    .append(descriptor.e((mh.a.O1(suggestedName, mutableMap) as Number).toInt()))
                                    .append(" in ")
                                    .append(descriptor).toString()
                                throw mk.m_2(message, 1)
                            }
                            mutableMap[suggestedName] = index
                        }
                    }
                }
            }
            // An empty result is replaced by yg.w_2.a rather than returning the empty map.
            if (mutableMap.isEmpty()) yg.w_2.a else mutableMap
        }
        else -> {
            val descriptor = firstArg as kotlinx.serialization.descriptors.SerialDescriptor
            val count = descriptor.d()
            val names = arrayOfNulls<String>(count)
            // Any element makes this fail with a NullPointerException.
            if (count > 0) {
                descriptor.e(0)
                da.e_2.t(secondArg)
                throw NullPointerException()
            }
            names
        }
    }

    fun invokeList(): List<*> {
        // Shared empty list, returned whenever there is nothing to map.
        val empty: List<*> = emptyList<Any?>()
        return when (selector) {
            7 -> {
                val owner = firstArg as o1_2
                val arguments = owner.a.s0() as List<*>
                // No type arguments means the parameterized type is never built.
                if (arguments.isEmpty()) {
                    empty
                } else {
                    val parameterizedType = sg.d_2.L2(LazyThreadSafetyMode.PUBLICATION, n1_2(owner, 0))
                    val computeJavaType = secondArg as (() -> Any?)?
                    arguments.mapIndexed { index, item ->
                        val projection = item as c1_2
                        // Projections where b() holds map to the constant rh.a0_2.c without
                        // building an argument type.
                        if (projection.b()) {
                            rh.a0_2.c
                        } else {
                            // The Java type is only built when a computeJavaType function was
                            // captured; otherwise it stays null.
                            val javaType = if (computeJavaType == null) null else m1_2(owner, index, 0, parameterizedType)
                            val argumentType = o1_2(projection.type, javaType)
                            // Ordinal 0 goes to ze.b_2.c, 1 to IN and 2 to OUT; any other ordinal
                            // throws.
                            when (projection.c().ordinal) {
                                0 -> ze.b_2.c(argumentType)
                                1 -> rh.a0_2(rh.b0_2.IN, argumentType)
                                2 -> rh.a0_2(rh.b0_2.OUT, argumentType)
                                else -> throw androidx.fragment.app.x_2(8)
                            }
                        }
                    }
                }
            }
            19 -> {
                val parameters = (firstArg as j0_2).a_2
                (parameters.a as lj.m_2).e.i(secondArg as q0, parameters.b)
            }
            20 -> {
                val member = firstArg as nj.i_2
                yg.t_2.t5((member.x.a as lj.m_2).e.d(member.S, secondArg as ti.t_2) as Iterable<*>)
            }
            21 -> {
                // Reads the inputs, then always fails with a NullPointerException.
                firstArg as pj.f_2
                val supertypes = (secondArg as pj.j_2).c()
                val refiner = qj.j_2.a
                throw NullPointerException()
            }
            else -> {
                // A null value is treated as an empty list, so the result is empty rather than a
                // failure.
                val value = (firstArg as qj.l_2).e.value as List<*>?
                val refiner = secondArg as kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
                (value ?: empty).map { (it as pj.n1_2).z0(refiner) }
            }
        }
    }
}
