package app.page.entitlement;

import app1001.common.domain.model.AuthState;
import app1001.common.domain.model.cms.EntitledPage;
import app1001.common.domain.model.cms.Page;

import bh.d_2;

import dh.h_2;

import kh.Function2;

import w0.i1_2;
import w0.m3_2;

import xg.a0_2;

import yg.g0_2;

/**
 * Coroutine body that swaps the page state to the page's entitled variant.
 */
public final class EntitledPageLoader extends h_2 implements Function2 {
    public final Page $page;
    public final m3_2 $authState;
    public final i1_2 $pageState;

    public EntitledPageLoader(Page page, m3_2 authState, i1_2 pageState, d_2 continuation) {
        super(2, continuation);
        this.$page = page;
        this.$authState = authState;
        this.$pageState = pageState;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new EntitledPageLoader(this.$page, this.$authState, this.$pageState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call runs a fresh copy once and always returns Unit. It has no suspension point.
        EntitledPageLoader entitledPageLoader = (EntitledPageLoader) create(obj, (d_2) continuation);
        a0_2 unit = a0_2.a;
        entitledPageLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ch.a coroutineSingletons = ch.a.COROUTINE_SUSPENDED;
        lb.a.a2(obj);
        // Logged-in users see the entitled variant of the page, when there is one.
        if (((AuthState) this.$authState.getValue()).isLoggedIn()) {
            Page page = this.$page;
            if (page.getEntitledPage() != null) {
                EntitledPage entitledPage = page.getEntitledPage();
                g0_2.U(entitledPage);
                // Only the entitled page's id, title, template, text, containers and colors are
                // copied. Nothing else from the original page carries over.
                Page entitled = new Page(entitledPage.getId(), entitledPage.getTitle(), entitledPage.getTemplate(),
                        entitledPage.getContentText(), null, entitledPage.getContainerList(),
                        entitledPage.getColorsMap(), null, 144, null);
                // Logged-out users and pages without an entitled variant leave the state
                // untouched.
                this.$pageState.setValue(entitled);
            }
        }
        return a0_2.a;
    }
}
