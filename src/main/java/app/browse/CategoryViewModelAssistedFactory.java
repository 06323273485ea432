package app.browse;

/**
 * The assisted factory of CategoryViewModel that the activity component hands out (InstanceProviderA);
 * CategoryViewModelFactory builds the category view models through it.
 */
public interface CategoryViewModelAssistedFactory {
}
