/*
 * Packs many unrelated zero-argument computations into one Function0. The selector picks the
 * branch, and each branch casts the two untyped arguments to the types it needs. invoke dispatches
 * on the selector, while helper methods hold bodies that several selectors share: 11 and 14 use
 * simpleType, 15 and 16 use typeWithAnnotations, 24, 26 and 27 use descriptor, and 7, 19, 20, 21
 * and 23 use invokeList. Arguments of the wrong type for a selector fail with ClassCastException
 * at the first cast. Any selector invoke does not match, such as 1 to 4 or 13, reaches the final
 * branch, which reads firstArg as a SerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.replay

import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor


import kotlinx.coroutines.GlobalScope
import io.ktor.utils.io.writer
import kotlin.coroutines.CoroutineContext


import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType

import app.replay3.q3_2

import kotlin.jvm.internal.Lambda

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor


import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.SimpleType

import kotlinx.serialization.internal.ClassValueCache
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.CacheEntry

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

import uh.m1_2
import uh.n1_2
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.RuntimeTypeMapper
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance


import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.jvm.CloneableClassScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage
import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassDescriptorImpl
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.ClassMapperLite
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonException
import kotlinx.serialization.json.internal.JsonNamesMapKt
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import app.serial.SerialDescriptorBuilder
import network.TypeConverter

/**
 * The kinds of [DispatchLambda] that nothing in the tree creates: R8-merged copies of a replay
 * recorder's lazy (0), ktor's writer of an outgoing body (5), kotlin-reflect (6-23) and
 * kotlinx.serialization (24-28 and the last branch).
 */
