package app.browse;

/**
 * The activity component's factory of category view models (InstanceProviderA), which
 * CategoryViewModelFactory builds them through.
 */
public interface CategoryViewModelAssistedFactory {
}
