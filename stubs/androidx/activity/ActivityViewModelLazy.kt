package androidx.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Stand-in for androidx.activity's viewModels(): the view model of this activity's store, made by its
 * default factory (or [factoryProducer]'s) on first access.
 */
inline fun <reified VM : ViewModel> ComponentActivity.viewModels(
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null,
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    ViewModelProvider.create(
        viewModelStore,
        factoryProducer?.invoke() ?: defaultViewModelProviderFactory,
        extrasProducer?.invoke() ?: defaultViewModelCreationExtras,
    )[VM::class]
}
