/*
 * Immutable holder for one title's details: text for the heading, subtitle, story, poster, status
 * and type, plus lists of genres, related titles and episodes. Fields are set once in the
 * constructor and only read back through getters.
 */
package solvarel.fabina.app.models;

import java.util.List;

public class AnimeModel {
    private final String title;
    private final String sub_title;
    private final String story;
    private final String poster;
    private final String status;
    private final String type;
    private final List<GenreItem> genres;
    private final List<RelatedItem> relatedItems;
    private final List<EpisodeItem> episodes;

    public AnimeModel(String title, String sub_title, String story, String poster, String status, String type, List<GenreItem> genres, List<RelatedItem> relatedItems, List<EpisodeItem> episodes) {
        this.title = title;
        this.sub_title = sub_title;
        this.story = story;
        this.poster = poster;
        this.status = status;
        this.type = type;
        // The lists are stored by reference, not copied, so later changes by whoever holds them
        // show through the getters; null is accepted.
        this.genres = genres;
        this.relatedItems = relatedItems;
        this.episodes = episodes;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getStory() {
        return story;
    }

    public String getPoster() {
        return poster;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public List<GenreItem> getGenres() {
        return genres;
    }

    public List<RelatedItem> getRelatedItems() {
        return relatedItems;
    }

    public List<EpisodeItem> getEpisodes() {
        return episodes;
    }

}
