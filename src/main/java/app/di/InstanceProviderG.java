/*
 * Object returned for group-0 index 7, holding the ProviderSwitch that created it.
 */
package app.di;

public final class InstanceProviderG {
    public final ProviderSwitch provider;

    public InstanceProviderG(ProviderSwitch providerSwitch) {
        this.provider = providerSwitch;
    }
}
