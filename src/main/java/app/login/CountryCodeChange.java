/*
 * Immutable login view event that carries one selected country code. Two instances are equal
 * exactly when their code strings are equal, and the hash is the code's own hash, so equal events
 * hash alike.
 */
package app.login;

import app1001.common.feature.auth.phoneNumber.LoginViewEvent;

import kotlin.jvm.internal.Intrinsics;

public final class CountryCodeChange implements LoginViewEvent {
    public final String code;

    /**
     * Null is rejected at construction, so hashCode and toString can use code without checks.
     */
    public CountryCodeChange(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryCodeChange)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, ((CountryCodeChange) obj).code)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OnCountryCodeChange(code=");
        sb.append(this.code);
        sb.append(")");
        return sb.toString();
    }
}
