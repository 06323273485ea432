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
class CaseLambda(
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
            13 -> {
                val builder = p1 as NavOptionsBuilder
                val backQueue = (firstCapture as AppState).navController.backQueue
                // Whether sign-in is already on the back stack; the pop-up route below does not depend on it.
                backQueue.any { entry ->
                    val route = entry.destination.route
                    // Compares only the path before "?", so sign-in entries match whatever their
                    // query arguments.
                    route != null && route.startsWith(SIGN_IN_ROUTE.split("?").firstOrNull() ?: "")
                }
                // inclusive also removes the target entry itself. With no route captured, the
                // sign-in route template is used as the pop-up target.
                builder.popUpTo((secondCapture as String?) ?: SIGN_IN_ROUTE) { inclusive = true }
            }
            14 -> {
                val fromDeeplink = p1 as Boolean
                val packageTypeState = secondCapture as State<PackageType>
                // A non-free package goes to the plans screen. A free package goes to the package
                // screen and passes the deeplink flag through.
                if (!currentPackageType(packageTypeState).isFree()) {
                    (firstCapture as SubscriptionNavigator).navigateToPlans()
                } else {
                    (firstCapture as SubscriptionNavigator).navigateToPackage(
                        packageTypeState.value,
                        fromDeeplink,
                        source = "subscription_destination_deeplink",
                    )
                }
            }
            15 -> {
                val ctx = firstCapture as Context
                val videoView = VideoView(ctx)
                val onEnd = secondCapture as () -> Unit
                // Builds an android.resource URI from the app package name and the raw resource
                // id.
                val uri = "android.resource://${ctx.packageName}/${R.raw.tutorial_video}"
                videoView.setVideoURI(Uri.parse(uri))
                // The captured callback runs once playback completes. Playback starts immediately
                // and the view is returned.
                videoView.setOnCompletionListener { onEnd() }
                videoView.start()
                return videoView
            }
            16 -> {
                val asset = p1 as Asset
                // The asset is tracked before the captured callback runs.
                kotlin.jvm.internal.k_2.l2((firstCapture as AssetActions).tracker, asset)
                (secondCapture as (Asset) -> Unit).invoke(asset)
            }
            17 -> trackEvent(p1 as AnalyticsEvent)
            18 -> {
                val scope = p1 as DisposableEffectScope
                val lifecycleEvent = secondCapture as MutableState<Lifecycle.Event>
                val observer = LifecycleEventObserver { _, event -> lifecycleEvent.value = event }
                val lifecycleOwner = firstCapture as LifecycleOwner
                // The observer is added when the effect starts and removed in onDispose, so
                // lifecycle events stop updating the state once the effect leaves composition.
                lifecycleOwner.lifecycle.addObserver(observer)
                return scope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }
            19 -> dispatchIndex((p1 as Number).toInt())
            20 -> {
                val value = p1 as TextFieldValue
                val viewState = (secondCapture as State<*>).value as LoginViewState
                // Tracks input start only on the change from an empty to a non-empty username in
                // the current view state, so clearing and retyping tracks it again. The change
                // callback is always invoked.
                if (viewState.username.text.isEmpty() && value.text.isNotEmpty()) {
                    (analyticsTracker() as TrackerGroup).track(TrackedEvent.INPUT_STARTED)
                }
                (firstCapture as (UsernameTextChange) -> Unit).invoke(UsernameTextChange(value))
            }
            21 -> trackEvent(p1 as AnalyticsEvent)
            22 -> {
                val index = (p1 as Number).toInt()
                // The index selects both the callback argument and the list element. An index
                // outside the list throws IndexOutOfBoundsException.
                return (firstCapture as (Int, Any?) -> Any?).invoke(
                    index,
                    (secondCapture as List<*>)[index],
                )
            }
            23 -> dispatchIndex((p1 as Number).toInt())
            24 -> trackEvent(p1 as AnalyticsEvent)
            25 -> trackEvent(p1 as AnalyticsEvent)
            26 -> trackEvent(p1 as AnalyticsEvent)
            27 -> dispatchIndex((p1 as Number).toInt())
            28 -> trackEvent(p1 as AnalyticsEvent)
            else -> {
                val layoutResult = p1 as TextLayoutResult
                // Reacts only when the layout has exactly six lines. Both flags are set once,
                // while the first flag is still false, and the second flag is never touched after
                // that.
                if (layoutResult.lineCount == 6) {
                    val firstState = firstCapture as MutableState<Boolean>
                    if (!firstState.value) {
                        firstState.value = true
                        (secondCapture as MutableState<Boolean>).value = true
                    }
                }
            }
        }
        return Unit
    }

    /**
     * Case 19 ignores the index. The default branch serves case 27.
     */
    fun dispatchIndex(index: Int) {
        when (caseIndex) {
            19 -> {
                (firstCapture as (FieldValueChanged) -> Unit).invoke(FieldValueChanged(secondCapture as String))
            }
            23 -> {
                val scope = firstCapture as CoroutineScope
                val pagerState = secondCapture as PagerState
                // scrollToPage suspends, so it is launched in the captured scope rather than
                // called directly.
                scope.launch { pagerState.scrollToPage(index) }
            }
            else -> {
                // Only the first annotation at that character offset is checked, and only a
                // CONTACT_US item triggers the callback.
                val annotation = (firstCapture as AnnotatedString).getStringAnnotations(index, index).firstOrNull()
                if (annotation != null) {
                    val onContactUs = secondCapture as () -> Unit
                    if (annotation.item == "CONTACT_US") {
                        onContactUs()
                    }
                }
            }
        }
    }

    fun trackEvent(event: AnalyticsEvent) {
        when (caseIndex) {
            17 -> {
                event.name = "premium_title_clicked"
                event.put("contentId", (firstCapture as MediaAsset).id)
                event.put("title", secondCapture as String)
            }
            21 -> {
                val playback = firstCapture as Event
                // throwable stays null when the error property is not an Exception.
                event.throwable = runCatching { playback.properties["error"] as? Exception }.getOrNull()
                event.name = "playback.error"
                // When properties() returns null, neither the player parameters nor the error
                // message are added.
                event.properties()?.apply {
                    putAll((secondCapture as PlayerViewModel).eventParams)
                    put(
                        "errorMessage",
                        playback.properties["error"] as? String ?: "",
                    )
                }
            }
            24 -> {
                event.name = "isp_successful_redemption"
                event.put(
                    "package_type",
                    (firstCapture as SubscriptionViewModel).state.value.selectedPlan?.optionTitle
                        ?: "",
                )
                event.put(
                    "isp_name",
                    (secondCapture as IspSubscriptionState).ispName,
                )
            }
            25 -> {
                event.name = "svod_plan_selected"
                event.put(
                    "package_type",
                    (firstCapture as UpdateSelectedPlan).plan.optionTitle ?: "",
                )
                event.put(
                    "subscription_period",
                    (secondCapture as SubscriptionViewModel).state.value.selectedPlan?.period?.name
                        ?: "undefined",
                )
                event.put(
                    "subscription_value",
                    (secondCapture as SubscriptionViewModel).state.value.selectedPlan?.price?.iq?.frequency
                        ?: "",
                )
            }
            26 -> {
                event.name = "subscription_success"
                event.put(
                    "package_type",
                    (firstCapture as SubscriptionViewModel).state.value.selectedPlan?.optionTitle
                        ?: "",
                )
                event.put(
                    "subscription_period",
                    (secondCapture as Subscription?)?.type?.name ?: "",
                )
                // toString on the nullable chain sends the text "null" when no plan or price is
                // selected.
                event.put(
                    "subscription_value",
                    (firstCapture as SubscriptionViewModel)
                        .state
                        .value
                        .selectedPlan
                        ?.price
                        ?.iq
                        ?.frequency
                        .toString(),
                )
                event.put(
                    "subscription_method",
                    (firstCapture as SubscriptionViewModel).state.value.paymentMethod,
                )
            }
            else -> {
                val viewState = firstCapture as ContactUsViewState
                event.name = "successful_voucher_entered"
                event.put("attempts", viewState.attempts.toString())
                event.put(
                    "attemptedVouchers",
                    JSONArray(viewState.vouchers.toTypedArray()).toString(),
                )
                event.put(
                    "voucher",
                    (secondCapture as MutableState<String>).value.toLatinDigits(),
                )
            }
        }
    }
}
