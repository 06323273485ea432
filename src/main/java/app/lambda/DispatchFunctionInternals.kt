/*
 * A one-argument function object whose behaviour is chosen by an integer kind, fixed together with
 * a target at construction. invoke switches on kind, casts target and p1 to the types that kind
 * expects, and returns either a computed value or Unit. Several kinds share helpers that switch on
 * kind again: describeElement (19, 21), typeFor (5, 6), buildDescriptor (18, 20, 22) and the
 * Throwable overload of invoke (15 to 17). Many kinds work on kotlin-reflect descriptors, type
 * erasure or kotlinx-serialization descriptors. The others resume a continuation, release a
 * semaphore, cancel a token source, set a float state or pass an asset to a view model.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambda

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

import analytics.AnalyticsConfig


import app1001.common.domain.model.Asset
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceInfo

import catalog.AssetAction
import catalog.AssetViewModel

import com.google.android.gms.tasks.CancellationTokenSource

import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.VariableDescriptorImpl


import app.ui.compose.f1_2

import kotlin.jvm.internal.Lambda


import mobile.app.Mobile1001Application

import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.util.TypeRegistry
import kotlin.reflect.jvm.internal.impl.utils.SmartSet

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.TripleSerializer

import plugins.ApplicationBoundPlugin
import plugins.ApplicationPlugin

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

import androidx.compose.runtime.MutableFloatState
import kotlin.jvm.functions.Function1
import kotlin.Pair
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.packageFragments
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectAnnotationSource
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectClassStructure
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.classId
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.desc
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NOT_PLATFORM
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationAndConstantLoader
import kotlin.reflect.jvm.internal.impl.load.kotlin.AnnotationsContainerWithConstants
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.VersionRequirementTable
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.SpecialNames
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.intersectTypes
import kotlin.reflect.jvm.internal.impl.types.typeUtil.extractTypeParametersFromUpperBounds
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer

/**
 * The kinds of [DispatchFunction] that are not the app's own: R8 merged copies of kotlin-reflect and
 * kotlinx-serialization internals into the same lambda class, beside kinds that nothing in the tree creates.
 */
class DispatchFunctionInternals(val target: Any, val kind: Int) : Lambda<Any?>(1), Function1 {

    /**
     * Kind 19 expects a SerialDescriptorImpl; every other kind treats target as PluginGeneratedSerialDescriptor, and another type fails
     * the cast.
     */
    fun describeElement(index: Int): String {
        // The index is not checked here, so an index past the element count fails in the lookup.
        // For example, element 0 named "id" whose descriptor has serialName "kotlin.String" gives
        // "id: kotlin.String".
        return when (kind) {
            19 -> {
                val descriptor = target as SerialDescriptorImpl
                "${descriptor.elementNames[index]}: ${descriptor.elementDescriptors[index].serialName}"
            }
            else -> {
                val descriptor = target as PluginGeneratedSerialDescriptor
                "${descriptor.names[index]}: ${descriptor.getElementDescriptor(index).serialName}"
            }
        }
    }

    /**
     * Kind 5 resolves its type through the module, and kind 6 returns the captured type unchanged.
     */
    fun typeFor(module: ModuleDescriptor): KotlinType {
        // For kind 5, target must be a PrimitiveType; INT, for example, yields the module
        // built-ins' IntArray type. Every other kind ignores the module.
        return when (kind) {
            5 -> module.builtIns.getPrimitiveArrayKotlinType(target as PrimitiveType)
            else -> target as KotlinType
        }
    }

