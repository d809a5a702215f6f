package solvarel.fabina.app.models;

/**
 * One related title of a detail page, keyed by slug.
 */
public class RelatedItem {
    private final String title;
    private final String slug;

    public RelatedItem(String title, String slug) {
        this.title = title;
        this.slug = slug;
    }

    public String getTitle() {
        return title;
    }

    public String getSlug() {
        return slug;
    }
}
