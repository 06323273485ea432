/*
 * Receives fetch results for a single container and writes each one into that container's flow in
 * the owning ContainerListViewModel. A success replaces the items, offset and has-more flag and
 * sets both boolean flags to false. A failure sets the first flag to false and sets the second to
 * true only if the state holds no items yet. If the container has no flow in containerStates, the
 * result is dropped. emit always returns Unit.
 */
package app.home.container;

import app1001.common.domain.model.cms.Container;

import kotlin.coroutines.Continuation;
import content.ContainerContent;

import content.Results;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import search.ModuleViewState;

import kotlin.Unit;

public final class ContainerStateCollector implements FlowCollector {

    public final ContainerListViewModel owner;
    public final Container container;

    public ContainerStateCollector(ContainerListViewModel owner, Container container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public final Object emit(Object result, Continuation completion) {

        ContainerContent container;

        // The result comes in boxed; once it is unboxed, a non-null exceptionOrNull marks a
        // failure and anything else is the ContainerContent.
        Object outcome = Results.unbox(result);
        Throwable throwable = Results.exceptionOrNull(outcome);

        ContainerListViewModel owner = this.owner;
        Container origin = this.container;

        if (throwable == null) {

            container = (ContainerContent) outcome;
            MutableStateFlow state = (MutableStateFlow) owner.containerStates.get(origin);
            if (state != null) {

                MutableStateFlow flow;
                Object value;
                // Reads the current value and retries until compareAndSet accepts the copy against that same
                // value, so concurrent updates are not overwritten.
                do {
                    flow = state;
                    value = flow.getValue();
                } while(!flow.compareAndSet(value, ModuleViewState.copy$default(
                                (ModuleViewState) value, container.items, false, false, container.offset, container.hasMorePage, 387)));
            }
        } else {
            MutableStateFlow state = (MutableStateFlow) owner.containerStates.get(origin);
            if (state != null) {
                MutableStateFlow flow;
                Object value;
                do {
                    flow = state;
                    value = flow.getValue();
                } while(!flow.compareAndSet(
                        value, ModuleViewState.copy$default((ModuleViewState) value,
                                null, false, ((ModuleViewState) value).items.isEmpty(), 0, false, 487)
                ));
            }
        }

        // Returning Unit directly means emit never suspends, so the continuation is not used.
        return Unit.INSTANCE;
    }
}
