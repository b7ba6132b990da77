/*
 * Empty marker interface for refresh footer views; it declares no methods.
 */
package com.teldera.FengRuiNong.view.refresh;

public interface XRefreshFooterViewBase {
}
