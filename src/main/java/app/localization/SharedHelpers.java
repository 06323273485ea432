/*
 * Acts as a field-less default implementation for many callback and provider interfaces, where
 * nearly every override returns an empty collection, a constant, null or its input and does
 * nothing else. Alongside sit static helpers: a version-string parser, a piecewise linear mapper,
 * an HTTP status to response mapper, a credential request builder from a Bundle, and two routines
 * clearing links on a j3.b_2 by layout direction. The descriptor methods form one recursive check:
 * areEquivalent dispatches by descriptor kind, areCallablesEquivalent handles type parameters,
 * matchTypes compares containing declarations by calling back into areEquivalent, and findSource
 * resolves fake overrides so copies of one declaration can match.
 */
package app.localization;

import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.Spannable;
import android.view.View;

import androidx.customview.widget.d_2;
import androidx.work.p_2;

import app.compose.FragmentUtils;

import app.episode.actions.u1_2;


import kotlin.coroutines.CoroutineContext;


import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.internal.play_billing.zzhe;

import app.scroll.state.m0_2;
import app.scroll.state.n1_2;

import androidx.compose.ui.layout.SubcomposeSlotReusePolicy;
import e2.m_2;

import app.image.loader.o_2;

import kotlinx.coroutines.flow.SharingStarted;

import f0.l_2;

import gb.j_2;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;

import org.json.JSONException;
import org.json.JSONObject;

import u2.e0_2;

import ub.f0_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

