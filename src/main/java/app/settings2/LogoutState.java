/*
 * Immutable value with five flags for sign-out and account-deletion progress. It provides a
 * flag-masked copy, field-by-field equality, a matching hash and a readable string form, so two
 * states with the same flags are interchangeable.
 */
package app.settings2;

public final class LogoutState {
    public final boolean isLoading;
    public final boolean isLogoutSuccess;
    public final boolean accountDeleted;
    public final boolean isErrorDeleteAccount;
    public final boolean userIsDeletedOnLogout;

    public LogoutState(boolean isLoading, boolean isLogoutSuccess, boolean accountDeleted, boolean isErrorDeleteAccount, boolean userIsDeletedOnLogout) {
        this.isLoading = isLoading;
        this.isLogoutSuccess = isLogoutSuccess;
        this.accountDeleted = accountDeleted;
        this.isErrorDeleteAccount = isErrorDeleteAccount;
        this.userIsDeletedOnLogout = userIsDeletedOnLogout;
    }

    /**
     * Each bit of flags keeps the old field when set and takes the matching argument when clear: 1
     * isLoading, 2 isLogoutSuccess, 4 accountDeleted, 8 isErrorDeleteAccount, 16
     * userIsDeletedOnLogout. For example, flags 30 replaces only isLoading, and flags 31 returns
     * an equal copy.
     */
    public static LogoutState copy(LogoutState logoutState, boolean newIsLoading, boolean newIsLogoutSuccess, boolean newAccountDeleted, boolean newIsErrorDeleteAccount, int flags) {
        boolean isLoading = (flags & 1) != 0 ? logoutState.isLoading : newIsLoading;
        boolean isLogoutSuccess = (flags & 2) != 0 ? logoutState.isLogoutSuccess : newIsLogoutSuccess;
        boolean accountDeleted = (flags & 4) != 0 ? logoutState.accountDeleted : newAccountDeleted;
        boolean isErrorDeleteAccount = (flags & 8) != 0 ? logoutState.isErrorDeleteAccount : newIsErrorDeleteAccount;
        // userIsDeletedOnLogout has no argument, so a clear bit 16 always resets it to false.
        boolean userIsDeletedOnLogout = (flags & 16) != 0 ? logoutState.userIsDeletedOnLogout : false;
        logoutState.getClass();
        return new LogoutState(isLoading, isLogoutSuccess, accountDeleted, isErrorDeleteAccount, userIsDeletedOnLogout);
    }

    /**
     * Equal only to another LogoutState whose five flags all match, compared in declaration order
     * and stopping at the first difference.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogoutState)) {
            return false;
        }
        LogoutState logoutState = (LogoutState) obj;
        boolean otherLoading = logoutState.isLoading;
        boolean loading = this.isLoading;
        if (loading != otherLoading) {
            return false;
        }
        if (this.isLogoutSuccess != logoutState.isLogoutSuccess) {
            return false;
        }
        if (this.accountDeleted != logoutState.accountDeleted) {
            return false;
        }
        if (this.isErrorDeleteAccount != logoutState.isErrorDeleteAccount) {
            return false;
        }
        return this.userIsDeletedOnLogout == logoutState.userIsDeletedOnLogout;
    }

    /**
     * Folds the five flags with multiplier 31 in the same order that equals compares them, so
     * equal states always produce equal hashes.
     */
    public final int hashCode() {
        int hash = (Boolean.hashCode(this.isLoading) * 31 + Boolean.hashCode(this.isLogoutSuccess)) * 31;
        hash = (hash + Boolean.hashCode(this.accountDeleted)) * 31;
        hash = (hash + Boolean.hashCode(this.isErrorDeleteAccount)) * 31;
        return Boolean.hashCode(this.userIsDeletedOnLogout) + hash;
    }

    /**
     * Lists all five flags in declaration order, for example LogoutState(isLoading=false,
     * isLogoutSuccess=true, ...).
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("LogoutState(isLoading=");
        builder.append(this.isLoading);
        builder.append(", isLogoutSuccess=");
        builder.append(this.isLogoutSuccess);
        builder.append(", accountDeleted=");
        builder.append(this.accountDeleted);
        builder.append(", isErrorDeleteAccount=");
        builder.append(this.isErrorDeleteAccount);
        builder.append(", userIsDeletedOnLogout=");
        builder.append(this.userIsDeletedOnLogout);
        builder.append(")");
        return builder.toString();
    }
}
