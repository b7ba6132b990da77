/*
 * Hosts four tabs (live, video, article and training) and swaps the matching child fragment into
 * fl_content. The children are created once per fragment instance and all added in one
 * transaction, with three of them detached. Switching tabs then detaches the current child and
 * attaches the chosen one. Each tab tap also updates the tab indicators and the search and create
 * buttons. A broadcast receiver, registered in onCreateView and unregistered in onDestroyView,
 * jumps to the video tab when the "FENGRUINONGACTION_GO_LIVE" action arrives. The create button
 * opens the live or the training creation screen, depending on the current child.
 */
package com.teldera.FengRuiNong.ui.school;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.ui.school.CreateLiveActivity;
import com.teldera.FengRuiNong.ui.school.CreateTrainActivity;
import com.teldera.FengRuiNong.ui.publicc.ArticleFragment;
import com.teldera.FengRuiNong.ui.school.LiveFragment;
import com.teldera.FengRuiNong.ui.school.TrainingFragment;
import com.teldera.FengRuiNong.ui.school.VideoFragment;
import com.teldera.FengRuiNong.ui.school.VideoSelectActivity;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.Objects;

import mehdi.sakout.fancybuttons.FancyButton;

public class LiveVideoFragment extends Fragment {

    private static final String TYPE_LIVE = "0";
    private static final String TYPE_TRAINING = "1";
    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.btn_search)
    FancyButton btnSearch;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.view_live)
    View viewLive;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.view_video)
    View viewVideo;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.btn_live)
    FancyButton btnLive;
    @BindView(R.id.view_article)
    View viewArticle;
    @BindView(R.id.ll_article)
    LinearLayout llArticle;
    @BindView(R.id.view_training)
    View viewTraining;
    @BindView(R.id.ll_training)
    LinearLayout llTraining;

    private LiveFragment liveFragment;
    private TrainingFragment trainingFragment;
    private VideoFragment schoolFragment;
    private ArticleFragment articleFragment;
    /**
     * Tracks the attached child. showFragment compares against it by identity, and the btn_live
     * case uses it to choose which screen to open.
     */
    private Fragment mCurrentFragment;

    /**
     * A new receiver is made on each view creation, so the instance unregistered in onDestroyView
     * is the one registered for that view.
     */
    private MyBroadCastReceiver receiver;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_livevideo, container, false);
        // Binding must come before any click or broadcast can arrive, because both handlers set
        // visibility on bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        // Must follow initView, which creates the receiver that addFilter registers.
        addFilter();
        return rootView;
    }

    public void initView() {
        receiver = new MyBroadCastReceiver();
        // The child fields outlive the view, so this branch runs only on the first view creation
        // for this fragment instance. Later views reuse the same children.
        if (liveFragment == null) {
            liveFragment = new LiveFragment();
            trainingFragment = new TrainingFragment();
            schoolFragment = new VideoFragment();
            articleFragment = new ArticleFragment();
            setUpFragment();
        } else {
            // A new view shows the live tab, so the live child is attached again with it.
            showFragment(liveFragment);
        }
    }

    /**
     * A single handler serves six views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.ll_training, R.id.ll_live, R.id.ll_video, R.id.btn_search, R.id.btn_live, R.id.ll_article})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Search only opens another screen. The current tab stays the same.
            case R.id.btn_search: {
                startActivity(new Intent(getActivity(), VideoSelectActivity.class));
                break;
            }
            // Each tab case shows its own indicator and hides the other three. Search is visible
            // only on the video tab, and the create button only on the live and training tabs.
            case R.id.ll_article: {
                btnSearch.setVisibility(View.GONE);
                viewLive.setVisibility(View.GONE);
                viewVideo.setVisibility(View.GONE);
                viewArticle.setVisibility(View.VISIBLE);
                viewTraining.setVisibility(View.GONE);
                btnLive.setVisibility(View.GONE);
                showFragment(articleFragment);
                break;
            }
            case R.id.ll_video: {
                btnSearch.setVisibility(View.VISIBLE);
                viewLive.setVisibility(View.GONE);
                viewArticle.setVisibility(View.GONE);
                viewVideo.setVisibility(View.VISIBLE);
                viewTraining.setVisibility(View.GONE);
                btnLive.setVisibility(View.GONE);
                showFragment(schoolFragment);
                break;
            }
            case R.id.ll_live: {
                btnSearch.setVisibility(View.GONE);
                btnLive.setVisibility(View.VISIBLE);
                viewLive.setVisibility(View.VISIBLE);
                viewVideo.setVisibility(View.GONE);
                viewTraining.setVisibility(View.GONE);
                viewArticle.setVisibility(View.GONE);
                showFragment(liveFragment);
                break;
            }
            case R.id.ll_training: {
                btnSearch.setVisibility(View.GONE);
                btnLive.setVisibility(View.VISIBLE);
                viewTraining.setVisibility(View.VISIBLE);
                viewLive.setVisibility(View.GONE);
                viewVideo.setVisibility(View.GONE);
                viewArticle.setVisibility(View.GONE);
                showFragment(trainingFragment);
                break;
            }
            // On the video and article tabs this button is hidden, and neither branch matches, so
            // nothing starts.
            case R.id.btn_live: {
                if (mCurrentFragment == trainingFragment) {
                    startActivity(new Intent(getActivity(), CreateTrainActivity.class));
                } else if (mCurrentFragment == liveFragment) {
                    startActivity(new Intent(getActivity(), CreateLiveActivity.class));
                }
                break;
            }
            default:
                break;
        }
    }

    private void setUpFragment() {

        // All four children go into the same container so the child manager owns them. The three
        // detach calls leave only the live child's view in place. commit is asynchronous.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_content, liveFragment)
                .add(R.id.fl_content, schoolFragment)
                .add(R.id.fl_content, articleFragment)
                .add(R.id.fl_content, trainingFragment)
                .detach(schoolFragment)
                .detach(articleFragment)
                .detach(trainingFragment)
                .commit();
        // Set here so that the first showFragment call detaches the live child.
        mCurrentFragment = liveFragment;
    }

    /**
     * 切换显示fragment
     */
    private void showFragment(Fragment fragment) {
        // Tapping the tab that is already shown does nothing, which avoids detaching and attaching
        // the same child in one transaction.
        if (mCurrentFragment != fragment) {
            getChildFragmentManager().beginTransaction()
                    .detach(mCurrentFragment)
                    .attach(fragment)
                    .commit();
            // Updated at once, even though the transaction runs later, so a quick second tap
            // compares against the new child.
            mCurrentFragment = fragment;
        }

    }

    public void addFilter() {
        // The action string here must match the one checked in onReceive.
        IntentFilter filter = new IntentFilter("FENGRUINONGACTION_GO_LIVE");
        // Registers against the host activity, which is the same context onDestroyView unregisters
        // from.
        MyUtils.registerReceiver(requireActivity(), receiver, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with addFilter: each view creation registers once, and each view destruction
        // unregisters once.
        requireActivity().unregisterReceiver(receiver);
    }

    /**
     * 广播接收者
     */
    class MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Objects.equals returns false when the action is null, so an intent with no action is
            // ignored.
            if (Objects.equals(action, "FENGRUINONGACTION_GO_LIVE")) {
                // Applies the same visibility as tapping the video tab, then shows the video
                // child.
                btnSearch.setVisibility(View.VISIBLE);
                viewLive.setVisibility(View.GONE);
                viewTraining.setVisibility(View.GONE);
                viewArticle.setVisibility(View.GONE);
                viewVideo.setVisibility(View.VISIBLE);
                btnLive.setVisibility(View.GONE);
                showFragment(schoolFragment);
            }

        }
    }
}
