/*
 * Subclasses stream a cached item of the given class by name.
 */
package app.repository;

import app.model.CachedItem;
import io.reactivex.rxjava3.core.Flowable;

public abstract class AbstractRepository<T extends CachedItem> {

    public abstract Flowable<T> load(String name, Class<T> clz);

}
