package InfineLib;

/**
 * A combo box entry: the id behind it and the name it shows.
 */
public class ComboItem {

    private final String id;
    private final String name;

    public ComboItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getid() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
