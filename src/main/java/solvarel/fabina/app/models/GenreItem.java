package solvarel.fabina.app.models;

/**
 * One genre of a detail page: its name and the link it was read from, kept whole.
 */
public class GenreItem {
    private final String name;
    private final String slug;

    public GenreItem(String name, String slug) {
        this.name = name;
        this.slug = slug;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }
}
