/*
 * Small static helpers used around fragment view effects: string builders for log and error text,
 * int codes turned into names, a parcel list helper pair, a Compose group switch, and code that
 * reads a view's visibility as an effect state and applies such a state back to a view. Effect
 * states 1 to 4 mean removed, visible, gone and invisible in getVisibilityName, applyVisibility,
 * mapVisibilityToState and getEffectState, so a state read with getEffectState can be fed to
 * applyVisibility. Every method is static and no fields exist, so nothing is kept between calls.
 */
package app.compose;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.z_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.Composer;

public abstract class FragmentUtils {

    /**
     * new StringBuilder(s1) throws NullPointerException when s1 is null, while concatThreeStrings
     * and concatPair render a null operand as "null".
     */
    public static String concatStrings(String s1, String s2) {
        return new StringBuilder(s1).append(s2).toString();
    }

    public static String concatThreeStrings(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    /**
     * Values outside 1 to 3, including 0, give the four-letter string "null", not a null
     * reference; the other name lookups in this class follow the same rule.
     */
    public static String getOperationStateName(int state) {
        if (state == 1) return "NONE";
        if (state == 2) return "ADDING";
        if (state == 3) return "REMOVING";
        return "null";
    }

    /**
     * Numbering matches the effect states used by applyVisibility, mapVisibilityToState and
     * getEffectState: 1 removed, 2 visible, 3 gone, 4 invisible.
     */
    public static String getVisibilityName(int visibility) {
        if (visibility == 1) return "REMOVED";
        if (visibility == 2) return "VISIBLE";
        if (visibility == 3) return "GONE";
        if (visibility == 4) return "INVISIBLE";
        return "null";
    }

    public static String concatWithInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatWithLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatLongAndString(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatWithObject(String prefix, z_2 obj, String suffix) {
        return new StringBuilder(prefix).append(obj).append(suffix).toString();
    }

    public static String concatPair(String s1, String s2) {
        return s1 + s2;
    }

    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String concatFour(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    /**
     * Returns the whole builder contents, so text already in sb is part of the result; the same
     * holds for appendFourStrings and appendBooleanAndString.
     */
    public static String appendLongAndString(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendFourStrings(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    public static String appendBooleanAndString(StringBuilder sb, boolean value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder newBuilderWith(String initial) {
        return new StringBuilder().append(initial);
    }

    public static StringBuilder newBuilderWithIntAndString(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderWithMixed(String prefix, int value1, String middle, int value2, String suffix) {
        return new StringBuilder(prefix).append(value1).append(middle).append(value2).append(suffix);
    }

    public static StringBuilder newBuilderWithPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * Writes only the element count; the caller writes each element from the returned iterator,
     * and a reader must take the count first to know how many elements follow.
     */
    public static Iterator writeSizeAndIterator(List list, Parcel parcel) {
        parcel.writeInt(list.size());
        return list.iterator();
    }

    public static void appendClassName(Class cls, StringBuilder sb, String suffix) {
        sb.append(cls.getName());
        sb.append(suffix);
    }

    public static void appendStringLongString(StringBuilder sb, String a, long value, String b) {
        sb.append(a);
        sb.append(value);
        sb.append(b);
    }

    public static void appendThreeStrings(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
    }

    public static int sumFourInts(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * Reads one element with the creator and returns the advanced loop index, e.g. index 2 with
     * increment 1 gives 3; the list grows by exactly one per call.
     */
    public static int readIntoList(Parcelable.Creator creator, Parcel parcel, ArrayList list, int currentIndex, int increment) {
        list.add(creator.createFromParcel(parcel));
        return currentIndex + increment;
    }

    public static Object configureAndGet(Composer composerImpl, boolean identity, int key) {
        // ComposerImpl.end(isNode) is private: true ends a node, false a replace group.
        if (identity) composerImpl.endNode(); else composerImpl.endReplaceGroup();
        // The current node or replace group is closed first so the new replace group under key
        // opens at the same level; the returned value is what was remembered at that new position.
        composerImpl.startReplaceGroup(key);
        return composerImpl.rememberedValue();
    }

    public static int computeScaledOffset(int offset, int size, int denominator, int padding) {
        // Multiplying before the integer division keeps precision, e.g. (3, 10, 4, 2) gives 30 / 4
        // = 7, plus 2 = 9; a zero denominator throws ArithmeticException and the int product wraps
        // past Integer.MAX_VALUE.
        return (offset * size) / denominator + padding;
    }

    public static String appendExceptionLabel(RecyclerView rv, StringBuilder sb) {
        sb.append(rv.exceptionLabel());
        return sb.toString();
    }

    /**
     * State 1 detaches the view from its parent, 2 to 4 set VISIBLE, GONE or INVISIBLE, and any
     * other non-zero value does nothing; each change is logged at verbose level when
     * FragmentManager logging allows it.
     */
    public static final void applyVisibility(int state, View view) {
        // 0 is not a valid state
        if (state == 0) {
            // throw null raises a NullPointerException, so state 0 aborts before the view is
            // touched.
            throw null;
        }
        int index = state - 1;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index == 3) {
                        if (FragmentManager.isLoggingEnabled(2)) {
                            Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
                        }
                        view.setVisibility(4);
                    }
                } else {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
                    }
                    view.setVisibility(8);
                }
            } else {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
                }
                view.setVisibility(0);
            }
        } else {
            ViewGroup container = (ViewGroup) view.getParent();
            // A view with no parent is left as is, so a second removal passes without error.
            if (container != null) {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + container);
                }
                container.removeView(view);
            }
        }
    }

    /**
     * Only View.VISIBLE (0), INVISIBLE (4) and GONE (8) are mapped, to states 2, 4 and 3; any
     * other value throws IllegalArgumentException naming it.
     */
    public static int mapVisibilityToState(int visibility) {
        if (visibility == 0) return 2;
        if (visibility != 4) {
            if (visibility != 8) {
                throw new IllegalArgumentException(concatWithInt("Unknown visibility ", visibility));
            }
            return 3;
        }
        return 4;
    }

    public static int getEffectState(View view) {
        // A fully transparent but VISIBLE view counts as invisible (state 4), so applying that
        // state later hides it rather than leaving it shown.
        if (view.getAlpha() == 0.0f && view.getVisibility() == 0) {
            return 4;
        }
        return mapVisibilityToState(view.getVisibility());
    }

    public static String getBackoffPolicyName(int policy) {
        if (policy == 1) return "EXPONENTIAL";
        if (policy == 2) return "LINEAR";
        return "null";
    }

    public static String getOutOfQuotaPolicyName(int policy) {
        if (policy == 1) return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
        if (policy == 2) return "DROP_WORK_REQUEST";
        return "null";
    }
}
