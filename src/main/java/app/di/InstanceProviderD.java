/*
 * Object returned for group-0 index 3, holding the ProviderSwitch that created it.
 */
package app.di;

public final class InstanceProviderD {
    public final ProviderSwitch provider;

    public InstanceProviderD(ProviderSwitch providerSwitch) {
        this.provider = providerSwitch;
    }
}
