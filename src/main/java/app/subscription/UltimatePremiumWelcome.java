/*
 * Shared welcome result for the ultimate premium tier, built like EntertainmentWelcome:
 * full-screen, start-watching as the only button, and extra 144 clearing the secondary button and
 * error code.
 */
package app.subscription;

import tv.app1001.android.R;

public final class UltimatePremiumWelcome extends PaymentResult {
    public static final UltimatePremiumWelcome INSTANCE = new UltimatePremiumWelcome();

    public UltimatePremiumWelcome() {
        super(R.string.welcomeToUltimatePremium, R.drawable.premium_logo,
                R.string.ultimateEntitlementDescription, R.string.startWatchingNow,
                null, true, null, 144);
    }
}
