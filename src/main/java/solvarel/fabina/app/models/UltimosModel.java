/*
 * Immutable record of a title with its slug, title, poster and an episode number held as text,
 * like EpisodeItem's number but named epNumber.
 */
package solvarel.fabina.app.models;

public class UltimosModel {
    private final String slug;
    private final String title;
    private final String epNumber;
    private final String poster;

    public UltimosModel(String slug, String title, String epNumber, String poster) {
        this.slug = slug;
        this.title = title;
        this.epNumber = epNumber;
        this.poster = poster;
    }

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public String getEpNumber() {
        return epNumber;
    }

    public String getPoster() {
        return poster;
    }

}
