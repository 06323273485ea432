package app.ui.callbacks

import android.content.Context
import android.net.Uri
import android.widget.VideoView
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.e_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavOptionsBuilder
import annotations.AnnotationDescriptor
import app.R
import app.assets.AssetActions
import app.events.TrackedEvent
import app.forms.FieldValueChanged
import app.handlers.ViewHolderHost
import app.listeners.ListenerHost
import app.login.LoginViewState
import app.login.UsernameTextChange
import app.navigation.AppState
import app.navigation.SubscriptionNavigator
import app.plans.currentPackageType
import app.player.PlayerViewModel
import app.subscription.SubscriptionViewModel
import app.subscription.UpdateSelectedPlan
import app.support.analyticsTracker
import app.support.tryLoadClass
import app.tracking.AnalyticsEvent
import app.tracking.TrackerGroup
import app.ui.options.ContactUsViewState
import app.utils.toLatinDigits
import app1001.common.domain.model.Asset
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.subscription.IspSubscriptionState
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.Subscription
import builtins.BuiltinNames
import builtins.isPrimitiveArray
import com.brightcove.player.event.Event
import com.google.accompanist.pager.PagerState
import common.resolveAnnotations
import components.JavaComponents
import declarations.EnumEntryClassFactory
import declarations.PropertyMember
import descriptors.BinaryClasses
import descriptors.ClassDescriptor
import descriptors.SourceElement
import deserialized.DeserializedAnnotations
import deserialized.DeserializedClass
import enhancement.IndexedQualifiers
import enhancement.TypeAndQualifiers
import enhancement.TypeEnhancementContext
import enhancement.TypeQualifiers
import enums.EnumEntries
import functions.IndexedFunction
import header.HeaderKind
import httpauth.ValueEncoding
import httpheaders.HeaderParameter
import httpheaders.encodeUrlParameter
import httpheaders.needsQuoting
import httpheaders.quote
import io.ktor.utils.io.o_2
import javaload.ClassRequest
import javaload.QualifierPosition
import kotlin.jvm.internal.Lambda
import kotlinclass.KotlinClassResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lazyjava.ClassFound
import lazyjava.ClassLookupRequest
import lazyjava.ClassNotFound
import lazyjava.JavaAnnotationDescriptor
import lazyjava.JavaClassDescriptor
import lazyjava.JavaClassMemberScope
import lazyjava.JavaPackageScope
import lazyjava.MemberScopeFunction
import lazyjava.SyntheticClassFound
import lazyload.LazyAnnotationDescriptor
import lookup.ClassLookupResult
import metadata.MetadataVersion
import names.ClassId
import names.Name
import org.json.JSONArray
import proto.ProtoEnumEntry
import resolve.classIdOf
import runtime.ReflectBinaryClass
import runtime.ReflectClassFinder
import sources.ReflectSourceFactory
import storage.LazyValue
import storage.LockedStorageManager
import storage.NotNullLazy
import structure.JavaField
import structure.ReflectJavaClass
import synthetic.SyntheticPartsGenerator
import typesystem.TypeSystemContext
import types.KotlinType
import types.TypeProjection

/**
 * The part before "?" is used as a prefix to recognise sign-in entries on the back stack. The full
 * template is the fallback pop-up route.
 */
private const val SIGN_IN_ROUTE =
    "sign-in?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}"

/**
 * Single-argument function whose behaviour is selected by [caseIndex];
 * the two captured values are interpreted per case.
 */
/**
 * The kinds of [CaseLambda] that are not the app's own: R8 merged copies of kotlin-reflect, ktor
 * and library listener internals into the same lambda class (nothing in the tree creates them).
 */
