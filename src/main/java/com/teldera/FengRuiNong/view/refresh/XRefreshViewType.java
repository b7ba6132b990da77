package com.teldera.FengRuiNong.view.refresh;

/**
 * The kind of content an XRefreshView holds, which decides how it tells that the content is
 * scrolled to its top or bottom.
 */
public enum XRefreshViewType {
    /** Any view: asks the view whether it can scroll further. */
    NONE,
    /** A ListView or GridView: looks at its first and last visible rows. */
    ABSLISTVIEW
}
