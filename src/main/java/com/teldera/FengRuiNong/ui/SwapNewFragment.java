/*
 * Hosts the chat screen: a three-tab row (message, contact, group) above the fl_chat frame.
 * onCreateView inflates and binds the layout once and then calls initView. initView puts the three
 * tab fragments into the child manager with only the message page attached, then styles the tab
 * row for it. Tab clicks go through showFragment, which restyles the row, detaches the page in
 * mCurrentFragment and attaches the clicked one.
 */
package com.teldera.FengRuiNong.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.ui.chat.ContactFragment;
import com.teldera.FengRuiNong.ui.chat.GroupFragment;
import com.teldera.FengRuiNong.ui.other.BaseFragment;
import com.teldera.FengRuiNong.utils.ViewUtils;

/**
 * 聊天（消息）
 */
public class SwapNewFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.fl_chat)
    FrameLayout flChat;
    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;

    private ConversationFragment conversationFragment;
    private ContactFragment contactFragment;
    private GroupFragment groupFragment;

    /**
     * The page attached to fl_chat. initView sets it to the message page before any showFragment
     * call, so the first showFragment detaches a fragment the manager holds.
     */
    private Fragment mCurrentFragment;
    /**
     * Kept after the first inflate so a later onCreateView returns the same tree and initView's
     * transaction is not repeated.
     */
    private View rootView;

    public static SwapNewFragment newInstance() {
        return new SwapNewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView != null)
            return rootView;
        rootView = inflater.inflate(R.layout.fragment_swap_new, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void initView() {
        conversationFragment = tab("message", ConversationFragment.newInstance());
        contactFragment = tab("contact", new ContactFragment());
        groupFragment = tab("group", new GroupFragment());

        // Contact and group are added and then detached, so they keep their state without a view.
        // The message tab is shown first; on a recreated screen the restored tabs are reused.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // A tag on the message fragment means the manager restored the tabs, so they are attached
        // and detached rather than added a second time.
        if (conversationFragment.getTag() != null) {
            ft.attach(conversationFragment);
        } else {
            ft.add(R.id.fl_chat, conversationFragment, "message")
                    .add(R.id.fl_chat, contactFragment, "contact")
                    .add(R.id.fl_chat, groupFragment, "group");
        }
        // On both paths contact and group end up detached, kept in the manager without views until
        // a tab click attaches them.
        ft.detach(contactFragment)
                .detach(groupFragment).commit();
        mCurrentFragment = conversationFragment;

        // onCreateView runs on the main thread, where runOnUiThread runs the action at once. Since
        // mCurrentFragment is already the message page, this only styles the row with message
        // selected and opens no second transaction.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showFragment(conversationFragment, true, false, false);
            }
        });

        // Both bars go through ViewUtils.setGray with pref and 3, where SchoolFragment passes 1.
        ViewUtils.setGray(rlTopbar,pref,3);
        ViewUtils.setGray(llTopBar,pref,3);
    }

    /**
     * Each tab passes showFragment its page with exactly one flag true, in row order message,
     * contact, group.
     */
    @OnClick({R.id.ll_message, R.id.ll_contact, R.id.ll_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_contact://好友
                showFragment(contactFragment, false, true, false);
                break;
            case R.id.ll_group://群聊
                showFragment(groupFragment, false, false, true);
                break;
            case R.id.ll_message://消息
                showFragment(conversationFragment, true, false, false);
                break;
        }
    }

    /**
     * The flag set to true gives that tab its left, center or right tab background and
     * project-color text; the other two get the project-color background and white text. Only
     * thisFragment decides the page, so callers keep it in step with the flags.
     */
    private void showFragment(Fragment thisFragment, boolean isMessage, boolean isContact, boolean isGroup) {

        llMessage.setBackground(isMessage ? getResources().getDrawable(R.mipmap.top_tab_bg_left) : getResources().getDrawable(R.color.project_color));
        llContact.setBackground(isContact ? getResources().getDrawable(R.mipmap.top_tab_bg_center) : getResources().getDrawable(R.color.project_color));
        llGroup.setBackground(isGroup ? getResources().getDrawable(R.mipmap.top_tab_bg_right) : getResources().getDrawable(R.color.project_color));

        tvMessage.setTextColor(isMessage ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));
        tvContact.setTextColor(isContact ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));
        tvGroup.setTextColor(isGroup ? getResources().getColor(R.color.project_color) : getResources().getColor(R.color.white));

        // Skipping a repeated click on the visible tab avoids detaching and reattaching its page,
        // which would rebuild its view.
        if (mCurrentFragment != thisFragment) {
            getChildFragmentManager().beginTransaction().detach(mCurrentFragment).attach(thisFragment).commit();
            mCurrentFragment = thisFragment;
        }
    }

    /**
     * Only defers to the base class; this screen makes no registration that needs undoing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
