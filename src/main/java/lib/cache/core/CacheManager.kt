package lib.cache.core

import app.model.CachedItem
import app.repository.AbstractRepository
import app.repository.CacheStore
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.ConcurrentHashMap

/**
 * An in-memory cache of CachedItems by key: fetch answers from the cache while the item has not
 * expired, else loads it from the repository and keeps it.
 */
class CacheManager private constructor() : CacheStore {

    private val items = ConcurrentHashMap<String, CachedItem>()

    companion object {
        private val instance = CacheManager()

        @JvmStatic
        fun getInstance(): CacheManager = instance
    }

    override fun <T : CachedItem> save(key: String, item: T) {
        items[key] = item
    }

    override fun <T : CachedItem> load(key: String, clz: Class<T>): Flowable<T> {
        val item = items[key]
        return if (item != null && !item.isExpired && clz.isInstance(item)) {
            Flowable.just(clz.cast(item)!!)
        } else {
            Flowable.empty()
        }
    }

    fun <T : CachedItem> fetch(key: String?, clz: Class<T>, repository: AbstractRepository<T>): Flowable<T> {
        val name = key ?: ""
        return load(name, clz).switchIfEmpty(
            repository.load(name, clz).doOnNext { save(name, it) }
        )
    }

    fun clear() {
        items.clear()
    }
}
