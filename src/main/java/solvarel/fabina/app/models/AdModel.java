package solvarel.fabina.app.models;

/**
 * One entry of the config's ads list: the ad's name, its ad unit id and whether it is shown. Gson
 * fills the fields from the config and writes them back to adsPref under the name.
 */
public class AdModel {
    private final String name;
    private final String value;
    private final boolean active;

    public AdModel(String name, String value, boolean active) {
        this.name = name;
        this.value = value;
        this.active = active;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isActive() {
        return active;
    }
}
