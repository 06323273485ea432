/*
 * Object returned for group-0 index 4, holding the ProviderSwitch that created it.
 */
package app.di;

public final class InstanceProviderE {
    public final ProviderSwitch provider;

    public InstanceProviderE(ProviderSwitch providerSwitch) {
        this.provider = providerSwitch;
    }
}
