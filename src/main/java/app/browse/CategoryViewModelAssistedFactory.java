package app.browse;

/**
<<<<<<< HEAD
 * The activity component's factory of category view models (InstanceProviderA), which
 * CategoryViewModelFactory builds them through.
=======
 * The assisted factory of CategoryViewModel that the DI graph hands out (InstanceProviderA);
 * CategoryViewModelFactory reaches the graph through it.
>>>>>>> main
 */
public interface CategoryViewModelAssistedFactory {
}