class CaseLambdaInternals(
    val caseIndex: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Called from cases 5 and 10. Case 5 resolves against a Java member scope, and every other
     * case uses deserialized enum entries.
     */
    fun resolveClass(name: Name): ClassDescriptor? {
        when (caseIndex) {
            5 -> {
                val scope = firstCapture as JavaClassMemberScope
                val owner = scope.owner
                // The lookups run in a fixed order: nested class names, then generated names, then
                // enum fields. A nested name whose class the finder cannot load returns null here
                // and never reaches the generated or enum checks.
                if ((scope.nestedClassNames.invoke() as Set<*>).contains(name)) {
                    val context = secondCapture as e_2
                    val classFinder = (context.b as JavaComponents).classFinder
                    val nestedClassId = classIdOf(owner)!!.createNestedClassId(name)
                    val javaClass = classFinder.findClass(ClassRequest(nestedClassId, scope.jClass, 2))
                    if (javaClass != null) {
                        return JavaClassDescriptor(context, owner, javaClass, null)
                    }
                } else if ((scope.generatedClassNames.invoke() as Set<*>).contains(name)) {
                    val context = secondCapture as e_2
                    val generated = buildList<ClassDescriptor> {
                        ((context.b as JavaComponents).syntheticParts as SyntheticPartsGenerator)
                            .generateNestedClass(context, owner, name, this)
                    }
                    // More than one generated class with the same name throws
                    // IllegalStateException rather than picking one. No generated class gives
                    // null.
                    return when (generated.size) {
                        0 -> null
                        1 -> generated.single()
                        else -> error("Multiple classes with same name are generated: $generated")
                    }
                } else {
                    val field = (scope.enumFields.invoke() as Map<*, *>)[name] as JavaField?
                    if (field != null) {
                        val context = secondCapture as e_2
                        val storageManager = context.i()
                        val computation = MemberScopeFunction(scope, 2)
                        val entryNames = LazyValue(storageManager as LockedStorageManager, computation)
                        return EnumEntryClassFactory.create(
                            context.i(),
                            scope.owner,
                            name,
                            entryNames,
                            resolveAnnotations(context, field),
                            ((context.b as JavaComponents).sourceFactory as ReflectSourceFactory).source(field),
                        )
                    }
                }
                return null
            }
            else -> {
                // This branch serves every case other than 5, so case 10 resolves names here
                // against deserialized enum entries. Names that are not entries give null.
                val entries = firstCapture as EnumEntries
                val entry = (entries.entriesByName as Map<*, *>)[name] as ProtoEnumEntry?
                if (entry != null) {
                    val owner = secondCapture as DeserializedClass
                    return EnumEntryClassFactory.create(
                        owner.context.storageManager,
                        owner,
                        name,
                        entries.memberNames as NotNullLazy,
                        DeserializedAnnotations(owner.context.storageManager, IndexedFunction(20, owner, entry)),
                        SourceElement.NO_SOURCE,
                    )
                }
                return null
            }
        }
    }

    /**
     * Handles cases 0, 2, 3 and 11. Every other case index, which in practice is 12, removes the
     * captured listener from its host.
     */
    fun invoke(cause: Throwable?) {
        when (caseIndex) {
            0 -> {
                val logHolder = firstCapture as LogHolder
                // Surrounding whitespace is trimmed, and each line gets its own newline. The
                // buffer is flushed after every line.
                val line = (secondCapture as StringBuilder).toString().trim()
                logHolder.buffer.append(line).append('\n')
                logHolder.flush()
            }
            2 -> {
                // A null cause means normal completion and is ignored. A failure is forwarded to
                // both captured objects.
                if (cause != null) {
                    (firstCapture as o_2).j(cause)
                    (secondCapture as o_2).j(cause)
                }
            }
            3 -> {
                if (cause != null) {
                    (firstCapture as o_2).h(cause)
                    (secondCapture as o_2).h(cause)
                }
            }
            // Removes the pending runnable from the view's queue so that it does not run after
            // this handler fires.
            11 -> (firstCapture as ViewHolderHost).view.removeCallbacks(secondCapture as Runnable)
            else -> (firstCapture as ListenerHost).remove(secondCapture)
        }
    }

    /**
     * Cases that produce no value fall through to return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> this.invoke(p1 as Throwable?)
            1 -> {
                val parameter = p1 as HeaderParameter
                val encoding = secondCapture as ValueEncoding
                // This when covers every ValueEncoding entry. A new entry needs its own branch
                // here.
                val value = when (encoding) {
                    ValueEncoding.QUOTED_WHEN_REQUIRED ->
                        if (needsQuoting(parameter.value)) quote(parameter.value) else parameter.value
                    ValueEncoding.QUOTED_ALWAYS -> quote(parameter.value)
                    ValueEncoding.URI_ENCODE -> encodeUrlParameter(parameter.value, false)
                }
                // Produces name=value with no surrounding spaces, using the value as encoded
                // above.
                return "${parameter.name}=$value"
            }
            2 -> this.invoke(p1 as Throwable?)
            3 -> this.invoke(p1 as Throwable?)
            4 -> {
                val accessorName = p1 as Name
                val property = firstCapture as PropertyMember
                // A property already carrying the accessor name is returned alone, and no methods
                // are searched. Otherwise supertype methods come first, followed by own methods.
                return if (property.name == accessorName) {
                    listOf(property)
                } else {
                    val memberScope = secondCapture as JavaClassMemberScope
                    val ownMethods = memberScope.searchOwnMethods(accessorName)
                    memberScope.searchSupertypeMethods(accessorName) + ownMethods
                }
            }
            5 -> return resolveClass(p1 as Name)
            6 -> {
                val request = p1 as ClassLookupRequest
                val packageScope = firstCapture as JavaPackageScope
                val classId = ClassId(packageScope.packageFragment.fqName, request.name)
                val scopeContext = packageScope.context
                var javaClass = request.javaClass
                val kotlinClassFinder = ((secondCapture as e_2).b as JavaComponents).kotlinClassFinder
                // Only the receiver chain is evaluated; the version itself is fixed.
                val metadataVersion = (scopeContext.b as JavaComponents).descriptorResolver.components.configuration
                    .let { MetadataVersion.DEFAULT }
                // A class already supplied on the request is loaded by its qualified name through
                // the finder's class loader. Otherwise the class is looked up by its id. Either
                // path may end with no Kotlin binary class.
                val kotlinClass: KotlinClassResult? = if (javaClass != null) {
                    val finder = kotlinClassFinder as ReflectClassFinder
                    val className = (javaClass as ReflectJavaClass).fqName.asString()
                    val loadedClass = tryLoadClass(finder.classLoader, className)
                    if (loadedClass != null) {
                        val binaryClass = BinaryClasses.create(loadedClass)
                        if (binaryClass != null) KotlinClassResult(binaryClass) else null
                    } else {
                        null
                    }
                } else {
                    (kotlinClassFinder as ReflectClassFinder).find(classId, metadataVersion)
                }
                val binaryClass = kotlinClass?.binaryClass
                val binaryClassId = if (binaryClass != null) (binaryClass as ReflectBinaryClass).classId else null
                var result: Any? = null
                // Nested and local binary classes are never returned from this package scope, so
                // only top-level classes resolve. The result stays null for them.
                if (binaryClassId == null || !binaryClassId.isNestedClass && !binaryClassId.isLocal) {
                    var lookup: ClassLookupResult = ClassNotFound
                    if (binaryClass != null) {
                        val reflectClass = binaryClass as ReflectBinaryClass
                        // Only class-kind headers are deserialized. Any other header kind is
                        // marked synthetic, which yields null and also skips the Java-class
                        // fallback below.
                        if (reflectClass.header.kind == HeaderKind.CLASS) {
                            val descriptorResolver = (scopeContext.b as JavaComponents).descriptorResolver
                            val classData = descriptorResolver.readClassData(binaryClass)
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                descriptorResolver.components.classDeserializer
                                    .deserializeClass(reflectClass.classId, classData)
                            }
                            if (descriptor != null) {
                                lookup = ClassFound(descriptor)
                            }
                        } else {
                            lookup = SyntheticClassFound
                        }
                    }
                    // The Java fallback runs only when no Kotlin class was found and the class is
                    // not synthetic.
                    if (lookup is ClassFound) {
                        result = lookup.descriptor
                    } else if (lookup !is SyntheticClassFound) {
                        if (javaClass == null) {
                            javaClass = ((secondCapture as e_2).b as JavaComponents).classFinder
                                .findClass(ClassRequest(classId, null, 4))
                        }
                        if (javaClass != null) {
                            val fqName = (javaClass as ReflectJavaClass).fqName
                            // The Java class must sit directly in this package. A root name, or a
                            // parent package that differs from this fragment's, leaves the result
                            // null.
                            if (fqName != null && !fqName.isRoot()) {
                                val packageFragment = packageScope.packageFragment
                                if (fqName.parent() == packageFragment.fqName) {
                                    val context = secondCapture as e_2
                                    result = JavaClassDescriptor(context, packageFragment, javaClass, null)
                                }
                            }
                        }
                    }
                }
                return result
            }
            7 -> {
                val index = (p1 as Number).toInt()
                val indexedQualifiers = firstCapture as IndexedQualifiers?
                if (indexedQualifiers != null) {
                    val byIndex = indexedQualifiers.byIndex
                    if (byIndex != null) {
                        // Per-index qualifiers take precedence over the defaults. For example,
                        // with three defaults, index 2 falls back to the third default, while
                        // index 3 or -1 gives NONE.
                        val qualifiers = byIndex[index] as TypeQualifiers?
                        if (qualifiers != null) {
                            return qualifiers
                        }
                    }
                }
                val defaults = secondCapture as Array<TypeQualifiers>
                return if (index >= 0 && index <= defaults.lastIndex) defaults[index] else TypeQualifiers.NONE
            }
            8 -> {
                val enhancement = firstCapture as TypeEnhancementContext
                val type = (secondCapture as TypeAndQualifiers).type
                val annotation = p1 as AnnotationDescriptor
                // Lazy annotations are resolved first so that the checks below see their full
                // contents.
                if (annotation is LazyAnnotationDescriptor) {
                    annotation.forceResolve()
                }
                val context = enhancement.context
                // Java annotations count as type annotations when they are type-use or when they
                // sit on type parameter bounds. For primitive array types, any annotation whose
                // Target includes TYPE also counts.
                if (annotation is JavaAnnotationDescriptor) {
                    if (annotation.isTypeUse) {
                        return true
                    }
                    if (enhancement.position == QualifierPosition.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                if (type != null && isPrimitiveArray(type as KotlinType)) {
                    val annotationResolver = (context.b as JavaComponents).annotationResolver
                    val targetAnnotation = annotationResolver.findAnnotation(annotation, BuiltinNames.TARGET_ANNOTATION)
                    val targetsType = targetAnnotation != null &&
                        annotationResolver.enumArguments(targetAnnotation, false).any { it == "TYPE" }
                    if (targetsType) {
                        return true
                    }
                }
                return false
            }
            9 -> {
                val typeAndQualifiers = p1 as TypeAndQualifiers
                val enhancement = firstCapture as TypeEnhancementContext
                val restricted = enhancement.restricted
                val type = typeAndQualifiers.type
                // Proceeds only for a non-null type that, in restricted mode, is also not
                // array-like. Every other path, including a missing constructor or parameter list,
                // returns null.
                if ((!restricted || !(type != null && (secondCapture as TypeSystemContext).isArrayLike(type))) &&
                    type != null
                ) {
                    val typeSystem = secondCapture as TypeSystemContext
                    val typeConstructor = typeSystem.typeConstructor(type)
                    if (typeConstructor != null) {
                        val parameters = typeSystem.parameters(typeConstructor)
                        if (parameters != null) {
                            // zip stops at the shorter of the parameter and argument lists. Extra
                            // arguments or parameters are silently dropped.
                            return parameters.zip(typeSystem.arguments(type)) { parameter, argument ->
                                val projection = argument as TypeProjection
                                val isStar = typeSystem.isStarProjection(projection)
                                val qualifiers = typeAndQualifiers.qualifiers
                                // A star projection carries no type, so the outer qualifiers are
                                // passed on unchanged. Other arguments merge those qualifiers with
                                // the argument's own annotations.
                                if (isStar) {
                                    TypeAndQualifiers(null, qualifiers, parameter)
                                } else {
                                    val argumentType = typeSystem.projectedType(projection)
                                    val annotationResolver = (enhancement.context.b as JavaComponents).annotationResolver
                                    val merged = annotationResolver.mergeQualifiers(qualifiers, argumentType.annotations)
                                    TypeAndQualifiers(argumentType, merged, parameter)
                                }
                            }
                        }
                    }
                }
                return null
            }
            10 -> return resolveClass(p1 as Name)
            11 -> this.invoke(p1 as Throwable?)
            12 -> this.invoke(p1 as Throwable?)
            else -> {}
        }
        return Unit
    }
}
