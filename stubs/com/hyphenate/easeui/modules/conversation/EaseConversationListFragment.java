/**
 * Stand-in for the app's customised easeui module: a fragment showing the conversation list. Its
 * layout is the app's layout named "ease_fragment_conversations" when the app has one (looked up
 * by name; the app's subclass finds its own views in it), else a plain container; an
 * EaseConversationListLayout is added when the layout has none.
 */
package com.hyphenate.easeui.modules.conversation;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.easeui.utils.EaseCommonUtils;

public class EaseConversationListFragment extends Fragment implements EaseConversationListLayout.OnItemClickListener {
    public EaseConversationListLayout conversationListLayout;

    public int getLayoutId() {
        return requireContext().getResources().getIdentifier("ease_fragment_conversations", "layout",
                requireContext().getPackageName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        conversationListLayout = EaseCommonUtils.findView(view, EaseConversationListLayout.class);
        if (conversationListLayout == null) {
            conversationListLayout = new EaseConversationListLayout(requireContext());
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).addView(conversationListLayout, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        conversationListLayout.setOnItemClickListener(this);
        conversationListLayout.loadDefaultData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (conversationListLayout != null) conversationListLayout.loadDefaultData();
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    public void runOnUiThread(Runnable runnable) {
        Activity activity = getActivity();
        if (activity != null) activity.runOnUiThread(runnable);
    }
}
