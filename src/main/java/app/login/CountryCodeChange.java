package app.login;

import text.StringBuilders;

import yg.g0_2;

/**
 * Equality and hash depend only on code, so two changes to the same code compare equal.
 */
public final class CountryCodeChange implements LoginEvent {
    public final String code;

    public CountryCodeChange(String code) {
        g0_2.Z(code, "code");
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
        if (!g0_2.I(this.code, ((CountryCodeChange) obj).code)) {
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
        // The text is prefixed "On", unlike the class name.
        StringBuilder sb = new StringBuilder("OnCountryCodeChange(code=");
        return StringBuilders.appendToString(sb, this.code, ")");
    }
}
