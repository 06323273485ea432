package app.browse;

/**
 * The assisted factory of CategoryViewModel that the DI graph hands out (InstanceProviderA);
 * CategoryViewModelFactory reaches the graph through it.
 */
public interface CategoryViewModelAssistedFactory {
}
