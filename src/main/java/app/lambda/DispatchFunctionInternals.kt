package app.lambda

import reflect.c1_2
import reflect.x0_2

import analytics.AnalyticsConfig
import analytics.TrackEvent

import android.media.MediaPlayer

import app1001.common.domain.model.Asset
import app1001.common.domain.model.Season
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceInfo

import catalog.AssetAction
import catalog.AssetViewModel

import com.google.android.gms.tasks.CancellationTokenSource

import di.a1_2
import di.z0_2

import effects.DisposableResult

import app.ui.compose.f1_2

import kotlin.jvm.internal.Lambda

import media.AudioSource
import media.PreparedListener

import mobile.app.Mobile1001Application

import pj.b1_2
import pj.l1_2
import pj.p0
import pj.y0_2

import pk.e1_2
import pk.q1_2
import pk.s1_2

import plugins.ApplicationBoundPlugin
import plugins.ApplicationPlugin

import ti.d1_2
import ti.w0_2

import w0.q2_2
import kotlin.jvm.functions.Function1
import kotlin.Pair

/**
 * The kinds of [DispatchFunction] that are not the app's own: R8 merged copies of kotlin-reflect and
 * kotlinx-serialization internals into the same lambda class, beside kinds that nothing in the tree creates.
 */
class DispatchFunctionInternals(val target: Any, val kind: Int) : Lambda<Any?>(1), Function1 {

    /**
     * Kind 19 expects an nk.h_2; every other kind treats target as e1_2, and another type fails
     * the cast.
     */
    fun describeElement(index: Int): String {
        return when (kind) {
            19 -> {
                val descriptor = target as nk.h_2
                "${descriptor.f[index]}: ${descriptor.g[index].h()}"
            }
            else -> {
                val descriptor = target as e1_2
                "${descriptor.e[index]}: ${descriptor.g(index).h()}"
            }
        }
    }

    /**
     * Kind 5 resolves its type through the module, and kind 6 returns the captured type unchanged.
     */
    fun typeFor(module: ai.d0_2): pj.a0_2 {
        return when (kind) {
            5 -> module.f().r(target as xh.n_2)
            else -> target as pj.a0_2
        }
    }

    fun buildDescriptor(builder: nk.a) {
        val emptyAnnotations = yg.v_2.a_2
        // Kind 22 takes the else branch and adds three elements in the fixed order first, second,
        // third.
        when (kind) {
            18 -> {
                builder.a("type", q1_2.b, emptyAnnotations, false)
                val polymorphic = target as mk.e_2
                builder.a("value", bo.f_2.r("kotlinx.serialization.Polymorphic<" + polymorphic.a.i() + ">", nk.k_2.a, emptyArray<nk.g_2>(), zj.l_2.j), emptyAnnotations, false)
                builder.b = polymorphic.b
            }
            20 -> {
                builder.b = (target as pk.a0_2).d as List<*>
            }
            else -> {
                val serializer = target as s1_2
                builder.a("first", serializer.a_2.descriptor, emptyAnnotations, false)
                builder.a("second", serializer.b.descriptor, emptyAnnotations, false)
                builder.a("third", serializer.c.descriptor, emptyAnnotations, false)
            }
        }
    }

