package solvarel.fabina.app.models;

/**
 * One video host of an episode page: its name and the link the player opens.
 */
public class HostItem {
    private final String name;
    private final String link;

    public HostItem(String name, String link) {
        this.name = name;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
