package com.teldera.FengRuiNong.ui;

import com.teldera.FengRuiNong.ui.other.BaseFragment;

/**
 * Base of the tab fragments of the older home screen (ui.main.MainFragment, ui.me.MeFragment,
 * ui.myself.MySelfFragment). It adds nothing to BaseFragment; the current tabs extend BaseFragment
 * or LazyLoadFragment directly.
 */
public class MyFragment extends BaseFragment {
}
