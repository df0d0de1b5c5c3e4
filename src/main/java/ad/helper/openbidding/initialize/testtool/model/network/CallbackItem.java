package ad.helper.openbidding.initialize.testtool.model.network;

/**
 * A listener callback name and its count, kept as a decimal string.
 */
public class CallbackItem {
    private String name;
    private String value;

    public CallbackItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }

    public String getValue() { return value; }

    public void setValue(String value) { this.value = value; }
}
