package dalvevio.ultimateavaritiaadditions.content.cell.integration.jei;

import java.util.ArrayList;
import java.util.List;

import dalvevio.ultimateavaritiaadditions.content.cell.storage.CellPreview;

/**
 * A JEI-only recipe that renders the contents of a single infinity cell as slots.
 *
 * <p>One {@code InfinityCellContents} describes one page of a cell's contents. It exists only so JEI
 * has a recipe type to display - it is never registered as a real recipe, and the recipe manager
 * plugin supplies it on demand based on a viewed item.</p>
 *
 * @param entries      the entries on this page
 * @param page         the zero-based page index
 * @param pageCount    the total number of pages for this cell
 * @param totalTypes   distinct keys in the whole cell
 * @param totalUnits   total unit count in the whole cell
 * @param truncated    whether the cell holds more distinct keys than the preview kept
 */
public record InfinityCellContents(
        List<CellPreview.Entry> entries,
        int page,
        int pageCount,
        int totalTypes,
        String totalUnits,
        boolean truncated) {

    public static final int COLUMNS = 9;
    public static final int ROWS = 7;
    public static final int ENTRIES_PER_PAGE = COLUMNS * ROWS; // 63

    /**
     * Splits a preview into JEI pages of at most {@link #ENTRIES_PER_PAGE} entries each.
     *
     * @param preview the cell preview
     * @return the pages in order; empty when the preview is null or has no entries
     */
    public static List<InfinityCellContents> paginate(CellPreview preview) {
        // Either emptiness check ends with no pages, and the recipe manager plugin then offers no
        // recipe type for the cell.
        if (preview == null || preview.isEmpty() || preview.entries().isEmpty()) {
            return List.of();
        }
        var all = preview.entries();
        // This is ceiling division: 63 entries give 1 page, 64 give 2, and 127 give 3.
        int pages = (all.size() + ENTRIES_PER_PAGE - 1) / ENTRIES_PER_PAGE;
        var result = new ArrayList<InfinityCellContents>(pages);
        for (int page = 0; page < pages; page++) {
            int from = page * ENTRIES_PER_PAGE;
            int to = Math.min(from + ENTRIES_PER_PAGE, all.size());
            // List.copyOf detaches each page from the preview's list, since subList is only a
            // view. Every page repeats the totals for the whole cell.
            result.add(new InfinityCellContents(
                    List.copyOf(all.subList(from, to)),
                    page,
                    pages,
                    preview.totalTypes(),
                    preview.totalUnits(),
                    preview.isTruncated()));
        }
        return result;
    }
}
