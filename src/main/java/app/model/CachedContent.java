/*
 * A cached item that carries a title and text through plain getters and setters, and inherits its
 * version and age.
 */
package app.model;

/**
 * Cached content model class, extends CachedItem
 */
public class CachedContent extends CachedItem {

    public String title;

    public String text;

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void discard(String user) {

    }
}