class DispatchLambdaInternals(
    val selector: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Merges the context's default type qualifiers from firstArg with a set of annotations.
     * Selector 15 takes the annotations from the descriptor in secondArg, while any other
     * selector, which from invoke means 16, expects secondArg to be the Annotations themselves. A
     * null default qualifier set is passed on as null.
     */
    fun typeWithAnnotations(): JavaTypeQualifiersByElementType? = when (selector) {
        15 -> {
            val context = firstArg as LazyJavaResolverContext
            val annotations = (secondArg as ClassOrPackageFragmentDescriptor).annotations
            (context.components as JavaResolverComponents).annotationTypeQualifierResolver.extractAndMergeDefaultQualifiers(context.defaultTypeQualifiers as JavaTypeQualifiersByElementType?, annotations)
        }
        else -> {
            val context = firstArg as LazyJavaResolverContext
            val annotations = secondArg as kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
            (context.components as JavaResolverComponents).annotationTypeQualifierResolver.extractAndMergeDefaultQualifiers(context.defaultTypeQualifiers as JavaTypeQualifiersByElementType?, annotations)
        }
    }

    /**
     * Selector 24 gives a SEALED polymorphic descriptor named by firstArg, built by a
     * SerialDescriptorBuilder over the sealed serializer in secondArg. Selector 26 gives an enum
     * descriptor from the EnumSerializer in firstArg. Any other selector (27 from invoke) gives an
     * ENUM-kind descriptor named by firstArg, with a builder action made from the EnumSerializer
     * in secondArg. None of them pass type parameters.
     */
    fun descriptor(): kotlinx.serialization.descriptors.SerialDescriptor = when (selector) {
        24 -> buildSerialDescriptor(firstArg as String, PolymorphicKind.SEALED, *arrayOf<kotlinx.serialization.descriptors.SerialDescriptor>(), builderAction = SerialDescriptorBuilder(secondArg as SealedClassSerializer<*>, 1))
        26 -> {
            val enumSerializer = firstArg as EnumSerializer<*>
            // A descriptor already held in overriddenDescriptor is reused; when it is null, each call builds a new EnumDescriptor
            // with one element per enum constant, named by Enum.name.
            var descriptor = enumSerializer.overriddenDescriptor as kotlinx.serialization.descriptors.SerialDescriptor?
            if (descriptor == null) {
                val serialName = secondArg as String
                val values = enumSerializer.values as Array<Enum<*>>
                // The element count is fixed to the number of constants before any element is
                // added; an enum with constants A and B gives two elements, "A" and "B".
                val created = EnumDescriptor(serialName, values.size)
                descriptor = created
                for (value in values) {
                    // The false argument marks each element as not optional.
                    created.addElement(value.name, false)
                }
            }
            descriptor
        }
        else -> buildSerialDescriptor(firstArg as String, SerialKind.ENUM, *arrayOf<kotlinx.serialization.descriptors.SerialDescriptor>(), builderAction = mi.i_2(secondArg as EnumSerializer<*>, 20))
    }

    /**
     * Selector 11 looks up Cloneable across the owner module's dependencies and returns its
     * default type, passing a NotFoundClasses built on the StorageManager in secondArg. Any other
     * selector (14 from invoke) resolves the built-in class named by the fqName of the annotation
     * in secondArg.
     */
    fun simpleType(): SimpleType = when (selector) {
        11 -> {
            val settings = firstArg as JvmBuiltInsCustomizer
            val module = settings.settings.ownerModuleDescriptor
            FindClassInModuleKt.findNonGenericClassAcrossDependencies(module, JvmBuiltInClassDescriptorFactory.CLONEABLE_CLASS_ID, NotFoundClasses(secondArg as kotlin.reflect.jvm.internal.impl.storage.StorageManager, settings.settings.ownerModuleDescriptor)).defaultType
        }
        else -> (firstArg as LazyJavaResolverContext).module.builtIns.getBuiltInClassByFqName((secondArg as JavaAnnotationDescriptor).fqName).defaultType
    }

    /**
     * Each branch returns its own type as Any?, so callers cast the result back.
     */
    override fun invoke(): Any? = when (selector) {
        // Returns firstArg when it is non-null. Only when it is null is the controller's
        // recorderFactory called, with the controller, two option values and the recorder params.
        // Nothing is cached here, so each invocation with a null firstArg calls the factory again.
        0 -> {
                (firstArg as gb.g_2?) ?: run {
                    val controller = secondArg as ReplayController
                    val options = controller.options
                    controller.recorderFactory.a(controller, options.a_2, controller.recorderParams, options.f)
                }
            }
        // Starts a ktor writer coroutine in GlobalScope on the coroutine context from firstArg,
        // with autoFlush off, and returns only its channel. The OutgoingContent in secondArg goes
        // to the writer block, and the coroutine's Job is not kept.
        5 -> {
                val e = secondArg as io.ktor.http.content.OutgoingContent
                GlobalScope.writer(firstArg as CoroutineContext, false, be.l_2(e, null)).channel
            }
        // Finds the single function or constructor of the owner whose JVM signature equals the one
        // stored on the KFunctionImpl in firstArg, using the name given in secondArg.
        6 -> {
                val container = firstArg as KFunctionImpl
                val owner = container.container
                val name = secondArg as String
                val signature = container.signature
                val members: Collection<*>
                val matches = ArrayList<Any?>()
                // "<init>" selects constructors, so all of owner.constructorDescriptors is scanned instead of looking
                // members up by name.
                if (name == "<init>") {
                    members = (owner.constructorDescriptors as Iterable<*>).toList() as Collection<*>
                    for (member in members) {
                        val constructor = member as ConstructorDescriptor
                        val memberSignature = if (constructor.isPrimary && InlineClassesUtilsKt.isInlineClass(constructor.constructedClass)) {
                            val jvmDescriptor = RuntimeTypeMapper.mapSignature(constructor).asString()
                            // Constructors of this kind must have a JVM descriptor that contains
                            // "constructor-impl" and ends in ")V", else this throws
                            // IllegalArgumentException.
                            require(
                                jvmDescriptor.contains("constructor-impl", false) &&
                                    jvmDescriptor.endsWith(")V", false)
                            ) {
                                "Invalid signature of $constructor: $jvmDescriptor"
                            }
                            // The compared signature is built from this prefix plus the class id,
                            // not from the raw descriptor.
                            val prefix = jvmDescriptor.removeSuffix("V")
                            // The constructed class must have a class id; a null here throws
                            // NullPointerException.
                            val classId = DescriptorUtilsKt.getClassId(constructor.constructedClass)!!
                            prefix + ClassMapperLite.mapClass(classId.asString())
                        } else {
                            RuntimeTypeMapper.mapSignature(constructor).asString()
                        }
                        if (memberSignature == signature) {
                            matches.add(member)
                        }
                    }
                } else {
                    // Other names are looked up only among functions with that exact identifier,
                    // and each is compared by its full mapped JVM signature, so overloads sharing
                    // a name are told apart.
                    members = owner.getFunctions(Name.identifier(name))
                    for (member in members) {
                        if (RuntimeTypeMapper.mapSignature(member as FunctionDescriptor).asString() == signature) {
                            matches.add(member)
                        }
                    }
                }
                // Exactly one member must match; zero or several matches both throw KotlinReflectionInternalError, listing
                // the candidates or " no members found" when there were none.
                if (matches.size != 1) {
                    val candidates = (members as Iterable<*>).joinToString("\n", transform = TypeConverter.RENDER_FUNCTION as (Any?) -> CharSequence)
                    val message = StringBuilder().append("Function '").append(name).append("' (JVM signature: ").append(signature).append(") not resolved in ")
                        .append(owner).append(':')
                        .append(if (candidates.length == 0) " no members found" else "\n" + candidates)
                        .toString()
                    throw KotlinReflectionInternalError(message)
                }
                // single() cannot fail here, because the count was just checked to be one.
                matches.single() as FunctionDescriptor
            }
        7 -> invokeList()
        // Renders an annotation as text: '@', the canonical name of firstArg, then the entries of
        // the map in secondArg. An empty map gives text ending in "()", as in "@p.Ann()"; a class
        // without a canonical name prints "null".
        8 -> {
                val annotationClass = firstArg as Class<*>
                val values = secondArg as Map<*, *>
                val builder = StringBuilder()
                builder.append('@')
                builder.append(annotationClass.canonicalName)
                // Appends the map entries after '@' and the canonical name, comma-separated inside
                // parentheses.
                values.entries.joinTo(builder, ", ", "(", ")", transform = TypeConverter.ENTRY_TO_STRING as (Any?) -> CharSequence)
                builder.toString()
            }
        // Builds the Cloneable interface descriptor: abstract, an interface, with Any as its only
        // supertype, placed in the declaration that computeContainingDeclaration gives for the
        // factory's module and backed by the StorageManager in secondArg.
        9 -> {
                val settings = firstArg as JvmBuiltInClassDescriptorFactory
                val module = settings.moduleDescriptor
                val containing = settings.computeContainingDeclaration.invoke(module) as kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
                val storage = secondArg as kotlin.reflect.jvm.internal.impl.storage.StorageManager
                val classDescriptor = ClassDescriptorImpl(
                    containing,
                    JvmBuiltInClassDescriptorFactory.CLONEABLE_NAME,
                    Modality.ABSTRACT,
                    ClassKind.INTERFACE,
                    listOf(module.builtIns.anyType),
                    storage
                )
                // initialize runs before the descriptor is returned, with the Cloneable member
                // scope, no constructors and no primary constructor.
                classDescriptor.initialize(CloneableClassScope(storage, classDescriptor), emptySet(), null)
                classDescriptor
            }
        10 -> {
                val builtIns = firstArg as JvmBuiltIns
                // The customizer is built for the built-ins module of firstArg on the
                // StorageManager in secondArg; q3_2 with selector 14 is its third argument.
                JvmBuiltInsCustomizer(builtIns.builtInsModule, secondArg as kotlin.reflect.jvm.internal.impl.storage.StorageManager, q3_2(builtIns, 14))
            }
        11 -> simpleType()
        12 -> {
                val classDescriptor = firstArg as LazyJavaClassDescriptor
                val classifier = secondArg as kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
                val outerContext = classDescriptor.c
                val components = outerContext.components as JavaResolverComponents
                // A new JavaResolverComponents is built from the outer components' fields, so the nested context
                // gets its own instance rather than the outer one.
                val copiedComponents = JavaResolverComponents(
                    components.storageManager, components.finder, components.kotlinClassFinder, components.deserializedDescriptorResolver, components.signaturePropagator, components.errorReporter,
                    components.javaPropertyInitializerEvaluator, components.samConversionResolver, components.sourceElementFactory, components.moduleClassResolver, components.packagePartProvider, components.supertypeLoopChecker,
                    components.lookupTracker, components.module, components.reflectionTypes, components.annotationTypeQualifierResolver, components.signatureEnhancement, components.javaClassesTracker,
                    components.settings, components.kotlinTypeChecker, components.javaTypeEnhancementState, components.javaModuleResolver,
                )
                // The new context keeps the outer context's type parameter resolver and
                // default-qualifier delegate; only the components are a new object.
                val context = LazyJavaResolverContext(
                    copiedComponents,
                    outerContext.typeParameterResolver as TypeParameterResolver,
                    outerContext.delegateForDefaultTypeQualifiers as Lazy
                )
                // The new descriptor reuses the outer descriptor's containing declaration and Java
                // class, and takes secondArg as its fourth argument.
                LazyJavaClassDescriptor(context, classDescriptor.containingDeclaration, classDescriptor.jClass, classifier)
            }
        14 -> simpleType()
        15 -> typeWithAnnotations()
        16 -> typeWithAnnotations()
        // Creates a package fragment in the provider's context for the JavaPackage in secondArg.
        17 -> LazyJavaPackageFragment((firstArg as LazyJavaPackageFragmentProvider).c, secondArg as JavaPackage)
        // Reads the finder and the package name from its arguments, and always yields null.
        18 -> {
                val finder = ((firstArg as LazyJavaResolverContext).components as JavaResolverComponents).finder
                val packageFqName = (secondArg as LazyJavaPackageScope).ownerDescriptor.fqName
                null
            }
        19 -> invokeList()
        20 -> invokeList()
        21 -> invokeList()
        // Runs the LazyWrappedType's computation on every invocation and refines the resulting
        // type with the refiner in firstArg; nothing is memoised here.
        22 -> (firstArg as kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner).refineType((secondArg as LazyWrappedType).computation.invoke() as KotlinTypeMarker)
        23 -> invokeList()
        24 -> descriptor()
        25 -> {
                // Calls the cache's compute function for the KClass in secondArg and wraps the
                // serializer in a new CacheEntry; this branch only builds the entry and does not
                // store it.
                val serializer = (firstArg as ClassValueCache<*>).compute.invoke(secondArg as kotlin.reflect.KClass<*>) as kotlinx.serialization.KSerializer<*>
                CacheEntry(serializer)
            }
        26 -> descriptor()
        27 -> descriptor()
        28 -> {
            // Builds the map from the alternative JSON names given by @JsonNames on the
            // descriptor's elements to those elements' indices.
            val descriptor = firstArg as kotlinx.serialization.descriptors.SerialDescriptor
            val json = secondArg as Json
            // Maps every alternative JSON name to its property index; LinkedHashMap keeps the
            // insertion order.
            val mutableMap = LinkedHashMap<String, Int>()
            JsonNamesMapKt.namingStrategy(descriptor, json)
            val count = descriptor.elementsCount
            for (index in 0 until count) {
                val jsonNamesList = ArrayList<Any?>()
                for (annotation in descriptor.getElementAnnotations(index)) {
                    if (annotation is JsonNames) {
                        jsonNamesList.add(annotation)
                    }
                }
                // An element with more than one JsonNames annotation gets null here, as does one
                // with none, so neither contributes names.
                val jsonNames = jsonNamesList.singleOrNull() as JsonNames?
                if (jsonNames != null) {
                    val names = jsonNames.names
                    if (names != null) {
                        for (suggestedName in names) {
                            // A name may appear only once across all properties. With property 0
                            // named ["a","b"] and property 1 named ["b"], this throws JsonException
                            // naming both properties. A name repeated within one property also
                            // throws.
                            if (mutableMap.containsKey(suggestedName)) {
                                val message = StringBuilder().append("The suggested name '").append(suggestedName).append("' for property ")
                                    .append(descriptor.getElementName(index)).append(" is already one of the names for property ")
                                    .append(descriptor.getElementName((mutableMap.getValue(suggestedName) as Number).toInt()))
                                    .append(" in ")
                                    .append(descriptor).toString()
                                throw JsonException(message)
                            }
                            mutableMap[suggestedName] = index
                        }
                    }
                }
            }
            // An empty result is replaced by emptyMap() rather than returning the empty map.
            if (mutableMap.isEmpty()) emptyMap<String, Int>() else mutableMap
        }
        else -> {
            // A descriptor with zero elements gives an empty array of length 0.
            val descriptor = firstArg as kotlinx.serialization.descriptors.SerialDescriptor
            val count = descriptor.elementsCount
            val names = arrayOfNulls<String>(count)
            // Any element makes this fail with a NullPointerException.
            if (count > 0) {
                descriptor.getElementName(0)
                java.util.Objects.requireNonNull(secondArg)
                throw NullPointerException()
            }
            names
        }
    }

    /**
     * Handles the selectors whose result is a List. Selector 7 maps KType arguments, 19 and 20
     * load annotations, and 21 always throws. Any other selector (23 from invoke) refines each
     * captured supertype with the refiner in secondArg, keeping their order, so two supertypes
     * give a two-element list.
     */
    fun invokeList(): List<*> {
        // Shared empty list, returned whenever there is nothing to map.
        val empty: List<*> = emptyList<Any?>()
        return when (selector) {
            7 -> {
                val owner = firstArg as KTypeImpl
                val arguments = owner.type.arguments as List<*>
                // No type arguments means the parameterized type is never built.
                if (arguments.isEmpty()) {
                    empty
                } else {
                    // One lazy is shared by all arguments of this call, not rebuilt per argument;
                    // in PUBLICATION mode concurrent first reads may each compute it, but only one
                    // value is kept.
                    val parameterizedType = lazy(LazyThreadSafetyMode.PUBLICATION, n1_2(owner, 0))
                    val computeJavaType = secondArg as (() -> Any?)?
                    arguments.mapIndexed { index, item ->
                        val projection = item as TypeProjection
                        // Star projections map to the constant KTypeProjection.STAR without
                        // building an argument type.
                        if (projection.isStarProjection) {
                            KTypeProjection.STAR
                        } else {
                            // The Java type is only built when a computeJavaType function was
                            // captured; otherwise it stays null.
                            val javaType = if (computeJavaType == null) null else m1_2(owner, index, 0, parameterizedType)
                            // Argument order is kept: projections with ordinals 0 and 2 give an
                            // invariant projection, then an OUT one.
                            val argumentType = KTypeImpl(projection.type, javaType)
                            // Ordinal 0 goes to KTypeProjection.invariant, 1 to IN and 2 to OUT; any other ordinal
                            // throws.
                            when (projection.projectionKind.ordinal) {
                                0 -> KTypeProjection.invariant(argumentType)
                                1 -> KTypeProjection(KVariance.IN, argumentType)
                                2 -> KTypeProjection(KVariance.OUT, argumentType)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
            }
            19 -> {
                // Loads the annotations of the ProtoBuf.Type in secondArg through the
                // deserializer's annotation loader, resolving names with the deserializer's name
                // resolver.
                val parameters = (firstArg as TypeDeserializer).c
                (parameters.components as DeserializationComponents).annotationAndConstantLoader.loadTypeAnnotations(secondArg as ProtoBuf.Type, parameters.nameResolver)
            }
            20 -> {
                // Loads the annotations of the enum entry in secondArg for the class in firstArg
                // and copies them into a new list.
                val member = firstArg as DeserializedClassDescriptor
                ((member.c.components as DeserializationComponents).annotationAndConstantLoader.loadEnumEntryAnnotations(member.thisAsProtoContainer, secondArg as ProtoBuf.EnumEntry) as Iterable<*>).toList()
            }
            21 -> {
                // Reads the inputs, then always fails with a NullPointerException.
                firstArg as AbstractTypeConstructor.ModuleViewTypeConstructor
                val supertypes = (secondArg as AbstractTypeConstructor).supertypes
                val refiner = KotlinTypeRefiner.Default
                throw NullPointerException()
            }
            else -> {
                // A null value is treated as an empty list, so the result is empty rather than a
                // failure.
                val value = (firstArg as NewCapturedTypeConstructor).supertypes as List<*>?
                val refiner = secondArg as kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
                (value ?: empty).map { (it as UnwrappedType).refine(refiner) }
            }
        }
    }
}
