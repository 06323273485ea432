package app.di;

/**
 * The factory at group 0, index 6 of ProviderSwitch, a lambda class R8 merged under a kind (25).
 * Like the InstanceProvider classes it keeps the switch that built it; nothing in this tree asks
 * the activity component for it.
 */
public final class ProviderLambda {
    public final ProviderSwitch provider;
    public final int kind;

    public ProviderLambda(ProviderSwitch providerSwitch, int kind) {
        this.provider = providerSwitch;
        this.kind = kind;
    }
}
