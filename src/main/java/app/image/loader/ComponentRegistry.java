/*
 * A mutable registry that collects five lists of image-loading components: interceptors, keyers,
 * mappers, fetchers and decoders. addFetcher and addKeyer append (component, type) pairs. build
 * turns the current lists into a ComponentRegistrySnapshot. The snapshot constructor does the
 * reverse, so an existing setup can be extended.
 */
package app.image.loader;

import java.util.ArrayList;
import java.util.Collection;

import app.imageload.FetcherFactory;

import keys.Keyer;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import util.ResultUtils;

public final class ComponentRegistry {
    public final ArrayList interceptors;
    public final ArrayList keyers;
    public final ArrayList mappers;
    public final ArrayList fetchers;
    public final ArrayList decoders;

    public ComponentRegistry() {
        this.interceptors = new ArrayList();
        this.keyers = new ArrayList();
        this.mappers = new ArrayList();
        this.fetchers = new ArrayList();
        this.decoders = new ArrayList();
    }

    /**
     * Each list is copied into a new ArrayList, so later add calls change this registry and not
     * the snapshot it came from.
     */
    public ComponentRegistry(ComponentRegistrySnapshot snapshot) {
        this.interceptors = new ArrayList((Collection) snapshot.interceptors);
        this.keyers = new ArrayList((Collection) snapshot.keyers);
        this.mappers = new ArrayList((Collection) snapshot.mappers);
        this.fetchers = new ArrayList((Collection) snapshot.fetchers);
        this.decoders = new ArrayList((Collection) snapshot.decoders);
    }

    /**
     * Pairs are appended in call order. Adding the same factory and type twice keeps both entries.
     */
    public final void addFetcher(FetcherFactory fetcherFactory, Class type) {
        this.fetchers.add(new Pair(fetcherFactory, type));
    }

    public final void addKeyer(Keyer keyer, Class type) {
        this.keyers.add(new Pair(keyer, type));
    }

    /**
     * Each call builds a new snapshot from the lists as they are at that moment, so build can be
     * called again after more additions.
     */
    public final ComponentRegistrySnapshot build() {
        return new ComponentRegistrySnapshot(
                ResultUtils.toImmutableList(this.interceptors),
                ResultUtils.toImmutableList(this.keyers),
                ResultUtils.toImmutableList(this.mappers),
                ResultUtils.toImmutableList(this.fetchers),
                ResultUtils.toImmutableList(this.decoders));
    }
}
