package app.home.container;

import app1001.common.domain.model.cms.Container;

import kotlin.coroutines.Continuation;
import content.ContainerContent;

import app.flow.a1_2;
import app.flow.h_2;
import app.flow.t1_2;

import search.ModuleViewState;

import kotlin.Unit;
import xg.n_2;

/**
 * Applies one fetch outcome to the state flow of this collector's container. It does nothing when
 * that container has no state entry.
 */
public final class ContainerStateCollector implements h_2 {

    public final ContainerListViewModel owner;
    public final Container container;

    public ContainerStateCollector(ContainerListViewModel owner, Container container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public final Object emit(Object result, Continuation completion) {

        ContainerContent container;

        Object outcome = ((n_2) result).a;
        // throwable is null on success, and only then is outcome the ContainerContent.
        Throwable throwable = n_2.a(outcome);

        ContainerListViewModel owner = this.owner;
        Container origin = this.container;

        if (throwable == null) {

            container = (ContainerContent) outcome;
            a1_2 state = (a1_2) owner.containerStates.get(origin);
            if (state != null) {

                t1_2 flow;
                Object value;
                // Reads the current value and retries until h accepts the copy against that same
                // value, so concurrent updates are not overwritten.
                do {
                    flow = (t1_2) state;
                    value = flow.getValue();
                } while(!flow.h(value, ModuleViewState.copy(
                                (ModuleViewState) value, container.items, false, false, container.offset, container.hasMorePage, 387)));
            }
        } else {
            a1_2 state = (a1_2) owner.containerStates.get(origin);
            if (state != null) {
                t1_2 flow;
                Object value;
                do {
                    flow = (t1_2) state;
                    value = flow.getValue();
                } while(!flow.h(
                        value, ModuleViewState.copy((ModuleViewState) value,
                                null, false, ((ModuleViewState) value).items.isEmpty(), 0, false, 487)
                ));
            }
        }

        return Unit.INSTANCE;
    }
}
