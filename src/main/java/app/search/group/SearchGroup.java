/*
 * Pairs a SearchOptions header with a list of SearchItem entries, reachable through public final
 * fields or the matching getters.
 */
package app.search.group;

import app.search.item.SearchItem;
import java.util.List;

public final class SearchGroup {
    public final SearchOptions header;
    public final List<SearchItem> entries;

    public SearchGroup(SearchOptions header, List<SearchItem> entries) {
        this.header = header;
        // The list reference is kept as passed, so later changes the caller makes to that list
        // show through entries.
        this.entries = entries;
    }

    public List<SearchItem> getEntries() {
        return entries;
    }

    public SearchOptions getHeader() {
        return header;
    }
}
