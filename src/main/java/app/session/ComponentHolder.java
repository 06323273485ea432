package app.session;

import app.task.TaskRunner;

import appconfig.AppConfig;

import factories.Factories;

import lazyinit.LazyValue;

public final class ComponentHolder {
    public final AppConfig config;
    public final LazyValue helper;

    public ComponentHolder(AppConfig config) {
        this.config = config;
        // The helper is built lazily from a TaskRunner bound to this holder, not at construction.
        this.helper = Factories.createLazy(new TaskRunner(this, 22));
    }
}
