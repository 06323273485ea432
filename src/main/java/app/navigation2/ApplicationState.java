/*
 * Holds one immutable snapshot of app-wide settings: locale and localization, status, theme map,
 * navigation menus and routes, feature switches, and minimum versions and store URLs for phone and
 * TV. The constructor stores all nineteen values in public final fields. copy builds a new
 * instance from an existing one, taking each value either from the old instance or from its
 * argument according to a bit mask. equals, hashCode and toString walk the same fields in the same
 * order, so they stay consistent with one another.
 */
package app.navigation2;

import app1001.common.domain.model.cms.ApplicationStatus;
import app1001.common.domain.model.cms.SpecialPagesEntries;

import app.localization.Localization2;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationState {

    /**
     * Fields are declared in a different order from the constructor parameters; equals, hashCode,
     * toString and the copy mask all follow the parameter order, not this one.
     */
    public final Map theme;
    public final List subNavigationRoutes;
    public final String minRequiredVersionAndroid;
    public final String storeUrlAndroid;
    public final String minRequiredVersionAndroidTV;
    public final String storeUrlAndroidTv;
    public final String localeCode;
    /**
     * equals compares this field by identity but hashCode calls its hashCode, which still agrees
     * because identical objects hash the same.
     */
    public final ApplicationStatus applicationStatus;
    public final Localization2 localization;
    public final TopLevelNavigationItem startingNavigationMenu;
    public final List navigationMenus;
    public final List bottomNavigationMenus;
    public final boolean searchEnabled;
    public final boolean recommendationsEnabled;
    public final boolean sideLoadDialogDismissible;
    public final SpecialPagesEntries specialPagesEntries;
    public final boolean blockVPNConnection;
    public final long vpnErrorBarDisableAfter;
    public final boolean isCastDialogDisabled;

    /**
     * startingNavigationMenu is the only reference argument with no Intrinsics.checkNotNullParameter call, so it is the one
     * field that may be null.
     */
    public ApplicationState(String localeCode, ApplicationStatus applicationStatus, Map theme, Localization2 localization, TopLevelNavigationItem startingNavigationMenu, List subNavigationRoutes, List navigationMenus, List bottomNavigationMenus, boolean searchEnabled, boolean recommendationsEnabled, String minRequiredVersionAndroid, String storeUrlAndroid, boolean sideLoadDialogDismissible, SpecialPagesEntries specialPagesEntries, boolean blockVPNConnection, long vpnErrorBarDisableAfter, boolean isCastDialogDisabled, String minRequiredVersionAndroidTV, String storeUrlAndroidTv) {
        // Every check runs before any field is assigned, so a null argument makes construction
        // fail with no instance returned.
        Intrinsics.checkNotNullParameter(localeCode, "localeCode");
        Intrinsics.checkNotNullParameter(applicationStatus, "applicationStatus");
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intrinsics.checkNotNullParameter(localization, "localization");
        Intrinsics.checkNotNullParameter(subNavigationRoutes, "subNavigationRoutes");
        Intrinsics.checkNotNullParameter(navigationMenus, "navigationMenus");
        Intrinsics.checkNotNullParameter(bottomNavigationMenus, "bottomNavigationMenus");
        Intrinsics.checkNotNullParameter(minRequiredVersionAndroid, "minRequiredVersionAndroid");
        Intrinsics.checkNotNullParameter(storeUrlAndroid, "storeUrlAndroid");
        Intrinsics.checkNotNullParameter(specialPagesEntries, "specialPagesEntries");
        Intrinsics.checkNotNullParameter(minRequiredVersionAndroidTV, "minRequiredVersionAndroidTV");
        Intrinsics.checkNotNullParameter(storeUrlAndroidTv, "storeUrlAndroidTv");
        this.localeCode = localeCode;
        this.applicationStatus = applicationStatus;
        this.theme = theme;
        this.localization = localization;
        this.startingNavigationMenu = startingNavigationMenu;
        this.subNavigationRoutes = subNavigationRoutes;
        this.navigationMenus = navigationMenus;
        this.bottomNavigationMenus = bottomNavigationMenus;
        this.searchEnabled = searchEnabled;
        this.recommendationsEnabled = recommendationsEnabled;
        this.minRequiredVersionAndroid = minRequiredVersionAndroid;
        this.storeUrlAndroid = storeUrlAndroid;
        this.sideLoadDialogDismissible = sideLoadDialogDismissible;
        this.specialPagesEntries = specialPagesEntries;
        this.blockVPNConnection = blockVPNConnection;
        this.vpnErrorBarDisableAfter = vpnErrorBarDisableAfter;
        this.isCastDialogDisabled = isCastDialogDisabled;
        this.minRequiredVersionAndroidTV = minRequiredVersionAndroidTV;
        this.storeUrlAndroidTv = storeUrlAndroidTv;
    }

    /**
     * A set bit in i keeps the value from applicationState and a clear bit takes the matching
     * argument. Bit value 2^k pairs with the k-th constructor parameter counting from 0, so 1 is
     * localeCode, 2 applicationStatus, 4 theme and so on up to 262144 for storeUrlAndroidTv. For
     * example, i = 5 (1 + 4) keeps localeCode and theme and takes every other parameterised value
     * from the arguments. A clear bit with a null argument for a null-checked field makes the
     * constructor throw.
     */
    public static ApplicationState copy(ApplicationState applicationState, String str, ApplicationStatus applicationStatus, Map map, Localization2 localization2, TopLevelNavigationItem topLevelNavigationItem, List list, List list2, boolean z, boolean z2, String str2, String str3, boolean z3, SpecialPagesEntries specialPagesEntries, boolean z4, long j, String str4, String str5, int i) {
        String str6 = (i & 1) != 0 ? applicationState.localeCode : str;
        ApplicationStatus applicationStatus2 = (i & 2) != 0 ? applicationState.applicationStatus : applicationStatus;
        Map map2 = (i & 4) != 0 ? applicationState.theme : map;
        Localization2 localization22 = (i & 8) != 0 ? applicationState.localization : localization2;
        TopLevelNavigationItem topLevelNavigationItem2 = (i & 16) != 0 ? applicationState.startingNavigationMenu : topLevelNavigationItem;
        List list3 = (i & 32) != 0 ? applicationState.subNavigationRoutes : list;
        List list4 = (i & 64) != 0 ? applicationState.navigationMenus : list2;
        // bottomNavigationMenus has no parameter here, so it is always kept from applicationState
        // whatever bit 128 holds.
        List list5 = applicationState.bottomNavigationMenus;
        // Primitive values taken from arguments need no null check, so a clear bit here can never
        // make the constructor fail.
        boolean z5 = (i & 256) != 0 ? applicationState.searchEnabled : z;
        boolean z6 = (i & 512) != 0 ? applicationState.recommendationsEnabled : z2;
        String str7 = (i & 1024) != 0 ? applicationState.minRequiredVersionAndroid : str2;
        String str8 = (i & 2048) != 0 ? applicationState.storeUrlAndroid : str3;
        boolean z7 = (i & 4096) != 0 ? applicationState.sideLoadDialogDismissible : z3;
        SpecialPagesEntries specialPagesEntries2 = (i & 8192) != 0 ? applicationState.specialPagesEntries : specialPagesEntries;
        // Bits 16384 to 262144 cover blockVPNConnection, vpnErrorBarDisableAfter,
        // isCastDialogDisabled, minRequiredVersionAndroidTV and storeUrlAndroidTv.
        // isCastDialogDisabled has no parameter either, so like bottomNavigationMenus it is always
        // kept from applicationState.
        return new ApplicationState(str6, applicationStatus2, map2, localization22, topLevelNavigationItem2, list3, list4, list5, z5, z6, str7, str8, z7, specialPagesEntries2, (i & 16384) != 0 ? applicationState.blockVPNConnection : z4, (32768 & i) != 0 ? applicationState.vpnErrorBarDisableAfter : j, applicationState.isCastDialogDisabled, (131072 & i) != 0 ? applicationState.minRequiredVersionAndroidTV : str4, (i & 262144) != 0 ? applicationState.storeUrlAndroidTv : str5);
    }

    /**
     * The same instance is equal at once, and null or any non-ApplicationState is unequal. Fields
     * are then compared in parameter order with &&, stopping at the first mismatch.
     * Intrinsics.areEqual is null-safe, which only matters for startingNavigationMenu, and the map
     * and lists are compared through their own equals, so by content under the standard collection
     * contracts.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ApplicationState)) return false;
        ApplicationState applicationState = (ApplicationState) obj;
        // applicationStatus is compared by identity rather than through Intrinsics.areEqual.
        return Intrinsics.areEqual(this.localeCode, applicationState.localeCode) && this.applicationStatus == applicationState.applicationStatus && Intrinsics.areEqual(this.theme, applicationState.theme) && Intrinsics.areEqual(this.localization, applicationState.localization) && Intrinsics.areEqual(this.startingNavigationMenu, applicationState.startingNavigationMenu) && Intrinsics.areEqual(this.subNavigationRoutes, applicationState.subNavigationRoutes) && Intrinsics.areEqual(this.navigationMenus, applicationState.navigationMenus) && Intrinsics.areEqual(this.bottomNavigationMenus, applicationState.bottomNavigationMenus) && this.searchEnabled == applicationState.searchEnabled && this.recommendationsEnabled == applicationState.recommendationsEnabled && Intrinsics.areEqual(this.minRequiredVersionAndroid, applicationState.minRequiredVersionAndroid) && Intrinsics.areEqual(this.storeUrlAndroid, applicationState.storeUrlAndroid) && this.sideLoadDialogDismissible == applicationState.sideLoadDialogDismissible && Intrinsics.areEqual(this.specialPagesEntries, applicationState.specialPagesEntries) && this.blockVPNConnection == applicationState.blockVPNConnection && this.vpnErrorBarDisableAfter == applicationState.vpnErrorBarDisableAfter && this.isCastDialogDisabled == applicationState.isCastDialogDisabled && Intrinsics.areEqual(this.minRequiredVersionAndroidTV, applicationState.minRequiredVersionAndroidTV) && Intrinsics.areEqual(this.storeUrlAndroidTv, applicationState.storeUrlAndroidTv);
    }

    /**
     * Folds the fields into an int with multiplier 31 in the order equals compares them, so states
     * that are equal get equal codes as long as the field types keep that contract. Int overflow
     * wraps silently and is harmless here. The seed is applicationStatus.hashCode() + 31 *
     * localeCode.hashCode(), then times 31; for example, codes 2 and 7 give (7 + 62) * 31 = 2139
     * before theme is added.
     */
    @Override
    public final int hashCode() {
        int hashCode = (this.applicationStatus.hashCode() + (this.localeCode.hashCode() * 31)) * 31;
        hashCode = (this.theme.hashCode() + hashCode) * 31;
        hashCode = (this.localization.hashCode() + hashCode) * 31;
        TopLevelNavigationItem topLevelNavigationItem = this.startingNavigationMenu;
        // A null startingNavigationMenu adds 0 instead of calling hashCode on null.
        hashCode = (hashCode + (topLevelNavigationItem == null ? 0 : topLevelNavigationItem.hashCode())) * 31;
        hashCode = (hashCode + this.subNavigationRoutes.hashCode()) * 31;
        hashCode = (hashCode + this.navigationMenus.hashCode()) * 31;
        hashCode = (hashCode + this.bottomNavigationMenus.hashCode()) * 31;
        hashCode = (hashCode + Boolean.hashCode(this.searchEnabled)) * 31;
        hashCode = (hashCode + Boolean.hashCode(this.recommendationsEnabled)) * 31;
        hashCode = (hashCode + this.minRequiredVersionAndroid.hashCode()) * 31;
        hashCode = (hashCode + this.storeUrlAndroid.hashCode()) * 31;
        hashCode = (hashCode + Boolean.hashCode(this.sideLoadDialogDismissible)) * 31;
        hashCode = (this.specialPagesEntries.hashCode() + hashCode) * 31;
        hashCode = (hashCode + Boolean.hashCode(this.blockVPNConnection)) * 31;
        // Long.hashCode XORs the upper and lower 32 bits, so a value below 2^32 such as 5000
        // hashes to itself.
        hashCode = (hashCode + Long.hashCode(this.vpnErrorBarDisableAfter)) * 31;
        hashCode = (hashCode + Boolean.hashCode(this.isCastDialogDisabled)) * 31;
        hashCode = (hashCode + this.minRequiredVersionAndroidTV.hashCode()) * 31;
        // The last field is added without a trailing multiply by 31.
        return this.storeUrlAndroidTv.hashCode() + hashCode;
    }

    /**
     * Prints each field as name=value in parameter order inside ApplicationState(...); a null
     * startingNavigationMenu prints as null, and the map and lists print through their own
     * toString.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ApplicationState(localeCode=");
        sb.append(this.localeCode);
        sb.append(", applicationStatus=");
        sb.append(this.applicationStatus);
        sb.append(", theme=");
        sb.append(this.theme);
        sb.append(", localization=");
        sb.append(this.localization);
        sb.append(", startingNavigationMenu=");
        sb.append(this.startingNavigationMenu);
        sb.append(", subNavigationRoutes=");
        sb.append(this.subNavigationRoutes);
        sb.append(", navigationMenus=");
        sb.append(this.navigationMenus);
        sb.append(", bottomNavigationMenus=");
        sb.append(this.bottomNavigationMenus);
        sb.append(", searchEnabled=");
        sb.append(this.searchEnabled);
        sb.append(", recommendationsEnabled=");
        sb.append(this.recommendationsEnabled);
        sb.append(", minRequiredVersionAndroid=");
        sb.append(this.minRequiredVersionAndroid);
        sb.append(", storeUrlAndroid=");
        sb.append(this.storeUrlAndroid);
        sb.append(", sideLoadDialogDismissible=");
        sb.append(this.sideLoadDialogDismissible);
        sb.append(", specialPagesEntries=");
        sb.append(this.specialPagesEntries);
        sb.append(", blockVPNConnection=");
        sb.append(this.blockVPNConnection);
        sb.append(", vpnErrorBarDisableAfter=");
        sb.append(this.vpnErrorBarDisableAfter);
        sb.append(", isCastDialogDisabled=");
        sb.append(this.isCastDialogDisabled);
        sb.append(", minRequiredVersionAndroidTV=");
        sb.append(this.minRequiredVersionAndroidTV);
        sb.append(", storeUrlAndroidTv=");
        sb.append(this.storeUrlAndroidTv);
        sb.append(")");
        return sb.toString();
    }
}
