package com.teldera.FengRuiNong.ui.other;

/**
 * Base of fragments that sit in a tab pager and fetch their data only once their page is shown.
 * The pager (FragmentPageAdapter) reports the page being shown through setUserVisibleHint, which
 * sets isVisible and calls lazyLoad. A subclass also calls lazyLoad once its view is built, and
 * lazyLoad itself checks that the view is ready, the page is visible and nothing is loaded yet.
 */
public abstract class LazyLoadFragment extends BaseFragment {

    /**
     * True while this fragment's page is the one shown.
     */
    protected boolean isVisible;

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    /**
     * Loads the page's data when it is ready and shown; may be called several times.
     */
    protected abstract void lazyLoad();
}
