/*
 * Shared welcome result for the entertainment premium tier: full-screen, with start-watching as
 * its only button; extra 144 clears the secondary button and the error code.
 */
package app.subscription;

import tv.app1001.android.R;

public final class EntertainmentWelcome extends PaymentResult {
    public static final EntertainmentWelcome INSTANCE = new EntertainmentWelcome();

    public EntertainmentWelcome() {
        super(R.string.welcomeToEntertainmentPremium, R.drawable.premium_logo,
                R.string.entertainmentEntitlementDescription, R.string.startWatchingNow,
                null, true, null, 144);
    }
}
