package com.airbnb.lottie.model;

import android.util.LruCache;

/**
 * Stand-in for Lottie's composition cache (Lottie is an AAR): the process-wide LRU cache of parsed
 * animations, keyed by cache key. Mobile1001Application sizes it at start
 * (LottieCompositionFactory.setMaxCacheSize).
 */
public final class LottieCompositionCache {
    private static final LottieCompositionCache INSTANCE = new LottieCompositionCache();

    private final LruCache<String, Object> cache = new LruCache<>(20);

    public static LottieCompositionCache getInstance() {
        return INSTANCE;
    }

    public void resize(int size) {
        cache.resize(size);
    }
}
