/*
 * Acts as a one-argument function whose behaviour is picked by caseIndex, with firstCapture and
 * secondCapture cast to whatever that case needs. The override invoke(Any?) is the entry point.
 * Kinds 1, 4 and 6 through 9 compute and return a value. Kinds 5 and 10 go to resolveClass. Kinds
 * 0, 2, 3, 11 and 12 go to the invoke(Throwable?) overload and then return Unit. The captures are
 * cast without checks, so a capture of the wrong type for its kind throws ClassCastException when
 * the function runs, not when it is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavOptionsBuilder
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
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
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.tryLoadClass
import app.tracking.AnalyticsEvent
import app.tracking.TrackerGroup
import app.ui.options.ContactUsViewState
import app.utils.toLatinDigits
import app1001.common.domain.model.Asset
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.subscription.IspSubscriptionState
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.Subscription
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import com.brightcove.player.event.Event
import com.google.accompanist.pager.PagerState
import kotlin.reflect.jvm.internal.impl.load.java.lazy.resolveAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.descriptors.impl.EnumEntrySyntheticClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedAnnotations
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import httpauth.ValueEncoding
import httpheaders.HeaderParameter
import httpheaders.encodeUrlParameter
import httpheaders.needsQuoting
import httpheaders.quote
import io.ktor.utils.io.o_2
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.PossiblyExternalAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import org.json.JSONArray
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.classId
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClassFinder
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.RuntimeSourceElementFactory
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.resolve.jvm.SyntheticJavaPartsProvider
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker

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
     * Resolves a class-level name to a descriptor. Kind 5 looks among a Java class's nested
     * classes, generated classes and enum entries; every other kind, including kind 10, looks up
     * an enum entry of a deserialized Kotlin class. It returns null when nothing matches.
     */
    fun resolveClass(name: Name): ClassDescriptor? {
        // Only the literal 5 selects the Java branch, so kind 10 from invoke lands in the
        // deserialized branch below.
        when (caseIndex) {
            5 -> {
                val scope = firstCapture as LazyJavaClassMemberScope
                val owner = scope.ownerDescriptor
                // The three lookups are tried in order and are exclusive. A name in the
                // nested-class index whose Java class cannot be found returns null, without
                // falling through to the generated-class or enum-entry lookups.
                if ((scope.nestedClassIndex.invoke() as Set<*>).contains(name)) {
                    val context = secondCapture as LazyJavaResolverContext
                    val classFinder = (context.components as JavaResolverComponents).finder
                    // The nested id is built from the owner's id, so the owner must have a
                    // classId; the !! throws for a class without one.
                    val nestedClassId = owner.classId!!.createNestedClassId(name)
                    val javaClass = classFinder.findClass(JavaClassFinder.Request(nestedClassId, outerClass = scope.jClass))
                    if (javaClass != null) {
                        return LazyJavaClassDescriptor(context, owner, javaClass, null)
                    }
                } else if ((scope.generatedNestedClassNames.invoke() as Set<*>).contains(name)) {
                    val context = secondCapture as LazyJavaResolverContext
                    // The synthetic parts provider adds any classes it generates for this name
                    // into the list being built.
                    val generated = buildList<ClassDescriptor> {
                        ((context.components as JavaResolverComponents).syntheticPartsProvider as SyntheticJavaPartsProvider)
                            .generateNestedClass(context, owner, name, this)
                    }
                    // Zero results means no class, one is returned as is, and two or more with the
                    // same name is treated as an error and throws.
                    return when (generated.size) {
                        0 -> null
                        1 -> generated.single()
                        else -> error("Multiple classes with same name are generated: $generated")
                    }
                } else {
                    // An enum entry is found through the Java field that declares it, keyed by the
                    // entry's name.
                    val field = (scope.enumEntryIndex.invoke() as Map<*, *>)[name] as JavaField?
                    if (field != null) {
                        val context = secondCapture as LazyJavaResolverContext
                        val storageManager = context.storageManager
                        // The member names of the entry class are the owner scope's function and
                        // variable names. They are computed lazily, so building the descriptor
                        // does not force a full member scan.
                        val computation: () -> Set<Name> = { scope.getFunctionNames() + scope.getVariableNames() }
                        val entryNames = LockBasedStorageManager.LockBasedNotNullLazyValue(storageManager as LockBasedStorageManager, computation)
                        return EnumEntrySyntheticClassDescriptor.create(
                            context.storageManager,
                            scope.ownerDescriptor,
                            name,
                            entryNames,
                            resolveAnnotations(context, field),
                            ((context.components as JavaResolverComponents).sourceElementFactory as RuntimeSourceElementFactory).source(field),
                        )
                    }
                }
                // Reached when the name is in none of the three indexes, or when the nested class
                // could not be found.
                return null
            }
            else -> {
                // Here the first capture holds the enum entry protos of a deserialized class, and
                // the second capture is that class itself.
                val entries = firstCapture as DeserializedClassDescriptor.EnumEntryClassDescriptors
                val entry = (entries.enumEntryProtos as Map<*, *>)[name] as ProtoBuf.EnumEntry?
                if (entry != null) {
                    val owner = secondCapture as DeserializedClassDescriptor
                    // The entry's annotations are wrapped in DeserializedAnnotations and loaded
                    // through the owner's annotation loader only when first read. The entry has no
                    // source element.
                    return EnumEntrySyntheticClassDescriptor.create(
                        owner.c.storageManager,
                        owner,
                        name,
                        entries.enumMemberNames as NotNullLazyValue,
                        DeserializedAnnotations(owner.c.storageManager) { owner.c.components.annotationAndConstantLoader.loadEnumEntryAnnotations(owner.thisAsProtoContainer, entry).toList() },
                        SourceElement.NO_SOURCE,
                    )
                }
                // Null when the class has no enum entry with this name.
                return null
            }
        }
    }

    /**
     * The side-effect kinds, some of which take a failure cause. Cases 0 and 11 ignore the cause,
     * and every index not listed falls to removing a listener.
     */
    fun invoke(cause: Throwable?) {
        when (caseIndex) {
            0 -> {
                val logHolder = firstCapture as LogHolder
                // The builder's text is trimmed and then appended with one trailing newline, so
                // each call adds exactly one line to the log buffer. The builder itself is not
                // cleared here.
                val line = (secondCapture as StringBuilder).toString().trim()
                logHolder.buffer.append(line).append('\n')
                logHolder.flush()
            }
            2 -> {
                // A null cause does nothing, and a non-null cause is handed to both captures,
                // first then second.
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
            // Removes the captured Runnable from the view's pending callbacks, so it no longer
            // runs if it was posted but has not yet run.
            11 -> (firstCapture as ViewHolderHost).view.removeCallbacks(secondCapture as Runnable)
            else -> (firstCapture as ListenerHost).remove(secondCapture)
        }
    }

    /**
     * Dispatches on caseIndex. Kinds that produce a value return it directly; all others fall
     * through to return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // Kinds 0, 2, 3, 11 and 12 accept only a Throwable or null here; any other argument
            // type fails the cast.
            0 -> this.invoke(p1 as Throwable?)
            1 -> {
                // Formats one header parameter as name=value, with the value encoded as the
                // captured ValueEncoding says. For example, a parameter named a with value b under
                // QUOTED_ALWAYS gives a= followed by quote(b), while URI_ENCODE gives a= followed
                // by encodeUrlParameter(b, false).
                val parameter = p1 as HeaderParameter
                val encoding = secondCapture as ValueEncoding
                val value = when (encoding) {
                    ValueEncoding.QUOTED_WHEN_REQUIRED ->
                        if (needsQuoting(parameter.value)) quote(parameter.value) else parameter.value
                    ValueEncoding.QUOTED_ALWAYS -> quote(parameter.value)
                    ValueEncoding.URI_ENCODE -> encodeUrlParameter(parameter.value, false)
                }
                return "${parameter.name}=$value"
            }
            2 -> this.invoke(p1 as Throwable?)
            3 -> this.invoke(p1 as Throwable?)
            4 -> {
                // Finds the methods that can back an accessor with this name. If the captured
                // function already has the name, it alone is the answer.
                val accessorName = p1 as Name
                val property = firstCapture as SimpleFunctionDescriptor
                return if (property.name == accessorName) {
                    listOf(property)
                } else {
                    val memberScope = secondCapture as LazyJavaClassMemberScope
                    val ownMethods = memberScope.searchMethodsByNameWithoutBuiltinMagic(accessorName)
                    // Methods found in supertypes come first in the returned list, followed by the
                    // class's own methods.
                    memberScope.searchMethodsInSupertypesWithoutBuiltinMagic(accessorName) + ownMethods
                }
            }
            5 -> return resolveClass(p1 as Name)
            6 -> {
                // Resolves a class by name within a Java package. It prefers Kotlin metadata, then
                // falls back to a plain Java class, and returns null if neither applies.
                val request = p1 as LazyJavaPackageScope.FindClassRequest
                val packageScope = firstCapture as LazyJavaPackageScope
                // The class id is the package's fully qualified name plus the requested simple
                // name.
                val classId = ClassId(packageScope.ownerDescriptor.fqName, request.name)
                val scopeContext = packageScope.c
                var javaClass = request.javaClass
                val kotlinClassFinder = ((secondCapture as LazyJavaResolverContext).components as JavaResolverComponents).kotlinClassFinder
                // Only the receiver chain is evaluated; the version itself is fixed.
                val metadataVersion = (scopeContext.components as JavaResolverComponents).deserializedDescriptorResolver.components.configuration
                    .let { MetadataVersion.DEFAULT }
                // When the request already carries a Java class, its name is loaded through the
                // finder's class loader and read as a Kotlin binary class. Otherwise the finder
                // looks the class up by class id with the default metadata version.
                val kotlinClass: KotlinClassFinder.Result.KotlinClass? = if (javaClass != null) {
                    val finder = kotlinClassFinder as ReflectKotlinClassFinder
                    val className = (javaClass as ReflectJavaClass).fqName.asString()
                    val loadedClass = tryLoadClass(finder.classLoader, className)
                    if (loadedClass != null) {
                        val binaryClass = ReflectKotlinClass.Factory.create(loadedClass)
                        if (binaryClass != null) KotlinClassFinder.Result.KotlinClass(binaryClass) else null
                    } else {
                        null
                    }
                } else {
                    (kotlinClassFinder as ReflectKotlinClassFinder).findKotlinClassOrContent(classId, metadataVersion)
                }
                val binaryClass = kotlinClass?.kotlinJvmBinaryClass
                val binaryClassId = if (binaryClass != null) (binaryClass as ReflectKotlinClass).classId else null
                var result: Any? = null
                // A Kotlin class whose id is nested or local is never returned from a package
                // scope, so the result stays null for those.
                if (binaryClassId == null || !binaryClassId.isNestedClass && !binaryClassId.isLocal) {
                    var lookup: LazyJavaPackageScope.KotlinClassLookupResult = LazyJavaPackageScope.KotlinClassLookupResult.NotFound
                    if (binaryClass != null) {
                        val reflectClass = binaryClass as ReflectKotlinClass
                        // Only a CLASS header is deserialized into a descriptor. Any other header
                        // kind is marked synthetic, which later yields null with no Java fallback.
                        if (reflectClass.classHeader.kind == KotlinClassHeader.Kind.CLASS) {
                            val descriptorResolver = (scopeContext.components as JavaResolverComponents).deserializedDescriptorResolver
                            val classData = descriptorResolver.readClassData(binaryClass)
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                descriptorResolver.components.classDeserializer
                                    .deserializeClass(reflectClass.classId, classData)
                            }
                            // Unreadable class data or a failed deserialization leaves the lookup
                            // at NotFound, which lets the Java fallback run.
                            if (descriptor != null) {
                                lookup = LazyJavaPackageScope.KotlinClassLookupResult.Found(descriptor)
                            }
                        } else {
                            lookup = LazyJavaPackageScope.KotlinClassLookupResult.SyntheticClass
                        }
                    }
                    if (lookup is LazyJavaPackageScope.KotlinClassLookupResult.Found) {
                        result = lookup.descriptor
                    } else if (lookup !is LazyJavaPackageScope.KotlinClassLookupResult.SyntheticClass) {
                        // Without a Java class from the request, one is looked up by the same
                        // class id.
                        if (javaClass == null) {
                            javaClass = ((secondCapture as LazyJavaResolverContext).components as JavaResolverComponents).finder
                                .findClass(JavaClassFinder.Request(classId))
                        }
                        if (javaClass != null) {
                            val fqName = (javaClass as ReflectJavaClass).fqName
                            if (fqName != null && !fqName.isRoot()) {
                                val packageFragment = packageScope.ownerDescriptor
                                // The Java class is accepted only if its direct parent name equals
                                // this package's name. For example, a class a.b.C asked for from
                                // package a.b matches, while a class whose parent is another
                                // package gives null.
                                if (fqName.parent() == packageFragment.fqName) {
                                    val context = secondCapture as LazyJavaResolverContext
                                    result = LazyJavaClassDescriptor(context, packageFragment, javaClass, null)
                                }
                            }
                        }
                    }
                }
                return result
            }
            7 -> {
                // Returns the type qualifiers for one type position. An explicit entry in the
                // captured index map wins over the captured defaults.
                val index = (p1 as Number).toInt()
                val indexedQualifiers = firstCapture as TypeEnhancementInfo?
                if (indexedQualifiers != null) {
                    val byIndex = indexedQualifiers.map
                    if (byIndex != null) {
                        val qualifiers = byIndex[index] as JavaTypeQualifiers?
                        if (qualifiers != null) {
                            return qualifiers
                        }
                    }
                }
                val defaults = secondCapture as Array<JavaTypeQualifiers>
                // Positions outside the defaults array get NONE. For example, with two defaults,
                // index 1 gives defaults[1], while index 2 or -1 gives NONE.
                return if (index >= 0 && index <= defaults.lastIndex) defaults[index] else JavaTypeQualifiers.NONE
            }
            8 -> {
                // Decides whether an annotation applies to a type, and returns true or false.
                val enhancement = firstCapture as AbstractSignatureParts<*>
                val type = (secondCapture as AbstractSignatureParts.TypeAndDefaultQualifiers).type
                val annotation = p1 as AnnotationDescriptor
                if (annotation is PossiblyExternalAnnotationDescriptor) {
                    // An annotation that may come from an external source is resolved before it is
                    // inspected.
                    annotation.forceResolve()
                }
                val context = enhancement.context
                if (annotation is LazyJavaAnnotationDescriptor) {
                    // A Java annotation counts if it is type-use, or if the container being
                    // enhanced is a type parameter's bounds.
                    if (annotation.isTypeUse) {
                        return true
                    }
                    if (enhancement.containerApplicabilityType == AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                // On a primitive array type, an annotation also counts when its own Target
                // annotation lists TYPE among its enum arguments.
                if (type != null && KotlinBuiltIns.isPrimitiveArray(type as KotlinType)) {
                    val annotationResolver = (context.components as JavaResolverComponents).annotationTypeQualifierResolver
                    val targetAnnotation = annotationResolver.findAnnotation(annotation, JvmAnnotationNames.TARGET_ANNOTATION)
                    val targetsType = targetAnnotation != null &&
                        annotationResolver.enumArguments(targetAnnotation, false).any { it == "TYPE" }
                    if (targetsType) {
                        return true
                    }
                }
                return false
            }
            9 -> {
                // Pairs each type parameter of the type's constructor with the matching type
                // argument, and carries the default qualifiers down to each argument.
                val typeAndQualifiers = p1 as AbstractSignatureParts.TypeAndDefaultQualifiers
                val enhancement = firstCapture as AbstractSignatureParts<*>
                val restricted = enhancement.skipRawTypeArguments
                val type = typeAndQualifiers.type
                // The result is null when the type is missing, when raw type arguments are skipped
                // and the type is raw, or when the type has no constructor or parameter list.
                if ((!restricted || !(type != null && (secondCapture as TypeSystemContext).isRawType(type))) &&
                    type != null
                ) {
                    val typeSystem = secondCapture as TypeSystemContext
                    val typeConstructor = typeSystem.typeConstructor(type)
                    if (typeConstructor != null) {
                        val parameters = typeSystem.getParameters(typeConstructor)
                        if (parameters != null) {
                            // zip stops at the shorter of the two lists, so extra parameters or
                            // extra arguments get no entry.
                            return parameters.zip(typeSystem.getArguments(type)) { parameter, argument ->
                                val projection = argument as TypeArgumentMarker
                                val isStar = typeSystem.isStarProjection(projection)
                                val qualifiers = typeAndQualifiers.defaultQualifiers
                                // A star projection has no argument type, so its entry has a null
                                // type and keeps the parent's qualifiers unchanged.
                                if (isStar) {
                                    AbstractSignatureParts.TypeAndDefaultQualifiers(null, qualifiers, parameter)
                                } else {
                                    val argumentType = typeSystem.getType(projection)
                                    val annotationResolver = (enhancement.context.components as JavaResolverComponents).annotationTypeQualifierResolver
                                    // Qualifiers found on the argument type are merged into the
                                    // inherited defaults before being attached to that argument.
                                    val merged = enhancement.extractAndMergeDefaultQualifiers(argumentType, qualifiers)
                                    AbstractSignatureParts.TypeAndDefaultQualifiers(argumentType, merged, parameter)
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
        // The result for the Throwable kinds and for any unlisted index.
        return Unit
    }
}
