/*
 * Immutable UI state for the main screen with value semantics. The constructor rejects a null
 * ispName or cloudinaryImageUrl, while the other reference fields may be null. copy$default builds
 * a changed instance from a bit mask, and equals, hashCode and toString cover all ten fields in
 * declaration order.
 */
package app.home;

import app1001.common.domain.model.Media;
import app1001.common.domain.model.consent.ConsentUserResponse;
import app1001.common.domain.model.isp.GracePeriodStatus;
import kotlin.jvm.internal.Intrinsics;
import java.time.LocalDateTime;

public final class MainActivityState {
    /**
     * May be null; hashCode maps null to 0 and equals compares nulls as equal.
     */
    public final GracePeriodStatus gracePeriodStatus;
    public final String ispName;
    public final String cloudinaryImageUrl;
    public final boolean showConsentUserDialog;
    public final ConsentUserResponse userConsentStatus;
    /**
     * Nullable, like userConsentStatus and expiredTime.
     */
    public final Media tempMediaForConsent;
    public final LocalDateTime expiredTime;
    public final boolean showLaligaPromotionDialog;
    public final boolean isSplashCompleteWithDelay;
    public final boolean startWithOnboardingFlow;

    public MainActivityState(GracePeriodStatus gracePeriodStatus, String ispName, String cloudinaryImageUrl, boolean showConsentUserDialog, ConsentUserResponse userConsentStatus, Media tempMediaForConsent, LocalDateTime expiredTime, boolean showLaligaPromotionDialog, boolean isSplashCompleteWithDelay, boolean startWithOnboardingFlow) {
        super();
        // Throws before any field is assigned, so no half-built state escapes.
        Intrinsics.checkNotNullParameter(ispName, "ispName");
        Intrinsics.checkNotNullParameter(cloudinaryImageUrl, "cloudinaryImageUrl");
        this.gracePeriodStatus = gracePeriodStatus;
        this.ispName = ispName;
        this.cloudinaryImageUrl = cloudinaryImageUrl;
        this.showConsentUserDialog = showConsentUserDialog;
        this.userConsentStatus = userConsentStatus;
        this.tempMediaForConsent = tempMediaForConsent;
        this.expiredTime = expiredTime;
        this.showLaligaPromotionDialog = showLaligaPromotionDialog;
        this.isSplashCompleteWithDelay = isSplashCompleteWithDelay;
        this.startWithOnboardingFlow = startWithOnboardingFlow;
    }

