/*
 * Object returned for group-0 index 2, holding the ProviderSwitch that created it.
 */
package app.di;

public final class InstanceProviderC {
    public final ProviderSwitch provider;

    public InstanceProviderC(ProviderSwitch providerSwitch) {
        this.provider = providerSwitch;
    }
}
