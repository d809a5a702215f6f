/*
 * Immutable record for one episode: a title, the previous, next and root values as text, and a
 * list of HostItem entries.
 */
package solvarel.fabina.app.models;

import java.util.List;

public class EpisodeModel {
    private final String title;
    private final String previous;
    private final String next;
    private final String root;
    private final List<HostItem> hosts;

    public EpisodeModel(String title, String previous, String next, String root, List<HostItem> hosts) {
        this.title = title;
        this.previous = previous;
        this.next = next;
        this.root = root;
        // The host list is kept by reference and may be null or empty.
        this.hosts = hosts;
    }

    public String getTitle() {
        return title;
    }

    public String getPrevious() {
        return previous;
    }

    public String getNext() {
        return next;
    }

    public String getRoot() {
        return root;
    }

    public List<HostItem> getHosts() {
        return hosts;
    }
}
