/*
 * Coroutine body that replaces the page held in pageState with a Page built from page's entitled
 * variant, but only when authState shows a logged-in user and such a variant exists. create copies
 * the three captured values into a fresh instance for each start, and invoke runs that instance's
 * body straight through.
 */
package app.page.entitlement;

import app1001.common.domain.model.AuthState;
import app1001.common.domain.model.cms.EntitledPage;
import app1001.common.domain.model.cms.Page;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EntitledPageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Page $page;
    public final State $authState;
    public final MutableState $pageState;

    public EntitledPageLoader(Page page, State authState, MutableState pageState, Continuation continuation) {
        super(2, continuation);
        this.$page = page;
        this.$authState = authState;
        this.$pageState = pageState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EntitledPageLoader(this.$page, this.$authState, this.$pageState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds its own instance through create, so runs share only the three captured
        // values; whatever invokeSuspend returns is dropped and Unit is returned.
        EntitledPageLoader entitledPageLoader = (EntitledPageLoader) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        entitledPageLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value resumed with is a failure; on a normal start it is Unit.
        ResultKt.throwOnFailure(obj);
        // Logged-in users see the entitled variant of the page, when there is one.
        if (((AuthState) this.$authState.getValue()).isLoggedIn()) {
            Page page = this.$page;
            if (page.getEntitledPage() != null) {
                EntitledPage entitledPage = page.getEntitledPage();
                Intrinsics.checkNotNull(entitledPage);
                // Copies id, title, template, text, containers and colors from the entitled page,
                // while the fifth argument gets an empty list and the last gets null instead of
                // values from it.
                Page entitled = new Page(entitledPage.getId(), entitledPage.getTitle(), entitledPage.getTemplate(),
                        entitledPage.getContentText(), CollectionsKt.emptyList(), entitledPage.getContainerList(),
                        entitledPage.getColorsMap(), null);
                // Writing the state is the only effect, so a logged-out user or a page with no
                // entitled variant leaves pageState untouched.
                this.$pageState.setValue(entitled);
            }
        }
        return Unit.INSTANCE;
    }
}
