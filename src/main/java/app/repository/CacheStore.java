/*
 * Saves cached items under string keys and loads them back as Flowables.
 */
package app.repository;

import app.model.CachedItem;
import io.reactivex.rxjava3.core.Flowable;

public interface CacheStore {
    <T extends CachedItem> void save(String key, T item);

    <T extends CachedItem> Flowable<T> load(String key, Class<T> clz);
}
