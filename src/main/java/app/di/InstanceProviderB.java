/*
 * Object returned for group-0 index 1, holding the ProviderSwitch that created it.
 */
package app.di;

public final class InstanceProviderB {
    public final ProviderSwitch provider;

    public InstanceProviderB(ProviderSwitch providerSwitch) {
        this.provider = providerSwitch;
    }
}
