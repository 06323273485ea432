package dagger.hilt.android.internal.lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import java.util.Map;
import javax.inject.Provider;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Stand-in for Hilt Android's HiltViewModelFactory: a view model whose class is among the component's
 * view-model keys is built by a new view-model component (with its own SavedStateHandle, holding the default arguments); any other
 * goes to the delegate factory.
 */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {

    /** Implemented by the view-model component. */
    public interface ViewModelFactoriesEntryPoint {
        Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap();
    }

    private final Map<Class<?>, Boolean> hiltViewModelKeys;
    private final ViewModelProvider.Factory delegateFactory;
    private final ViewModelComponentBuilder viewModelComponentBuilder;
    private final Map<String, Object> defaultArgs;

    public HiltViewModelFactory(Map<Class<?>, Boolean> hiltViewModelKeys, ViewModelProvider.Factory delegateFactory,
            ViewModelComponentBuilder viewModelComponentBuilder) {
        this(hiltViewModelKeys, delegateFactory, viewModelComponentBuilder, java.util.Collections.emptyMap());
    }

    /** [defaultArgs]: what each view model's SavedStateHandle starts with (the activity's extras). */
    public HiltViewModelFactory(Map<Class<?>, Boolean> hiltViewModelKeys, ViewModelProvider.Factory delegateFactory,
            ViewModelComponentBuilder viewModelComponentBuilder, Map<String, Object> defaultArgs) {
        this.hiltViewModelKeys = hiltViewModelKeys;
        this.delegateFactory = delegateFactory;
        this.viewModelComponentBuilder = viewModelComponentBuilder;
        this.defaultArgs = defaultArgs;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
        Class<T> javaClass = JvmClassMappingKt.getJavaClass(modelClass);
        if (!hiltViewModelKeys.containsKey(javaClass)) {
            return delegateFactory.create(modelClass, extras);
        }
        Object component = viewModelComponentBuilder.savedStateHandle(new SavedStateHandle(defaultArgs)).build();
        Provider<ViewModel> provider =
                EntryPoints.get(component, ViewModelFactoriesEntryPoint.class).getHiltViewModelMap().get(javaClass);
        if (provider == null) {
            throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + javaClass.getName()
                    + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
        }
        return (T) provider.get();
    }
}