    /**
     * Fills a class descriptor builder for kinds 18, 20 and 22. Elements are added in call order,
     * so their indexes follow that order starting at 0.
     */
    fun buildDescriptor(builder: ClassSerialDescriptorBuilder) {
        // All elements share one empty annotation list, and each is added as non-optional (the
        // false argument).
        val emptyAnnotations = emptyList<Annotation>()
        // Kind 22 takes the else branch and adds three elements in the fixed order first, second,
        // third.
        when (kind) {
            // Kind 18 describes a polymorphic value as two elements: a "type" string at index 0
            // and a "value" at index 1.
            18 -> {
                builder.element("type", StringSerializer.descriptor, emptyAnnotations, false)
                val polymorphic = target as PolymorphicSerializer<*>
                // The value's descriptor is contextual and takes its name from the base class's
                // simple name; a base class Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>". It has no sub-descriptors and an
                // empty builder block.
                builder.element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + polymorphic.baseClass.simpleName + ">", SerialKind.CONTEXTUAL, *emptyArray<SerialDescriptor>()) {}, emptyAnnotations, false)
                // The class-level annotations come from the serializer and are set after both
                // elements.
                builder.annotations = polymorphic._annotations
            }
            // Kind 20 adds no elements, only the object serializer's annotations, so its
            // descriptor ends with zero elements.
            20 -> {
                builder.annotations = (target as ObjectSerializer<*>)._annotations as List<*>
            }
            else -> {
                // Each element takes the descriptor of the matching component serializer. A
                // Triple<Int, String, Boolean> serializer, for example, gives first, second and
                // third with the Int, String and Boolean descriptors.
                val serializer = target as TripleSerializer<*, *, *>
                builder.element("first", serializer.aSerializer.descriptor, emptyAnnotations, false)
                builder.element("second", serializer.bSerializer.descriptor, emptyAnnotations, false)
                builder.element("third", serializer.cSerializer.descriptor, emptyAnnotations, false)
            }
        }
    }

    /**
     * The types that target and p1 must have depend on kind, and a mismatch throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        // Kinds that act only for their side effects return this Unit.
        val unit = Unit
        when (kind) {
            // Kind 0 builds a new member scope on every call. It uses the class descriptor's own
            // context, Java class and unsubstituted member scope, plus whether the descriptor has
            // an additional supertype class descriptor.
            0 -> {
                val classDescriptor = target as LazyJavaClassDescriptor
                return LazyJavaClassMemberScope(classDescriptor.c, classDescriptor, classDescriptor.jClass, classDescriptor.additionalSupertypeClassDescriptor != null, classDescriptor.unsubstitutedMemberScope)
            }
            1 -> {
                // Kind 1 registers on the function builder in p1 a return of java.util.Spliterator
                // with both qualifier slots set to NOT_PLATFORM, then returns Unit without reading
                // target.
                val signatureBuilder = p1 as SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder
                // The class name uses slashes, the JVM internal form, rather than dots.
                val spliterator = "java/util/${"Spliterator"}"
                val qualifiers = arrayOf<JavaTypeQualifiers>(NOT_PLATFORM, NOT_PLATFORM)
                signatureBuilder.returns(spliterator, *qualifiers)
                return unit
            }
            2 -> {
                // Kind 2 takes the index held by target and returns the type of p1's value
                // parameter at that index. Target index 1, for example, gives the type of p1's
                // second parameter; an index past p1's parameter count throws.
                val member = p1 as CallableMemberDescriptor
                val type = (member.valueParameters[(target as ValueParameterDescriptorImpl).index] as VariableDescriptorImpl).type
                return type
            }
            3 -> {
                // Kind 3 reads the Java class behind p1 by reflection and reports every declared
                // method, constructor and field, with their annotations, to a visitor created over
                // the loader and two of the maps.
                val kotlinClass = p1 as KotlinJvmBinaryClass
                val loader = target as AbstractBinaryClassAnnotationAndConstantLoader<*, *>
                val memberAnnotations = HashMap<Any?, Any?>()
                val propertyConstants = HashMap<Any?, Any?>()
                val annotationDefaults = HashMap<Any?, Any?>()
                val visitor = ri.d_2(loader, memberAnnotations, propertyConstants)
                val klass = (kotlinClass as ReflectKotlinClass).klass
                // Each method is reported under its plain name, with a JVM descriptor built from
                // its parameter and return types.
                for (method in klass.declaredMethods) {
                    val name = Name.identifier(method.name)
                    val builder = StringBuilder("(")
                    for (parameterType in method.parameterTypes) {
                        builder.append(parameterType.desc)
                    }
                    // A method taking an int and a String and returning void, for example, gives
                    // "(ILjava/lang/String;)V".
                    val desc = builder.append(")").append(method.returnType.desc).toString()
                    val methodVisitor = visitor.visitMethod(name, desc)
                    for (annotation in method.declaredAnnotations) {
                        ReflectClassStructure.processAnnotation(methodVisitor, annotation)
                    }
                    // parameterAnnotations holds one array per parameter, and the array's position
                    // is passed as the parameter index.
                    val parameterAnnotations = method.parameterAnnotations
                    for (index in parameterAnnotations.indices) {
                        for (annotation in parameterAnnotations[index]) {
                            val annotationClass = annotation.annotationClass.java
                            val argumentVisitor = methodVisitor.visitParameterAnnotation(index, annotationClass.classId, ReflectAnnotationSource(annotation))
                            // A null visitor means this annotation's arguments are not reported,
                            // but the annotation is still passed to visitParameterAnnotation.
                            if (argumentVisitor != null) {
                                ReflectClassStructure.processAnnotationArguments(argumentVisitor, annotation, annotationClass)
                            }
                        }
                    }
                    // visitEnd closes a method only after its own annotations and all of its
                    // parameter annotations have been reported.
                    methodVisitor.visitEnd()
                }
                for (constructor in klass.declaredConstructors) {
                    // Every constructor is reported under the special <init> name, the name JVM
                    // constructors carry.
                    val constructorName = SpecialNames.INIT
                    val builder = StringBuilder("(")
                    for (parameterType in constructor.parameterTypes) {
                        builder.append(parameterType.desc)
                    }
                    // A constructor descriptor always ends in V, while method descriptors append
                    // the real return type.
                    val desc = builder.append(")V").toString()
                    val methodVisitor = visitor.visitMethod(constructorName, desc)
                    for (annotation in constructor.declaredAnnotations) {
                        ReflectClassStructure.processAnnotation(methodVisitor, annotation)
                    }
                    val parameterAnnotations = constructor.parameterAnnotations
                    // When the annotation array is empty, both the offset arithmetic and the loops
                    // are skipped.
                    if (parameterAnnotations.isNotEmpty()) {
                        // Parameter annotations may cover fewer entries than the parameter types; align them to the end.
                        val offset = constructor.parameterTypes.size - parameterAnnotations.size
                        for (index in parameterAnnotations.indices) {
                            for (annotation in parameterAnnotations[index]) {
                                val annotationClass = annotation.annotationClass.java
                                // With the end alignment, three parameter types and two annotation
                                // arrays give an offset of 1, so annotation array 0 is reported
                                // for parameter 1 and array 1 for parameter 2.
                                val argumentVisitor = methodVisitor.visitParameterAnnotation(index + offset, annotationClass.classId, ReflectAnnotationSource(annotation))
                                if (argumentVisitor != null) {
                                    ReflectClassStructure.processAnnotationArguments(argumentVisitor, annotation, annotationClass)
                                }
                            }
                        }
                    }
                    methodVisitor.visitEnd()
                }
                // Fields are reported by name and type descriptor only, and they have no parameter
                // annotations; a String field gives the descriptor "Ljava/lang/String;".
                for (field in klass.declaredFields) {
                    val name = Name.identifier(field.name)
                    val desc = field.type.desc
                    val signature = MemberSignature.fromFieldNameAndDesc(name.asString(), desc)
                    val fieldVisitor = ri.c_2(visitor, signature)
                    for (annotation in field.declaredAnnotations) {
                        ReflectClassStructure.processAnnotation(fieldVisitor, annotation)
                    }
                    fieldVisitor.visitEnd()
                }
                // The result holds the maps as they stand once every method, constructor and field
                // has been visited.
                return AnnotationsContainerWithConstants(memberAnnotations, propertyConstants, annotationDefaults)
            }
            4 -> {
                // Kind 4 adds p1 to the SmartSet in target. Adding a value that is already present
                // leaves the set unchanged, and the result of add is dropped.
                val collection = target as SmartSet<Any>
                // A null p1 throws NullPointerException here instead of being added.
                collection.add(p1!!)
                return unit
            }
            // Kinds 5 and 6 both go through typeFor, which switches on kind again to pick its
            // branch.
            5 -> return typeFor(p1 as ModuleDescriptor)
            6 -> return typeFor(p1 as ModuleDescriptor)
            7 -> {
                // Kind 7 looks up the package fragment for the name in p1. A fragment that is
                // found is initialized with the provider's components before it is returned; when
                // none is found, initialize is skipped and null is returned.
                val fqName = p1 as FqName
                val provider = target as AbstractDeserializedPackageFragmentProvider
                val fragment = provider.findPackage(fqName)
                if (fragment != null) {
                    fragment.initialize(provider.components)
                }
                return fragment
            }
            8 -> {
                // Kind 8 deserializes the class named by the key in p1, returning null at each
                // step that finds nothing.
                val key = p1 as ClassDeserializer.ClassKey
                val deserializer = target as ClassDeserializer
                val components = deserializer.components
                val classId = key.classId
                // Factories are tried before the exclusion set, so a factory can still supply a
                // class whose id is in ClassDeserializer.BLACK_LIST.
                for (factory in components.fictitiousClassDescriptorFactories) {
                    // The first factory that returns a non-null class ends the search, so factory
                    // order decides which one supplies it.
                    val created = (factory as ClassDescriptorFactory).createClass(classId)
                    if (created != null) {
                        return created
                    }
                }
                if (ClassDeserializer.BLACK_LIST.contains(classId)) {
                    return null
                }
                // Class data passed in the key wins over the lookup, and missing data from both
                // ends with null instead of an exception.
                val classData = key.classData ?: components.classDataFinder.findClassData(classId) ?: return null
                // Name resolver, proto, metadata version and source all come from the same class
                // data, which both the top-level and the nested paths below use.
                val nameResolver = classData.nameResolver
                val classProto = classData.classProto
                val metadataVersion = classData.metadataVersion
                val sourceElement: SourceElement = classData.sourceElement
                val outerClassId = classId.outerClassId
                val outerContext: DeserializationContext
                if (outerClassId == null) {
                    val packageFqName = classId.packageFqName
                    // The first fragment that matches wins; fragments of type DeserializedPackageFragmentImpl match only if
                    // they list this class's short name.
                    val fragment = components.packageFragmentProvider.packageFragments(packageFqName).firstOrNull { candidate ->
                        candidate !is DeserializedPackageFragmentImpl || (candidate.getMemberScope() as DeserializedMemberScope).classNames.contains(classId.shortClassName)
                    } as PackageFragmentDescriptor? ?: return null
                    // A top-level class gets a new context over the found fragment, built from the
                    // class proto's own type table and version-requirement table.
                    val typeTable: ProtoBuf.TypeTable = classProto.typeTable
                    val versionRequirementTable: ProtoBuf.VersionRequirementTable = classProto.versionRequirementTable
                    outerContext = deserializer.components.createContext(fragment, nameResolver, TypeTable(typeTable), VersionRequirementTable.create(versionRequirementTable), metadataVersion, null)
                } else {
                    // The outer class is resolved first through the same deserializer, so nested
                    // classes are built from the outermost class inward.
                    val outerClass = deserializer.deserializeClass(outerClassId, null) as? DeserializedClassDescriptor ?: return null
                    // A nested class the outer class does not declare is not created.
                    if (!outerClass.memberScope.classNames.contains(classId.shortClassName)) {
                        return null
                    }
                    outerContext = outerClass.c
                }
                // A top-level class is rooted in its package fragment's context and a nested class
                // in its outer class's context.
                return DeserializedClassDescriptor(outerContext, classProto, nameResolver, metadataVersion, sourceElement)
            }
            9 -> {
                // When containerSource is null, the shared SourceElement.NO_SOURCE value is returned, so the result is never
                // null.
                return (target as DeserializedPackageFragmentImpl).containerSource ?: SourceElement.NO_SOURCE
            }
            10 -> {
                // Kind 10 refines the intersection constructor in target with the refiner in p1
                // and returns a new type created from the refined constructor.
                val kotlinTypeRefiner = p1 as KotlinTypeRefiner
                return (target as IntersectionTypeConstructor).refine(kotlinTypeRefiner).createType()
            }
            11 -> {
                // Kind 11 computes the erased upper bound of the type parameter in p1. It tracks
                // the parameters being visited in the Java type attributes so that cyclic bounds
                // stop.
                val request = p1 as TypeParameterUpperBoundEraser.DataToEraseUpperBound
                val erasure = target as TypeParameterUpperBoundEraser
                val typeParameter: TypeParameterDescriptor = request.typeParameter
                val attributes = request.typeAttr
                val javaAttributes = attributes as JavaTypeAttributes
                val visited = javaAttributes.visitedTypeParameters
                // If this type parameter is already being visited, the default erasure is returned
                // at once to break the cycle.
                if (visited != null && visited.contains(typeParameter.original)) {
                    return erasure.getDefaultType(attributes)
                }
                // The type parameters reachable through the parameter's upper bounds are gathered
                // into an insertion-ordered set, so projections follow the order in which they
                // were found.
                val defaultType = typeParameter.defaultType
                val reachable = LinkedHashSet<TypeParameterDescriptor>()
                defaultType.extractTypeParametersFromUpperBounds(defaultType, reachable, visited)
                // Each reachable parameter is keyed by its type constructor. It maps to a star
                // projection when it is already being visited, and otherwise to a projection of
                // its own erased bound.
                val projections = reachable.associateBy({ it.typeConstructor }) { parameter ->
                    val projection: TypeProjection = if (visited != null && visited.contains(parameter)) {
                        TypeUtils.makeStarProjection(parameter, attributes)
                    } else {
                        val current = javaAttributes.visitedTypeParameters
                        // The recursive erasure sees the current parameter added to the visited
                        // set: visited {T} while erasing U becomes {T, U}, and a null set becomes
                        // {U}.
                        val bound = erasure.getErasedUpperBound(parameter, javaAttributes.copy(visitedTypeParameters = if (current != null) current.plus(typeParameter) else setOf(typeParameter)))
                        erasure.projectionComputer.computeProjection(parameter, attributes, erasure, bound)
                    }
                    projection
                }
                // The substitutor replaces the reachable parameters with their projections and is
                // then applied to the declared upper bounds to produce the erased bounds.
                val substitutor = TypeSubstitutor.create(TypeConstructorSubstitution.createByConstructorsMap(projections, false))
                val upperBounds = typeParameter.upperBounds
                val bounds = erasure.substituteErasedUpperBounds(substitutor, upperBounds, attributes)
                // With no computed upper bounds, the result falls back to the default erasure for
                // these attributes.
                if (bounds.isEmpty()) {
                    return erasure.getDefaultType(attributes)
                }
                if (!erasure.options.intersectUpperBounds) {
                    // Without intersection exactly one bound is expected, and require throws
                    // IllegalArgumentException if there is any other count.
                    require(bounds.size == 1) { "Should only be one computed upper bound if no need to intersect all bounds" }
                    return bounds.single() as KotlinType
                }
                // When intersection is needed, every computed bound takes part in the combined
                // result.
                return intersectTypes((bounds.toList() as Iterable<*>).map { (it as KotlinType).unwrap() })
            }
            12 -> {
                // Kind 12 returns the registry's counter before incrementing it: a counter at 4
                // yields 4 and is left at 5, so successive calls give distinct ids.
                return (target as TypeRegistry<*, *>).idCounter.getAndIncrement()
            }
            // Kind 14 cuts an inclusive range out of target; "kotlin" with 1..3 gives "otl".
            14 -> return (target as CharSequence).substring(p1 as IntRange)
            15 -> {
                // Kinds 15 to 17 need a non-null Throwable, and a null p1 fails this cast.
                invoke(p1 as Throwable)
                return unit
            }
            // Kinds 15, 16 and 17 call the same overload, which chooses its action by kind again.
            16 -> {
                invoke(p1 as Throwable)
                return unit
            }
            17 -> {
                invoke(p1 as Throwable)
                return unit
            }
            18 -> {
                // Kinds 18, 20 and 22 fill the builder in p1 through buildDescriptor and return
                // Unit.
                buildDescriptor(p1 as ClassSerialDescriptorBuilder)
                return unit
            }
            // Kinds 19 and 21 accept any Number as the index and truncate it with toInt, so 2.7
            // becomes 2.
            19 -> return describeElement((p1 as Number).toInt())
            20 -> {
                buildDescriptor(p1 as ClassSerialDescriptorBuilder)
                return unit
            }
            21 -> return describeElement((p1 as Number).toInt())
            22 -> {
                buildDescriptor(p1 as ClassSerialDescriptorBuilder)
                return unit
            }
            23 -> {
                // Kind 23 returns the serializer in target as it is, ignoring p1.
                return target as KSerializer<*>
            }
            27 -> {
                // Kind 27 wraps the asset in p1 in an AssetAction and hands it to the view model
                // in target.
                val asset = p1 as Asset
                (target as AssetViewModel).onAction(AssetAction(asset))
                return unit
            }
            // Kind 28 stores p1 in the float state after converting it from any Number; an Int 3,
            // for example, becomes 3.0f.
            28 -> {
                (target as MutableFloatState).floatValue = (p1 as Number).toFloat()
                return unit
            }
            else -> {
                // Kinds 13 and 24 to 26, and any number outside 0 to 28, land here. They need p1
                // of type f3.c_2 and, for the last call, target of type f3.d_2.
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
     * The throwable is never inspected, so every cause leads to the same resume, release() call or
     * cancellation.
     */
    fun invoke(p1: Throwable) {
        // Only 15 and 16 have their own branches, so kind 17, and any other kind that reaches
        // here, cancels a token source.
        when (kind) {
            // Resuming with success lets the waiting coroutine continue normally rather than fail
            // with the throwable.
            15 -> {
                (target as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
            }
            // Each call releases exactly one permit.
            16 -> {
                (target as SemaphoreAndMutexImpl).release()
            }
            else -> {
                (target as CancellationTokenSource).cancel()
            }
        }
    }
}
