/*
 * Shows one category's article list in a fragment and opens the tapped article's share page, or
 * the full category list when the More button is pressed. newInstance stores the category both in
 * a field and as JSON in the arguments, and onCreateView reads it back from the arguments when the
 * field is empty, which is the case for a fragment the system has rebuilt. The view is inflated
 * and bound only once, then cached; after that initView builds the adapter from the category's
 * article list. Article taps and the More button both read the logged-in state and user id from
 * the inherited pref.
 */
package com.teldera.FengRuiNong.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.ArticleAdapter;
import com.teldera.FengRuiNong.beans.ArticleBean;
import com.teldera.FengRuiNong.beans.MainBean;
import com.teldera.FengRuiNong.ui.other.LazyLoadFragment;
import com.teldera.FengRuiNong.utils.MyLog;
import com.teldera.FengRuiNong.utils.PageUtils;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Shows one category's articles. bean must be set through newInstance before the view is
 * created.
 */
public class MainArticleFragment extends LazyLoadFragment {

    @BindView(R.id.rv_item)
    RecyclerView rvItem;

    @BindView(R.id.btn_more)
    FancyButton btnMore;

    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView.
     */
    Unbinder unbinder;

    private View rootView;

    /**
     * Set to true only after the view has been inflated and bound; lazyLoad checks it so it never
     * runs before the views exist.
     */
    private boolean isPrepared;

    /**
     * Checked by lazyLoad; no shown code sets it.
     */
    private boolean mHasLoadedOnce;

    private MainBean.DataBean.CateListBean bean;

    /**
     * bean is kept in a field and also in the fragment's arguments (as JSON), so a fragment
     * the system recreates reads it back. initView dereferences it, so it must be non-null.
     */
    public static MainArticleFragment newInstance(MainBean.DataBean.CateListBean bean) {
        MainArticleFragment fragment = new MainArticleFragment();
        fragment.bean = bean;
        Bundle args = new Bundle();
        // gson is an inherited instance field, so the fragment is created first and its serializer
        // is then used to write the argument.
        args.putString("bean", fragment.gson.toJson(bean));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A second onCreateView call returns the cached view without inflating again, so the
        // binding, adapter and listeners from the first call stay in place.
        if (this.rootView != null) {
            return this.rootView;
        }
        // Inflating with a null parent means the root element's layout_ attributes are not applied
        // against the container.
        this.rootView = inflater.inflate(R.layout.fragment_main_article, null);
        this.unbinder = ButterKnife.bind(this, this.rootView);
        // Only a fragment rebuilt through its no-argument constructor has a null bean; it is
        // restored from the JSON that newInstance wrote.
        if (this.bean == null && this.getArguments() != null) {
            this.bean = this.gson.fromJson(this.getArguments().getString("bean"), MainBean.DataBean.CateListBean.class);
        }

        // Must be set before the lazyLoad call below, or its guard would return straight away.
        this.isPrepared = true;

        this.initView();
        this.lazyLoad();

        return this.rootView;
    }

    @Override
    protected void lazyLoad() {
        // Returns unless the view is ready, the inherited isVisible flag is set, and nothing has
        // been loaded yet.
        if (!this.isPrepared || !this.isVisible || this.mHasLoadedOnce) {
            return;
        }

    }

    public void initView() {
        this.rvItem.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        ArticleAdapter articleAdapter = new ArticleAdapter(this.getActivity(), true, R.layout.item_article_
                , this.bean.getArticle_list());
        // The position is looked up in the same list that was passed to the adapter, so row index
        // and data index match.
        articleAdapter.setOnItemClickListener(((adapter, view, position) -> {
            ArticleBean.DataBean data = this.bean.getArticle_list().get(position);
            // The URL is info_url with "?uid=" and the user id appended; for example, info_url
            // ".../a1" and user id 7 give ".../a1?uid=7".
            MyLog.d("===>" + data.getInfo_url() + "?uid=" + pref.getUserId());
            PageUtils.goWebArticleShare(this.getActivity(), data.getInfo_url() + "?uid=" + pref.getUserId()
                    , this.getResources().getString(R.string.article_info)
                    , "1", data.getImgurl(), data.getShortdes(), data.getTitle(), pref);
        }));

        this.rvItem.setAdapter(articleAdapter);

    }

    @OnClick(R.id.btn_more)
    public void onViewClicked() {
        // Only a logged-in user gets the category's full article list; anyone else is sent to the
        // login page.
        if (pref.getIsLog()) {
            PageUtils.goArticleList(this.getActivity(), this.bean.getId());

        } else {
            PageUtils.goLog(requireContext());
        }

    }
}
