/*
 * Collects image loader settings and assembles an ImageLoader in build. The call factory and disk
 * cache are held as Lazy values: when unset, build wraps lazy defaults from
 * BuilderLazyInitializer, so those defaults are created only on first use. When no components are
 * set, the loader gets a snapshot made of five empty lists.
 */
package app.image.loader;

import android.content.Context;

import config.LoaderConfig;

import kotlin.LazyKt;

import defaults.Defaults;

import events.AppLaunchEvent;

import reflect.Logger;

import request.RequestOptions;

import kotlin.collections.EmptyList;
import kotlin.Lazy;
public final class ImageLoaderBuilder {
    public final Context context;
    public RequestOptions memoryCache;
    public Lazy callFactory;
    public Lazy diskCacheFactory;
    public ComponentRegistrySnapshot components;
    public final LoaderConfig bitmapPool;
    public Logger logger;

    public ImageLoaderBuilder(final Context context) {
        // Keeps only the application context, so the builder and the loader it builds do not hold
        // on to a shorter-lived context such as an activity.
        this.context = context.getApplicationContext();
        this.memoryCache = Defaults.DEFAULT;
        this.bitmapPool = new LoaderConfig(0);
    }

    public final ImageLoader build() {
        final Context context = this.context;
        final RequestOptions memoryCache = this.memoryCache;
        Lazy callFactory = this.callFactory;
        Lazy callFactoryLazy;
        if (callFactory == null) {
            // Each build without a call factory creates a new lazy default, so two loaders built
            // this way do not share one instance.
            callFactoryLazy = kotlin.LazyKt.lazy(new BuilderLazyInitializer(this, 0));
        }
        else {
            callFactoryLazy = callFactory;
        }
        final Lazy diskCacheFactory = this.diskCacheFactory;
        Lazy diskCacheLazy;
        if (diskCacheFactory == null) {
            diskCacheLazy = kotlin.LazyKt.lazy(new BuilderLazyInitializer(this, 1));
        }
        else {
            diskCacheLazy = diskCacheFactory;
        }
        // The assignment to components writes the field back to itself. A null components field
        // becomes an empty snapshot, and logger may be passed as null.
        return new ImageLoader(context, memoryCache, callFactoryLazy, diskCacheLazy, kotlin.LazyKt.lazy(AppLaunchEvent.DEFAULT_INITIALIZER), (components = this.components) == null ? new ComponentRegistrySnapshot(EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE) : components, bitmapPool, logger);
    }

}
