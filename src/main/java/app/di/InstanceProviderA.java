/*
 * Factory returned for group-0 index 0, implementing CategoryViewModelAssistedFactory and holding
 * the ProviderSwitch that created it.
 */
package app.di;

import app.browse.CategoryViewModelAssistedFactory;

public final class InstanceProviderA implements CategoryViewModelAssistedFactory {
    public final ProviderSwitch provider;

    public InstanceProviderA(ProviderSwitch providerSwitch) {
        this.provider = providerSwitch;
    }
}
