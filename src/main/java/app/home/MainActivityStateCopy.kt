package app.home

/** Kotlin's named copy over the Java [MainActivityState], for the Kotlin handlers (the consent dialog's flag). */
fun MainActivityState.copy(showConsentUserDialog: Boolean = this.showConsentUserDialog): MainActivityState =
    MainActivityState.`copy$default`(this, null, null, null, showConsentUserDialog, null, null, false, false, false, 1015)
