package com.teldera.FengRuiNong.ui.chat.im;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.easeui.ui.base.EaseBaseActivity;

/**
 * Base of the chat's dialogs: a dialog fragment whose body is the layout that a subclass names
 * (getMiddleLayoutId), set up in initView once it is inflated; content is the text it shows. A
 * Builder, made for the host screen, makes the subclass's fragment.
 */
public abstract class DialogFragment extends androidx.fragment.app.DialogFragment {
    protected String content;
    private View root;

    public abstract int getMiddleLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(getMiddleLayoutId(), container, false);
        initView(savedInstanceState);
        return root;
    }

    /**
     * Called once the body is inflated; subclasses look up their views here.
     */
    public void initView(Bundle savedInstanceState) {
    }

    public <T extends View> T findViewById(int id) {
        return root.findViewById(id);
    }

    public abstract static class Builder {
        protected final EaseBaseActivity context;

        public Builder(EaseBaseActivity context) {
            this.context = context;
        }

        /**
         * The fragment this builder makes.
         */
        protected abstract DialogFragment getFragment();
    }
}