    // Copies the state; a set bit in $mask keeps the receiver's value. expiredTime becomes null unless bit 64 is set.
    public static MainActivityState copy$default(MainActivityState $receiver, GracePeriodStatus gracePeriodStatus, String ispName, String cloudinaryImageUrl, boolean showConsentUserDialog, ConsentUserResponse userConsentStatus, Media tempMediaForConsent, boolean showLaligaPromotionDialog, boolean isSplashCompleteWithDelay, boolean startWithOnboardingFlow, int $mask) {
        // Bits run 1, 2, 4 through 512 in field order. For example, mask 959 (1023 minus 64) keeps
        // every receiver value except expiredTime, which comes back null.
        GracePeriodStatus newGracePeriodStatus = ($mask & 1) != 0 ? $receiver.gracePeriodStatus : gracePeriodStatus;
        String newIspName = ($mask & 2) != 0 ? $receiver.ispName : ispName;
        String newImageUrl = ($mask & 4) != 0 ? $receiver.cloudinaryImageUrl : cloudinaryImageUrl;
        boolean newShowConsentUserDialog = ($mask & 8) != 0 ? $receiver.showConsentUserDialog : showConsentUserDialog;
        ConsentUserResponse newUserConsentStatus = ($mask & 16) != 0 ? $receiver.userConsentStatus : userConsentStatus;
        Media newTempMediaForConsent = ($mask & 32) != 0 ? $receiver.tempMediaForConsent : tempMediaForConsent;
        // copy$default has no expiredTime parameter, so clearing bit 64 is the only way to reset
        // it.
        LocalDateTime newExpiredTime = ($mask & 64) != 0 ? $receiver.expiredTime : null;
        boolean newShowLaligaPromotionDialog = ($mask & 128) != 0 ? $receiver.showLaligaPromotionDialog : showLaligaPromotionDialog;
        boolean newIsSplashCompleteWithDelay = ($mask & 256) != 0 ? $receiver.isSplashCompleteWithDelay : isSplashCompleteWithDelay;
        boolean newStartWithOnboardingFlow = ($mask & 512) != 0 ? $receiver.startWithOnboardingFlow : startWithOnboardingFlow;
        // The receiver's values already passed these checks, so these fail only when a null
        // argument is taken because its bit is clear.
        Intrinsics.checkNotNullParameter(newIspName, "ispName");
        Intrinsics.checkNotNullParameter(newImageUrl, "cloudinaryImageUrl");
        // The receiver is left untouched; callers get a new object.
        return new MainActivityState(newGracePeriodStatus, newIspName, newImageUrl, newShowConsentUserDialog, newUserConsentStatus, newTempMediaForConsent, newExpiredTime, newShowLaligaPromotionDialog, newIsSplashCompleteWithDelay, newStartWithOnboardingFlow);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MainActivityState)) return false;
        MainActivityState that = (MainActivityState) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so
        // nullable fields compare without a null check here.
        if (!Intrinsics.areEqual(this.gracePeriodStatus, that.gracePeriodStatus)) return false;
        if (!Intrinsics.areEqual(this.ispName, that.ispName)) return false;
        if (!Intrinsics.areEqual(this.cloudinaryImageUrl, that.cloudinaryImageUrl)) return false;
        // Booleans compare by value, so no helper is needed.
        if (this.showConsentUserDialog != that.showConsentUserDialog) return false;
        if (!Intrinsics.areEqual(this.userConsentStatus, that.userConsentStatus)) return false;
        if (!Intrinsics.areEqual(this.tempMediaForConsent, that.tempMediaForConsent)) return false;
        if (!Intrinsics.areEqual(this.expiredTime, that.expiredTime)) return false;
        if (this.showLaligaPromotionDialog != that.showLaligaPromotionDialog) return false;
        if (this.isSplashCompleteWithDelay != that.isSplashCompleteWithDelay) return false;
        if (this.startWithOnboardingFlow != that.startWithOnboardingFlow) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        result = this.gracePeriodStatus == null ? 0 : this.gracePeriodStatus.hashCode();
        // Java evaluates result * 31 before the inner assignment runs, so each line computes old *
        // 31 + fieldHash. With gracePeriodStatus null, the start is 0 and this line yields the
        // ispName hash.
        result = (result * 31) + (result = this.ispName.hashCode());
        result = (result * 31) + (result = this.cloudinaryImageUrl.hashCode());
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = (result * 31) + (result = Boolean.hashCode(this.showConsentUserDialog));
        result = (result * 31) + (result = this.userConsentStatus == null ? 0 : this.userConsentStatus.hashCode());
        result = (result * 31) + (result = this.tempMediaForConsent == null ? 0 : this.tempMediaForConsent.hashCode());
        // A null expiredTime contributes 0, so two states differing only by null versus a set time
        // still hash differently unless the time hashes to 0.
        result = (result * 31) + (result = this.expiredTime == null ? 0 : this.expiredTime.hashCode());
        result = (result * 31) + (result = Boolean.hashCode(this.showLaligaPromotionDialog));
        result = (result * 31) + (result = Boolean.hashCode(this.isSplashCompleteWithDelay));
        result = (result * 31) + (result = Boolean.hashCode(this.startWithOnboardingFlow));
        return result;
    }

    @Override
    public final String toString() {
        // String concatenation prints null fields as "null", so toString never throws on them.
        return "MainActivityState(gracePeriodStatus=" + this.gracePeriodStatus + ", ispName=" + this.ispName + ", cloudinaryImageUrl=" + this.cloudinaryImageUrl + ", showConsentUserDialog=" + this.showConsentUserDialog + ", userConsentStatus=" + this.userConsentStatus + ", tempMediaForConsent=" + this.tempMediaForConsent + ", expiredTime=" + this.expiredTime + ", showLaligaPromotionDialog=" + this.showLaligaPromotionDialog + ", isSplashCompleteWithDelay=" + this.isSplashCompleteWithDelay + ", startWithOnboardingFlow=" + this.startWithOnboardingFlow + ")";
    }
}
