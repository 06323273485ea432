package app.cache;

/**
 * A disk cache of image data; DiskCacheImpl keeps its entries in a DiskLruCache.
 */
public interface DiskCache {
}
