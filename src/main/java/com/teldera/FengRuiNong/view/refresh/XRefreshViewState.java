package com.teldera.FengRuiNong.view.refresh;

/**
 * The states an XRefreshView header shows.
 */
public enum XRefreshViewState {
    /** Pulled less than the header height: releasing does nothing. */
    STATE_NORMAL,
    /** Pulled past the header height: releasing refreshes. */
    STATE_READY,
    /** Refreshing until stopRefresh(). */
    STATE_REFRESHING,
    /** The refresh has ended. */
    STATE_COMPLETE
}
