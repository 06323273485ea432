/*
 * MainEvent carrying one consentCode string. Two events are equal when their codes are equal as
 * strings, and hashCode is String.hashCode of the code.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;
public final class OnStartWatchingConsentedContent implements MainEvent {
    public final String consentCode;

    public OnStartWatchingConsentedContent(String consentCode) {
        // A null code is refused here, so hashCode never dereferences null. An empty string is
        // accepted and compares equal only to another empty code.
        Intrinsics.checkNotNullParameter(consentCode, "consentCode");
        this.consentCode = consentCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnStartWatchingConsentedContent)) {
            return false;
        }

        OnStartWatchingConsentedContent watching = (OnStartWatchingConsentedContent) obj;
        if (!Intrinsics.areEqual(this.consentCode, watching.consentCode)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.consentCode.hashCode();
    }

    @Override
    public final String toString() {
        // For the code abc, this builds OnStartWatchingConsentedContent(consentCode=abc).
        StringBuilder sb = new StringBuilder("OnStartWatchingConsentedContent(consentCode=");
        sb.append(this.consentCode);
        sb.append(")");
        return sb.toString();
    }
}
