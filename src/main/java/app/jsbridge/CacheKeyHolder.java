/*
 * Holds one cache key string, set at construction and read through getCacheKey.
 */
package app.jsbridge;

public class CacheKeyHolder {
    public String cacheKey;

    public CacheKeyHolder(String path, String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getCacheKey() {
        return cacheKey;
    }
}
