/*
 * Object returned for group-0 index 5, holding the ProviderSwitch that created it.
 */
package app.di;

public final class InstanceProviderF {
    public final ProviderSwitch provider;

    public InstanceProviderF(ProviderSwitch providerSwitch) {
        this.provider = providerSwitch;
    }
}