public class SharedHelpers implements SupertypeLoopChecker, CoroutineContext.Key, androidx.customview.widget.c_2, d_2, Transformer, lc.b_2, wb.a, xb.d_2, kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider,
        kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter, m0_2, n1_2, SubcomposeSlotReusePolicy, ec.a, ee.a, l_2 {
    /**
     * Mutable static with no initializer here; it stays null until some code assigns it.
     */
    public static o_2 sharedHolder;
    /**
     * The named instances are separate objects of a field-less class without an equals override,
     * so they act alike but compare unequal to one another.
     */
    public static final SharedHelpers INSTANCE = new SharedHelpers();
    public static final SharedHelpers DEFAULT = new SharedHelpers();
    public static final SharedHelpers EMPTY = new SharedHelpers();
    /**
     * Shared empty annotations value that fromList returns for an empty list.
     */
    public static final kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations EMPTY_COLLECTION = kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations.Companion.getEMPTY();
    public static final SharedHelpers NO_OP = new SharedHelpers();
    public static final SharedHelpers NONE = new SharedHelpers();
    public static final SharedHelpers SHARED = new SharedHelpers();
    public static final SharedHelpers STUB = new SharedHelpers();
    public static final SharedHelpers BASIC = new SharedHelpers();
    public static final SharedHelpers SIMPLE = new SharedHelpers();
    public static final SharedHelpers PLAIN = new SharedHelpers();
    public static final p_2 PARSER_ZERO = new p_2(0);
    public static final p_2 PARSER_FOUR = new p_2(4);
    public static final p_2 PARSER_TWO = new p_2(2);
    public static final p_2 PARSER_FIVE = new p_2(5);
    public static final m_2 DEFAULT_HANDLER = new m_2();
    public static final p_2 PARSER_ONE = new p_2(1);
    public static final SharedHelpers BLANK = new SharedHelpers();
    public static final SharedHelpers FALLBACK = new SharedHelpers();
    public static final SharedHelpers STANDARD = new SharedHelpers();
    public static final SharedHelpers NEUTRAL = new SharedHelpers();
    public static final SharedHelpers INERT = new SharedHelpers();
    /**
     * Eagerly starts sharing at once; Lazily waits for the first subscriber and then never stops.
     */
    public static final SharingStarted MODE_ZERO = SharingStarted.Companion.getEagerly();
    public static final SharingStarted MODE_ONE = SharingStarted.Companion.getLazily();
    public static final SharedHelpers PASSIVE = new SharedHelpers();
    public static final Function3[][] TERNARY_FUNCTIONS = {{u1_2.Q, u1_2.R}, {u1_2.S, u1_2.T}};
    public static final Function2[][] BINARY_FUNCTIONS = {{e0_2.K, e0_2.L}, {e0_2.M, e0_2.N}};

    public SharedHelpers() {
    }

    // Only reads the fields to validate them; the values are not kept.
    public SharedHelpers(JSONObject object, int kind) throws JSONException {
        // getInt and getLong throw JSONException when a key is missing or not numeric, so a
        // malformed object fails construction; any kind other than 19, 20 or 21 takes the
        // percentageDiscount branch.
        switch (kind) {
            case 19:
                {
                    object.getInt("maximumQuantity");
                    object.getInt("remainingQuantity");
                    return;
                }
            case 20:
                {
                    object.getLong("preorderReleaseTimeMillis");
                    object.getLong("preorderPresaleEndTimeMillis");
                    return;
                }
            case 21:
                {
                    object.getLong("startTimeMillis");
                    object.getLong("endTimeMillis");
                    return;
                }
            default:
                {
                    object.getInt("percentageDiscount");
                    return;
                }
        }
    }

    public static kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations fromList(List list) {
        // An empty list maps to the shared empty value instead of a new wrapper; a non-empty list
        // is wrapped as is.
        return list.isEmpty() ? EMPTY_COLLECTION : new kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl(list);
    }

    public static k7.c_2 parseVersion(String version) {
        Intrinsics.checkNotNullParameter(version, "version");
        // Groups are 1 major, 2 minor, 3 patch, 4 pre-release after a hyphen and 5 build metadata
        // after a plus; every group is optional.
        MatchResult match = new Regex("(0|[1-9]\\d*)?(?:\\.)?(0|[1-9]\\d*)?(?:\\.)?(0|[1-9]\\d*)?(?:-([\\dA-z\\-]+(?:\\.[\\dA-z\\-]+)*))?(?:\\+([\\dA-z\\-]+(?:\\.[\\dA-z\\-]+)*))?")
                .matchEntire(version);
        // Only input the pattern cannot cover end to end is rejected here; the message wraps it in
        // brackets.
        if (match == null) {
            throw new IllegalArgumentException(FragmentUtils.concatThree("Invalid version string [", version, "]"));
        }
        k7.c_2 c2;
        // Empty numeric groups become 0 and empty text groups null, e.g. "1.2.3-beta+exp" gives
        // (1, 2, 3, "beta", "exp") and "1.2" gives (1, 2, 0, null, null); a number too large for
        // an int makes Integer.parseInt throw NumberFormatException.
        c2 = new k7.c_2(((CharSequence) ((List) match.getGroupValues()).get(1)).length() == 0 ? 0
                : Integer.parseInt((String) ((List) match.getGroupValues()).get(1)),
                ((CharSequence) ((List) match.getGroupValues()).get(2)).length() == 0 ? 0
                : Integer.parseInt((String) ((List) match.getGroupValues()).get(2)),
                ((CharSequence) ((List) match.getGroupValues()).get(3)).length() == 0 ? 0
                : Integer.parseInt((String) ((List) match.getGroupValues()).get(3)),
                ((CharSequence) ((List) match.getGroupValues()).get(4)).length() == 0 ? null
                : (String) ((List) match.getGroupValues()).get(4),
                ((CharSequence) ((List) match.getGroupValues()).get(5)).length() == 0 ? null
                : (String) ((List) match.getGroupValues()).get(5));
        return c2;
    }

    /**
     * Walks down chains of FAKE_OVERRIDE callables, taking the descriptor CollectionsKt.singleOrNull picks from the
     * overridden set. It stops at a callable of another kind or at a non-CallableMemberDescriptor, and returns null
     * if CollectionsKt.singleOrNull yields null.
     */
    public static SourceElement findSource(kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor descriptor) {
        while (descriptor instanceof kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor) {
            kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor callable = (kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor) descriptor;
            if (callable.getKind() != kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind.FAKE_OVERRIDE) {
                break;
            }
            Collection overridden = callable.getOverriddenDescriptors();
            Intrinsics.checkNotNullExpressionValue(overridden, "getOverriddenDescriptors(...)");
            // singleOrNull gives null when the overridden set is empty or holds more than one
            // element, so only an unambiguous chain is followed.
            descriptor = (kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor) CollectionsKt.singleOrNull((Iterable) overridden);
            if (descriptor == null) {
                return null;
            }
        }
        // Reached once the descriptor is no longer a fake-override member, whose source is then
        // returned.
        return descriptor.getSource();
    }

    /**
     * Always clears q and r and writes M = 2; ordinal 0 (Ltr) then clears u and v_3 with M = 6,
     * ordinal 1 (Rtl) clears w and x with M = 8, so M ends at the last value written.
     */
    public static final void clearPrimaryLinks(j3.b_2 reference, androidx.compose.ui.unit.LayoutDirection direction) {
        reference.q = null;
        reference.M = 2;
        reference.r = null;
        int ordinal = direction.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                reference.w = null;
                reference.M = 8;
                reference.x = null;
            }
        } else {
            reference.u = null;
            reference.M = 6;
            reference.v_3 = null;
        }
    }

    /**
     * Mirror of clearPrimaryLinks: s and t with M = 4 first, then ordinal 0 clears w and x (M = 8)
     * and ordinal 1 clears u and v_3 (M = 6), the opposite pairing.
     */
    public static final void clearSecondaryLinks(j3.b_2 reference, androidx.compose.ui.unit.LayoutDirection direction) {
        reference.s = null;
        reference.M = 4;
        reference.t = null;
        int ordinal = direction.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                reference.u = null;
                reference.M = 6;
                reference.v_3 = null;
            }
        } else {
            reference.w = null;
            reference.M = 8;
            reference.x = null;
        }
    }

    // Piecewise linear lookup on |value|; past the last point it extrapolates from the origin.
    public static final float interpolate(float value, float[] inputs, float[] outputs) {
        float absValue = Math.abs(value);
        float sign = Math.signum(value);
        // inputs must be sorted ascending and as long as outputs; a miss returns -(insertion
        // point) - 1, from which lowerIndex is the last input below absValue.
        int found = Arrays.binarySearch(inputs, absValue);
        float mapped;
        float result;
        if (found >= 0) {
            mapped = outputs[found];
        } else {
            int lowerIndex = -(found + 1) - 1;
            int lastIndex = inputs.length - 1;
            result = 0.0F;
            // Beyond the last point the result is lastOutput / lastInput times the signed value,
            // e.g. last point (4, 5) and value 8 give 10; a zero last input gives 0, and an empty
            // inputs array throws ArrayIndexOutOfBoundsException here.
            if (lowerIndex >= lastIndex) {
                float lastInput = inputs[inputs.length - 1];
                float lastOutput = outputs[inputs.length - 1];
                if (lastInput == 0.0F) {
                    return result;
                }
                return lastOutput / lastInput * value;
            }
            float upperInput;
            float upperOutput;
            float lowerInput;
            // Below the first point the segment runs from (0, 0) to the first point, since result
            // stays 0 as the lower output.
            if (lowerIndex == -1) {
                upperInput = inputs[0];
                upperOutput = outputs[0];
                lowerInput = 0.0F;
            } else {
                lowerInput = inputs[lowerIndex];
                int upperIndex = lowerIndex + 1;
                upperInput = inputs[upperIndex];
                result = outputs[lowerIndex];
                upperOutput = outputs[upperIndex];
            }
            // Maps absValue from lowerInput..upperInput onto result..upperOutput, clamped to that
            // segment, e.g. inputs {1, 2, 4}, outputs {2, 3, 5} and value -3 give lowerIndex 1,
            // segment (2, 3) to (4, 5), mapped 4 and a final -4.
            mapped = androidx.compose.ui.unit.fontscaling.MathUtils.INSTANCE.constrainedMap(result, upperOutput, lowerInput, upperInput, absValue);
        }
        // Restoring the sign makes the mapping odd, so f(-x) equals -f(x) for exact hits and
        // segments alike.
        result = sign * mapped;
        return result;
    }

    public static gb.b_2 parseResponse(int status, String body) throws JSONException {
        gb.b_2 response;
        // 200 and 408 build responses without reading the body; 400, 413 and 429 parse it
        // strictly, so malformed JSON there throws JSONException to the caller.
        if (status == 200) {
            response = new gb.h_2();
        } else if (status == 400) {
            JSONObject object = new JSONObject(body);
            response = new gb.c_2(object);
        } else if (status == 413) {
            JSONObject object = new JSONObject(body);
            response = new gb.f_2(object);
        } else if (status == 429) {
            JSONObject object = new JSONObject(body);
            response = new j_2(object);
        } else if (status == 408) {
            response = new gb.i_2();
        } else {
            // Other statuses never fail on the body: empty or null gives an empty object, and
            // unparseable text is kept under "error", e.g. 500 with body "oops" gives
            // {"error":"oops"}.
            JSONObject object = new JSONObject();
            if (body != null && body.length() != 0) {
                try {
                    object = new JSONObject(body);
                } catch (Exception e) {
                    // object is still the empty instance because the failed constructor never
                    // assigned it.
                    object.put("error", body);
                }
            }
            response = new gb.d_2(object);
        }
        return response;
    }

    public static i4.f_2 createFromBundle(Bundle data, Set allowedProviders, Bundle candidateQueryData) throws j4.a {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(allowedProviders, "allowedProviders");
        Intrinsics.checkNotNullParameter(candidateQueryData, "candidateQueryData");
        // Any failure inside, including a missing request JSON caught by checkNotNull, is rethrown
        // as j4.a without its cause.
        try {
            String requestJson = data.getString("androidx.credentials.BUNDLE_KEY_REQUEST_JSON");
            // The client data hash is read but not kept.
            data.getByteArray("androidx.credentials.BUNDLE_KEY_CLIENT_DATA_HASH");
            Intrinsics.checkNotNull(requestJson);
            return new i4.f_2(requestJson, allowedProviders, data, candidateQueryData);
        } catch (Exception e) {
            throw new j4.a();
        }
    }

    @Override
    public Collection getSupertypes(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor) {
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        // No class gets supertypes from this checker.
        return kotlin.collections.EmptyList.INSTANCE;
    }

    @Override
    public void k(e0.k1_2 state) {
    }

    @Override
    public Object apply(Object value) {
        // The input must be a zzhe, or the cast throws ClassCastException.
        return ((zzhe) value).zzc();
    }

    @Override
    public void l(rb.j_2 context, ub.k_2 event) {
    }

    @Override
    public Collection getFunctions(kotlin.reflect.jvm.internal.impl.name.Name name, kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        // Together with getFunctionsNames and getConstructors, this adds no extra members to any
        // class.
        return kotlin.collections.EmptyList.INSTANCE;
    }

    @Override
    public Collection getFunctionsNames(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor) {
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        return kotlin.collections.EmptyList.INSTANCE;
    }

    /**
     * These event and flag callbacks ignore their arguments.
     */
    public void onCodeEvent(int i2) {
    }

    public void onCountEvent(int i2) {
    }

    public void onEmptyEvent() {
    }

    public void onFlagChanged(boolean z2) {
    }

    public void onFlagUpdated(boolean z2) {
    }

    public void onIntEvent(int i2) {
    }

    public boolean onSpannableCheck(Spannable spannable) {
        return false;
    }

    public void onViewEvent(View view, int i2, int i3) {
    }

    /**
     * Returns the immutable empty list whatever the intent.
     */
    public List queryProviders(PackageManager manager, Intent intent) {
        return Collections.emptyList();
    }

    /**
     * Checks in order: identical gives true, distinct parameters of the same owner give false,
     * owners must pass matchTypes with the given function, and positions must match, e.g. index 0
     * against index 1 of equivalent owners gives false.
     */
    public boolean areCallablesEquivalent(TypeParameterDescriptor first, TypeParameterDescriptor second, boolean allowCopies, Function2 equivalentCallables) {
        Intrinsics.checkNotNullParameter(first, "a");
        Intrinsics.checkNotNullParameter(second, "b");
        Intrinsics.checkNotNullParameter(equivalentCallables, "equivalentCallables");
        if (Intrinsics.areEqual(first, second)) {
            return true;
        }
        if (Intrinsics.areEqual(first.getContainingDeclaration(), second.getContainingDeclaration())) {
            return false;
        }
        if (!matchTypes(first, second, equivalentCallables, allowCopies)) {
            return false;
        }
        return first.getIndex() == second.getIndex();
    }

    /**
     * compareExpect only takes effect in the CallableDescriptor branch, where isExpect() is compared when both are
     * MemberDescriptor.
     */
    public boolean areEquivalent(kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor first, kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor second, boolean allowCopies, boolean compareExpect) {
        boolean equivalent;
        if (first instanceof kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor && second instanceof kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) {
            kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor firstClass = (kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) first;
            kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor secondClass = (kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) second;
            equivalent = Intrinsics.areEqual(firstClass.getTypeConstructor(), secondClass.getTypeConstructor());
        } else if (first instanceof TypeParameterDescriptor && second instanceof TypeParameterDescriptor) {
            // With the always-false function, type parameters whose owners are callable members
            // match only when identical, since matchTypes hands such owners straight to it.
            equivalent = areCallablesEquivalent((TypeParameterDescriptor) first, (TypeParameterDescriptor) second, allowCopies, (Function2) (x, y) -> false);
        } else if (first instanceof kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor && second instanceof kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor) {
            kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor firstCallable = (kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor) first;
            kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor secondCallable = (kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor) second;
            Intrinsics.checkNotNullParameter(firstCallable, "a");
            Intrinsics.checkNotNullParameter(secondCallable, "b");
            if (!Intrinsics.areEqual(firstCallable, secondCallable)) {
                // Names must match, and with compareExpect set the expect flags of two member
                // descriptors must match too.
                if (!Intrinsics.areEqual(firstCallable.getName(), secondCallable.getName()) || (compareExpect && (firstCallable instanceof MemberDescriptor) && (secondCallable instanceof MemberDescriptor) && ((MemberDescriptor) firstCallable).isExpect() != ((MemberDescriptor) secondCallable).isExpect())) {
                    return false;
                }
                // Distinct callables of the same owner pass only when allowCopies is set and
                // findSource traces both to an equal source.
                if (Intrinsics.areEqual(firstCallable.getContainingDeclaration(), secondCallable.getContainingDeclaration()) && (!allowCopies || !Intrinsics.areEqual(findSource(firstCallable), findSource(secondCallable)))) {
                    return false;
                }
                // Local callables are equivalent only to themselves.
                if (DescriptorUtils.isLocal(firstCallable) || DescriptorUtils.isLocal(secondCallable)) {
                    return false;
                }
                if (!matchTypes(firstCallable, secondCallable, (Function2) (x, y) -> false, allowCopies)) {
                    return false;
                }
                app.loader.LoaderInfoHolder equivalence = new app.loader.LoaderInfoHolder(firstCallable, secondCallable, allowCopies);
                // OverridingUtil is built with the default type refiner and the holder as its
                // equivalence callback.
                kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil checker = kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil.create(kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner.Default.INSTANCE, equivalence);
                // The check runs in both directions, and equivalence holds only if each returns OVERRIDABLE.
                if (checker.isOverridableBy(firstCallable, secondCallable, null, true).getResult() != kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil.OverrideCompatibilityInfo.Result.OVERRIDABLE || checker.isOverridableBy(secondCallable, firstCallable, null, true).getResult() != kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil.OverrideCompatibilityInfo.Result.OVERRIDABLE) {
                    return false;
                }
            }
            equivalent = true;
        } else {
            // Package fragments match by fully qualified name, so two fragments of one package are
            // equivalent; anything else falls back to equals.
            equivalent = first instanceof PackageFragmentDescriptor && second instanceof PackageFragmentDescriptor
                    ? Intrinsics.areEqual(((PackageFragmentDescriptor) first).getFqName(), ((PackageFragmentDescriptor) second).getFqName())
                    : Intrinsics.areEqual(first, second);
        }
        return equivalent;
    }

    @Override
    public Object c(int index) {
        return null;
    }

    @Override
    public Object f() {
        // Each call returns a new f0_2, so callers never share one.
        return new f0_2();
    }

    @Override
    public File d(rb.j_2 context) {
        return null;
    }

    @Override
    public ub.g0_2 j(ub.g0_2 value, rb.m_2 metadata) {
        // Returns the value unchanged; the metadata is ignored.
        return value;
    }

    @Override
    public boolean isFunctionAvailable(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor, SimpleFunctionDescriptor function) {
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        // Accepting every function lets all of them through this filter.
        return true;
    }

    @Override
    public int b(Object value) {
        return -1;
    }

    @Override
    public void getSlotsToRetain(SubcomposeSlotReusePolicy.SlotIdsSet source) {
        // Emptying the set keeps no slot for reuse.
        source.clear();
    }

    /**
     * When either owner is a CallableMemberDescriptor, the supplied function decides. Otherwise the owners are
     * compared recursively with compareExpect on.
     */
    public boolean matchTypes(kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor first, kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor second, Function2 function2, boolean allowCopies) {
        kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor firstOwner = first.getContainingDeclaration();
        kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor secondOwner = second.getContainingDeclaration();
        return (firstOwner instanceof kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor) || (secondOwner instanceof kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor) ? ((Boolean) function2.invoke(firstOwner, secondOwner)).booleanValue() : areEquivalent(firstOwner, secondOwner, allowCopies, true);
    }

    @Override
    public boolean areCompatible(Object obj, Object obj2) {
        // No pair of slots is reported compatible, so no existing slot is offered for reuse.
        return false;
    }

    public void onReset() {
    }

    public int getZeroValue() {
        return 0;
    }

    public Signature[] readSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES; an unknown package throws
        // NameNotFoundException.
        return packageManager.getPackageInfo(str, 64).signatures;
    }

    public boolean isDisabled() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public ProviderInfo getProviderInfoLegacy(ResolveInfo resolveInfo) {
        // Throws on every call, whatever the input.
        throw new IllegalStateException("Unable to get provider info prior to API 19");
    }

    @Override
    public Collection getConstructors(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor) {
        return kotlin.collections.EmptyList.INSTANCE;
    }
}
