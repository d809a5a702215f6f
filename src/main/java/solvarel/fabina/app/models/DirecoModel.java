/*
 * Immutable four-field record holding a slug, type, title and poster, the same four text values
 * DbManager stores for a favorite.
 */
package solvarel.fabina.app.models;

public class DirecoModel {
    private final String slug;
    private final String type;
    private final String title;
    private final String poster;

    public DirecoModel(String slug, String type, String title, String poster) {
        this.slug = slug;
        this.type = type;
        this.title = title;
        this.poster = poster;
    }

    public String getSlug() {
        return slug;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPoster() {
        return poster;
    }
}
