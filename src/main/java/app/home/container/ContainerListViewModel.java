/*
 * Holds one ModuleViewState flow per container, keyed by the Container object in list order, plus
 * a screen-level state that starts as ContainersViewState.DEFAULT. The constructor builds the
 * mutable map and a read-only view over the same flows. It then marks every container as fetching,
 * launches one ContainerFetcher per container and finally launches a SubscriptionCollector, all in
 * viewModelScope. The maps must be filled before those launches, since ContainerStateCollector
 * looks up each container's flow in containerStates. The subscription type is kept as an eagerly
 * started StateFlow.
 */
package app.home.container;

import app1001.common.domain.model.cms.Container;
import app1001.common.domain.model.subscription.PackageType;

import app.home.ContainersViewState;

import app.settings.PreferencesRepository;

import app.base.ViewModelBase;
import app.content.EpisodeShowTitleFiller;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import search.ModuleViewState;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ContainerListViewModel extends ViewModelBase {

    public final List containers;
    public final EpisodeShowTitleFiller interactor;

    public final StateFlow subscriptionState;

    /**
     * Keys are the Container objects themselves, so two equal containers share one entry, holding
     * the flow created for the later one.
     */
    public final LinkedHashMap containerStates;
    /**
     * Wraps the same flows as containerStates with asStateFlow, so readers observe every update
     * but cannot set values.
     */
    public final LinkedHashMap readonlyStates;

    public final MutableStateFlow stateFlow;

    public ContainerListViewModel(
            List containerList,
            EpisodeShowTitleFiller interactor,
            PreferencesRepository preferences) {

        super();
        Intrinsics.checkNotNullParameter(containerList, "containers");

        this.containers = containerList;
        this.interactor = interactor;

        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        SharingStarted started = SharingStarted.Companion.getEagerly();
        PackageType type = preferences.getSubscriptionType();
        // Eager sharing starts collecting at once in viewModelScope; until the repository flow
        // emits, the value is the type read synchronously from preferences.
        this.subscriptionState = FlowKt.stateIn(
                preferences.subscriptionFlow,
                scope,
                started,
                type
        );

        Iterable iterable = containers;
        int capacity;

        // The capacity is derived from the list size and floored at 16; for example, 5 containers
        // give a computed capacity of 7, which becomes 16.
        Map map = new LinkedHashMap((capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10))) < 16 ? 16 : capacity);
        for (Object item : iterable) {
            Object key = item;
            Container container = (Container) item;
            // Each container starts with its own flow, seeded with the container and its template.
            map.put(key, StateFlowKt.MutableStateFlow(
                    new ModuleViewState(container, container.getTemplate(), 0, 508)));
        }
        // The copy keeps insertion order, so iteration below follows the original container order.
        containerStates = (LinkedHashMap) MapsKt.toMutableMap(map);

        LinkedHashMap result = new LinkedHashMap(MapsKt.mapCapacity(containerStates.size()));

        for (Map.Entry value : (Set<Map.Entry>) containerStates.entrySet()) {
            result.put(value.getKey(), FlowKt.asStateFlow((MutableStateFlow) value.getValue()));
        }

        readonlyStates = result;

        stateFlow = StateFlowKt.MutableStateFlow(ContainersViewState.DEFAULT);

        LinkedHashMap container2 = containerStates;

        // mark every container as fetching
        for (Map.Entry value : (Set<Map.Entry>) container2.entrySet()) {
            Container key = (Container) value.getKey();

            MutableStateFlow state = (MutableStateFlow) container2.get(key);
            if (state != null) {
                MutableStateFlow flow;
                Object value2;
                // Compare-and-set retries if another writer changed the state between read and
                // write; the new state has an empty item list and the first flag set to true.
                do {
                    flow = state;
                    value2 = flow.getValue();
                } while (!flow.compareAndSet(value2, ModuleViewState.copy$default((ModuleViewState) value2, EmptyList.INSTANCE, true, false, 0, false, 483)));
            }
        }

        // start loading each container
        for (Map.Entry value : (Set<Map.Entry>) container2.entrySet()) {
            Container container = (Container) value.getKey();

            // Each fetch runs as its own coroutine, so a slow or failing container does not hold
            // back the others, and all of them are cancelled with viewModelScope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ContainerFetcher(this, container, 0, null));
        }

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SubscriptionCollector(this, null));
    }


    @Override
    public final StateFlow getState() {
        return this.stateFlow;
    }
}