    /**
     * The types that target and p1 must have depend on kind, and a mismatch throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                val classDescriptor = target as mi.j_2
                return mi.p_2(classDescriptor.p, classDescriptor, classDescriptor.j, classDescriptor.o != null, classDescriptor.N)
            }
            1 -> {
                val signatureBuilder = p1 as qi.o_2
                // The class name uses slashes, the JVM internal form, rather than dots.
                val spliterator = "java/util/${"Spliterator"}"
                val qualifiers = arrayOf<qi.c_2>(qi.i_2.b, qi.i_2.b)
                signatureBuilder.c(spliterator, *qualifiers)
                return unit
            }
            2 -> {
                val member = p1 as ai.d_2
                val type = (member.x()[(target as z0_2).f] as a1_2).type
                return type
            }
            3 -> {
                val kotlinClass = p1 as ri.d0_2
                val loader = target as ri.f_2
                val memberAnnotations = HashMap<Any?, Any?>()
                val propertyConstants = HashMap<Any?, Any?>()
                val annotationDefaults = HashMap<Any?, Any?>()
                val visitor = ri.d_2(loader, memberAnnotations, propertyConstants)
                val klass = (kotlinClass as fi.c_2).a_2
                for (method in klass.declaredMethods) {
                    val name = yi.f_2.e(method.name)
                    val builder = StringBuilder("(")
                    for (parameterType in method.parameterTypes) {
                        builder.append(gi.d_2.b(parameterType))
                    }
                    val desc = builder.append(")").append(gi.d_2.b(method.returnType)).toString()
                    val methodVisitor = visitor.a(name, desc)
                    for (annotation in method.declaredAnnotations) {
                        h2.a1_2.y1(methodVisitor, annotation)
                    }
                    val parameterAnnotations = method.parameterAnnotations
                    for (index in parameterAnnotations.indices) {
                        for (annotation in parameterAnnotations[index]) {
                            val annotationClass = yg.g0_2.M0(yg.g0_2.G0(annotation))
                            val argumentVisitor = methodVisitor.c(index, gi.d_2.a(annotationClass), fi.a(annotation))
                            // A null visitor means this annotation's arguments are not reported,
                            // but the annotation is still passed to c.
                            if (argumentVisitor != null) {
                                h2.a1_2.z1(argumentVisitor, annotation, annotationClass)
                            }
                        }
                    }
                    methodVisitor.a()
                }
                for (constructor in klass.declaredConstructors) {
                    val constructorName = yi.h_2.e
                    val builder = StringBuilder("(")
                    for (parameterType in constructor.parameterTypes) {
                        builder.append(gi.d_2.b(parameterType))
                    }
                    // A constructor descriptor always ends in V, while method descriptors append
                    // the real return type.
                    val desc = builder.append(")V").toString()
                    val methodVisitor = visitor.a(constructorName, desc)
                    for (annotation in constructor.declaredAnnotations) {
                        h2.a1_2.y1(methodVisitor, annotation)
                    }
                    val parameterAnnotations = constructor.parameterAnnotations
                    if (parameterAnnotations.isNotEmpty()) {
                        // Parameter annotations may cover fewer entries than the parameter types; align them to the end.
                        val offset = constructor.parameterTypes.size - parameterAnnotations.size
                        for (index in parameterAnnotations.indices) {
                            for (annotation in parameterAnnotations[index]) {
                                val annotationClass = yg.g0_2.M0(yg.g0_2.G0(annotation))
                                // With the end alignment, three parameter types and two annotation
                                // arrays give an offset of 1, so annotation array 0 is reported
                                // for parameter 1 and array 1 for parameter 2.
                                val argumentVisitor = methodVisitor.c(index + offset, gi.d_2.a(annotationClass), fi.a(annotation))
                                if (argumentVisitor != null) {
                                    h2.a1_2.z1(argumentVisitor, annotation, annotationClass)
                                }
                            }
                        }
                    }
                    methodVisitor.a()
                }
                for (field in klass.declaredFields) {
                    val name = yi.f_2.e(field.name)
                    val desc = gi.d_2.b(field.type)
                    val signature = ai.b0_2.j(name.b(), desc)
                    val fieldVisitor = ri.c_2(visitor, signature)
                    for (annotation in field.declaredAnnotations) {
                        h2.a1_2.y1(fieldVisitor, annotation)
                    }
                    fieldVisitor.a()
                }
                return ri.i_2(memberAnnotations, propertyConstants, annotationDefaults)
            }
            4 -> {
                val collection = target as wj.g_2
                // A null p1 throws NullPointerException here instead of being added.
                collection.add(p1!!)
                return unit
            }
            5 -> return typeFor(p1 as ai.d0_2)
            6 -> return typeFor(p1 as ai.d0_2)
            7 -> {
                val fqName = p1 as yi.c_2
                val provider = target as lj.a
                val fragment = provider.d(fqName)
                if (fragment != null) {
                    fragment.t0(provider.d)
                }
                return fragment
            }
            8 -> {
                val key = p1 as lj.i_2
                val deserializer = target as lj.j_2
                val components = deserializer.a
                val classId = key.a
                // Factories are tried before the exclusion set, so a factory can still supply a
                // class whose id is in lj.j_2.c.
                for (factory in components.k) {
                    val created = (factory as ci.b_2).a(classId)
                    if (created != null) {
                        return created
                    }
                }
                if (lj.j_2.c.contains(classId)) {
                    return null
                }
                // Class data passed in the key wins over the lookup, and missing data from both
                // ends with null instead of an exception.
                val classData = key.b ?: components.d.a(classId) ?: return null
                val nameResolver = classData.a
                val classProto = classData.b
                val metadataVersion = classData.c
                val sourceElement: x0_2 = classData.d
                val outerClassId = classId.f()
                val outerContext: i6.m_2
                if (outerClassId == null) {
                    val packageFqName = classId.g()
                    // The first fragment that matches wins; fragments of type lj.p_2 match only if
                    // they list this class's short name.
                    val fragment = bo.f_2.V0(components.f, packageFqName).firstOrNull { candidate ->
                        candidate !is lj.p_2 || (candidate.w() as nj.p_2).m().contains(classId.i())
                    } as ai.i0_2? ?: return null
                    val typeTable: w0_2 = classProto.a0
                    val versionRequirementTable: d1_2 = classProto.c0
                    outerContext = deserializer.a.a(fragment, nameResolver, vi.h_2(typeTable), p5.a.j(versionRequirementTable), metadataVersion, null)
                } else {
                    // The outer class is resolved first through the same deserializer, so nested
                    // classes are built from the outermost class inward.
                    val outerClass = deserializer.a(outerClassId, null) as? nj.i_2 ?: return null
                    // A nested class the outer class does not declare is not created.
                    if (!outerClass.t0().m().contains(classId.i())) {
                        return null
                    }
                    outerContext = outerClass.x
                }
                return nj.i_2(outerContext, classProto, nameResolver, metadataVersion, sourceElement)
            }
            9 -> {
                // When i is null, the shared x0_2.a_2 value is returned, so the result is never
                // null.
                return (target as lj.p_2).i ?: x0_2.a_2
            }
            10 -> {
                val kotlinTypeRefiner = p1 as qj.i_2
                return (target as pj.z_2).h(kotlinTypeRefiner).e()
            }
            11 -> {
                val request = p1 as pj.a1_2
                val erasure = target as b1_2
                val typeParameter: c1_2 = request.a
                val attributes = request.b
                val javaAttributes = attributes as ni.a
                val visited = javaAttributes.e
                // If this type parameter is already being visited, the default erasure is returned
                // at once to break the cycle.
                if (visited != null && visited.contains(typeParameter.a())) {
                    return erasure.a(attributes)
                }
                val defaultType = typeParameter.i()
                val reachable = LinkedHashSet<c1_2>()
                rc.a.F(defaultType, defaultType, reachable, visited)
                val projections = reachable.associateBy({ it.d() }) { parameter ->
                    val projection: pj.i0_2 = if (visited != null && visited.contains(parameter)) {
                        l1_2.m(parameter, attributes)
                    } else {
                        val current = javaAttributes.e
                        val bound = erasure.b(parameter, ni.a.f(javaAttributes, null, false, if (current != null) yg.f0_2.p2(current, typeParameter) else yg.g0_2.K1(typeParameter), null, 47))
                        lj.q_2.M0(parameter, attributes, erasure, bound)
                    }
                    projection
                }
                val substitutor = pj.i1_2.e(y0_2(projections, false))
                val upperBounds = typeParameter.upperBounds
                val bounds = erasure.c(substitutor, upperBounds, attributes)
                // With no computed upper bounds, the result falls back to the default erasure for
                // these attributes.
                if (bounds.isEmpty()) {
                    return erasure.a(attributes)
                }
                if (!erasure.b.b) {
                    // Without intersection exactly one bound is expected, and require throws
                    // IllegalArgumentException if there is any other count.
                    require(bounds.a.j == 1) { "Should only be one computed upper bound if no need to intersect all bounds" }
                    return yg.t_2.i5(bounds) as pj.a0_2
                }
                // When intersection is needed, every computed bound takes part in the combined
                // result.
                return mn.b_2.Q0((yg.t_2.t5(bounds) as Iterable<*>).map { (it as pj.a0_2).x0() })
            }
            12 -> {
                return (target as p0).b.getAndIncrement()
            }
            14 -> return zj.p_2.q1(target as CharSequence, p1 as qh.g_2)
            15 -> {
                // Kinds 15 to 17 need a non-null Throwable, and a null p1 fails this cast.
                invoke(p1 as Throwable)
                return unit
            }
            16 -> {
                invoke(p1 as Throwable)
                return unit
            }
            17 -> {
                invoke(p1 as Throwable)
                return unit
            }
            18 -> {
                buildDescriptor(p1 as nk.a)
                return unit
            }
            19 -> return describeElement((p1 as Number).toInt())
            20 -> {
                buildDescriptor(p1 as nk.a)
                return unit
            }
            21 -> return describeElement((p1 as Number).toInt())
            22 -> {
                buildDescriptor(p1 as nk.a)
                return unit
            }
            23 -> {
                return target as mk.b_2
            }
            25 -> {
                val player = MediaPlayer()
                player.setDataSource((target as AudioSource).source)
                player.setOnPreparedListener(PreparedListener())
                // Preparation runs asynchronously, so the player is not ready to play when it is
                // returned and becomes ready only once the prepared listener fires.
                player.prepareAsync()
                return DisposableResult(player, 12)
            }
            26 -> {
                val event = p1 as TrackEvent
                // The event name is fixed, and only the season's id and title are attached to it.
                event.name = "season.select"
                val season = target as Season
                event.put("contentId", season.id)
                event.put("title", season.title)
                return unit
            }
            27 -> {
                val asset = p1 as Asset
                (target as AssetViewModel).onAction(AssetAction(asset))
                return unit
            }
            28 -> {
                (target as q2_2).k((p1 as Number).toFloat())
                return unit
            }
            else -> {
                val scope = p1 as f3.c_2
                val parent = scope.c
                n5.i_2.j0(scope.e, parent.c)
                n5.i_2.k0(scope.d, parent.b)
                n5.i_2.j0(scope.g, parent.e)
                n5.i_2.k0(scope.f, (target as f3.d_2).b)
                scope.b.add(f1_2(10, scope, f3.s_2(o2.y_2.S)))
                return unit
            }
        }
    }

    /**
     * The throwable is never inspected, so every cause leads to the same resume, f() call or
     * cancellation.
     */
    fun invoke(p1: Throwable) {
        when (kind) {
            15 -> {
                (target as bk.l_2).resumeWith(Unit)
            }
            16 -> {
                (target as kk.h_2).f()
            }
            else -> {
                (target as CancellationTokenSource).cancel()
            }
        }
    }
}
