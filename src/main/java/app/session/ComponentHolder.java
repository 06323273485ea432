/*
 * Holds an app configuration and a helper that a TaskRunner over this holder builds only on first
 * access.
 */
package app.session;

import app.task.TaskRunner;

import appconfig.AppConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ComponentHolder {
    public final AppConfig config;
    public final Lazy helper;

    public ComponentHolder(AppConfig config) {
        this.config = config;
        this.helper = LazyKt.lazy(new TaskRunner(this, 22));
    }
}
