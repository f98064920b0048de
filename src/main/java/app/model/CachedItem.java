/*
 * Base for cached values: it holds a version and creation time, and prints itself as JSON.
 */
package app.model;

import com.google.gson.Gson;

public abstract class CachedItem {
    public int version = 0;
    public long createdTime = System.currentTimeMillis();

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean isExpired() {
        long currentTime = System.currentTimeMillis();
        // The check uses a strict greater-than, so an item is not expired at exactly one hour.
        // Example: created at 0 ms, it expires from 3,600,001 ms.
        return currentTime - createdTime > 1000 * 60 * 60; // 1 hour expiration
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
