/*
 * Immutable record of one episode: its slug, title and episode number, with the number kept as
 * text rather than an int.
 */
package solvarel.fabina.app.models;

public class EpisodeItem {
    private final String slug;
    private final String title;
    private final String ep_number;

    public EpisodeItem(String slug, String title, String ep_number) {
        this.slug = slug;
        this.title = title;
        this.ep_number = ep_number;
    }

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public String getEp_number() {
        return ep_number;
    }
}
