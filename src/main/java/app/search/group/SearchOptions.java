/*
 * Holds fixed settings for a search group: an enabled flag, a count, a visibility flag and a
 * label, each set once in the constructor.
 */
package app.search.group;

public final class SearchOptions {
    public final boolean enabled;
    public final int count;

    public final boolean visible;
    public final String label;

    // query is accepted but not stored
    public SearchOptions(final boolean enabled, final int count, final String query, final boolean visible, final String label) {

        this.enabled = enabled;
        this.count = count;
        this.visible = visible;
        this.label = label;
    }

}
