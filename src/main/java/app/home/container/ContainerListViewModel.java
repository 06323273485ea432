package app.home.container;

import app1001.common.domain.model.cms.Container;
import app1001.common.domain.model.subscription.PackageType;

import app.home.ContainersViewState;

import app.localization.SharedHelpers;

import app.settings.PreferencesRepository;

import select.f0_2;

import data.DefaultContainerInteractor;

import domain.ContainerInteractor;

import app.flow.a1_2;
import app.flow.c1_2;
import app.flow.l1_2;
import app.flow.t1_2;

import search.ModuleViewState;

import viewmodel.ViewModelBase;

import yg.v_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps one mutable state flow per container, keyed by the Container, in list order.
 */
public final class ContainerListViewModel extends ViewModelBase {

    public final List containers;
    public final ContainerInteractor interactor;

    public final c1_2 subscriptionState;

    public final LinkedHashMap containerStates;
    public final LinkedHashMap readonlyStates;

    public final t1_2 stateFlow;

    public ContainerListViewModel(
            List containerList,
            DefaultContainerInteractor interactor,
            PreferencesRepository preferences) {

        super();
        Intrinsics.checkNotNullParameter(containerList, "containers");

        this.containers = containerList;
        this.interactor = interactor;

        e5.a scope = qa.a.n(this);
        l1_2 started = SharedHelpers.CONFIG_KEY;
        PackageType type = preferences.getSubscriptionType();
        this.subscriptionState = bo.f_2.w1(
                preferences.subscriptionFlow,
                scope,
                started,
                type
        );

        Iterable iterable = containers;
        int capacity;

        // Initial map capacity is derived from the list size and is never below 16.
        Map map = new LinkedHashMap((capacity = bo.f_2.I0(ih.b_2.r4(iterable, 10))) < 16 ? 16 : capacity);
        for (Object item : iterable) {
            Object key = item;
            Container container = (Container) item;
            // Containers that are equal share one key, so duplicates collapse into a single state
            // and a single fetch.
            map.put(key, f0_2.k(
                    new ModuleViewState(container, container.getTemplate(), 0, 508)));
        }
        containerStates = mh.a.X1(map);

        // Read-only wrappers over the same flows, with the same keys and order as containerStates.
        LinkedHashMap result = new LinkedHashMap(bo.f_2.I0(containerStates.size()));

        for (Map.Entry value : (Set<Map.Entry>) containerStates.entrySet()) {
            result.put(value.getKey(), new c1_2((a1_2) value.getValue()));
        }

        readonlyStates = result;

        stateFlow = f0_2.k(ContainersViewState.DEFAULT);

        LinkedHashMap container2 = containerStates;

        // mark every container as fetching
        for (Map.Entry value : (Set<Map.Entry>) container2.entrySet()) {
            Container key = (Container) value.getKey();

            a1_2 state = (a1_2) container2.get(key);
            if (state != null) {
                t1_2 flow;
                Object value2;
                // Same retry-until-accepted update as elsewhere. This marking loop finishes before
                // any fetch is launched, so no result can arrive ahead of it.
                do {
                    flow = (t1_2) state;
                    value2 = flow.getValue();
                } while (!flow.h(value2, ModuleViewState.copy((ModuleViewState) value2, v_2.a_2, true, false, 0, false, 483)));
            }
        }

        // start loading each container
        for (Map.Entry value : (Set<Map.Entry>) container2.entrySet()) {
            Container container = (Container) value.getKey();

            // One fetch coroutine per container, starting at offset 0.
            sg.d_2.K2(qa.a.n(this),
                    null, 0,
                    new ContainerFetcher(this, container, 0, null),
                    3
            );
        }

        // Subscription collection starts only after every container fetch has been launched.
        sg.d_2.K2(qa.a.n(this), null, 0,
                new SubscriptionCollector(this, null),
                3
        );
    }


    @Override
    public final a1_2 getStateFlow() {
        return this.stateFlow;
    }
}
