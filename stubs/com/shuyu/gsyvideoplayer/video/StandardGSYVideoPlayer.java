/*
 * Each instance plays through its own platform VideoView, whereas GSYVideoPlayer plays through its
 * shared GSYVideoManager, so that starting one video there stops another, which nothing here does.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * Stand-in for the GSYVideoPlayer library (not served by any registry here): a video player view. It shows the thumbnail view, a title bar with a back button, a
 * full-screen button and a play/pause button over a platform VideoView. startPlayLogic plays the
 * URL given by setUp; the play button pauses and resumes; every step is reported to the
 * VideoAllCallBack. Full screen moves this same view over the activity's content (and back); in
 * full screen the back button and the back key leave it, and a lock button can hide the other
 * controls. The state is kept in the view: normal, preparing, playing, paused, completed, error.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    /**
     * GSYVideoPlayer also has a buffering state, 3, between playing and pause; it is not defined
     * here, so a stall during playback still reads as playing.
     */
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private final VideoView mVideoView;
    private final FrameLayout mThumbContainer;
    private final LinearLayout mTopBar;
    private final LinearLayout mBottomBar;
    private final ImageView mBackButton;
    private final TextView mTitleTextView;
    private final ImageView mFullscreenButton;
    private final ImageView mStartButton;
    private final ImageView mLockButton;
    private final PlayerIcon mStartIcon = new PlayerIcon(PlayerIcon.PLAY);
    private final PlayerIcon mFullscreenIcon = new PlayerIcon(PlayerIcon.ENLARGE);
    private final PlayerIcon mLockIcon = new PlayerIcon(PlayerIcon.UNLOCK);

    private String mUrl;
    private String mTitle;
    private int mState = CURRENT_STATE_NORMAL;
    private boolean mPreparedReported;
    private boolean mPausedByLifecycle;
    private boolean mNeedLockFull;
    private boolean mLocked;
    private VideoAllCallBack mVideoAllCallBack;
    private LockClickListener mLockClickListener;

    private boolean mFullscreen;
    private ViewGroup mOriginalParent;
    private int mOriginalIndex;
    private ViewGroup.LayoutParams mOriginalParams;
    private int mBackVisibilityBeforeFull;
    private boolean mHidActionBar;
    private boolean mHidStatusBar;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);

        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mThumbContainer = new FrameLayout(context);
        addView(mThumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTopBar = new LinearLayout(context);
        mTopBar.setOrientation(LinearLayout.HORIZONTAL);
        mTopBar.setGravity(Gravity.CENTER_VERTICAL);
        mTopBar.setBackgroundColor(0x66000000);
        mBackButton = iconButton(context, new PlayerIcon(PlayerIcon.BACK));
        mTopBar.addView(mBackButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleTextView.setSingleLine(true);
        mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        mTopBar.addView(mTitleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(mTopBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        // Only the full-screen button sits in this bar, whereas GSYVideoPlayer's bottom bar also
        // holds a seek bar and the current and total times.
        mBottomBar = new LinearLayout(context);
        mBottomBar.setOrientation(LinearLayout.HORIZONTAL);
        mBottomBar.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mFullscreenButton = iconButton(context, mFullscreenIcon);
        mBottomBar.addView(mFullscreenButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        addView(mBottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mStartButton = iconButton(context, mStartIcon);
        addView(mStartButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
        mLockButton = iconButton(context, mLockIcon);
        LayoutParams lockParams = new LayoutParams(dp(40), dp(40), Gravity.START | Gravity.CENTER_VERTICAL);
        lockParams.leftMargin = dp(12);
        addView(mLockButton, lockParams);
        mLockButton.setVisibility(GONE);

        mStartButton.setOnClickListener(v -> onStartClick());
        mBackButton.setOnClickListener(v -> {
            if (mFullscreen) {
                quitFullscreen();
            }
        });
        mFullscreenButton.setOnClickListener(v -> {
            if (mFullscreen) {
                quitFullscreen();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        });
        mLockButton.setOnClickListener(v -> {
            mLocked = !mLocked;
            mLockIcon.setType(mLocked ? PlayerIcon.LOCK : PlayerIcon.UNLOCK);
            updateControls();
            if (mLockClickListener != null) {
                mLockClickListener.onClick(v, mLocked);
            }
        });

        mVideoView.setOnPreparedListener(mp -> {
            setState(CURRENT_STATE_PLAYING);
            if (!mPreparedReported) {
                mPreparedReported = true;
                report(CallbackKind.PREPARED);
            }
        });
        mVideoView.setOnCompletionListener(mp -> {
            setState(CURRENT_STATE_AUTO_COMPLETE);
            report(CallbackKind.AUTO_COMPLETE);
        });
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            setState(CURRENT_STATE_ERROR);
            report(CallbackKind.ERROR);
            return true;
        });
        updateControls();
    }

    /** Sets the URL and title to play; the thumbnail shows until playback starts. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // cacheWithPlay is ignored here, whereas in GSYVideoPlayer true caches the stream to disk
        // while it plays.
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title == null ? "" : title);
        return !TextUtils.isEmpty(url);
    }

    /** The view shown before playback (and after it ends). */
    public void setThumbImageView(View view) {
        mThumbContainer.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mThumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
        updateControls();
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** The player that is showing; full screen uses this same view. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public int getCurrentState() {
        return mState;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mFullscreen;
    }

    /** Starts playing the URL from the beginning. */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        mPreparedReported = false;
        mPausedByLifecycle = false;
        setState(CURRENT_STATE_PREPAREING);
        report(CallbackKind.START_PREPARED);
        mVideoView.setVideoURI(Uri.parse(mUrl));
        mVideoView.start();
    }

    /** Pauses for the host's onPause; onVideoResume continues. */
    public void onVideoPause() {
        if (mState == CURRENT_STATE_PLAYING || mState == CURRENT_STATE_PREPAREING) {
            mVideoView.pause();
            mPausedByLifecycle = true;
            setState(CURRENT_STATE_PAUSE);
        }
    }

    /** Continues after onVideoPause (not after a pause the user chose). */
    public void onVideoResume(boolean seek) {
        // seek is ignored here, whereas in GSYVideoPlayer true seeks back to the position saved by
        // onVideoPause before playback continues.
        if (mState == CURRENT_STATE_PAUSE && mPausedByLifecycle) {
            mPausedByLifecycle = false;
            mVideoView.start();
            setState(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops playback and frees the video. */
    public void release() {
        mVideoView.stopPlayback();
        mPausedByLifecycle = false;
        setState(CURRENT_STATE_NORMAL);
    }

    /**
     * Shows the player over the whole activity, optionally hiding the action bar and the status
     * bar. Returns the player now in full screen.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Moves this same view and returns it, whereas GSYVideoPlayer builds a second player in
        // the window for full screen and returns that one, which its getCurrentPlayer then gives,
        // so settings made on the first do not carry over there as they do here.
        Activity activity = findActivity(context);
        if (mFullscreen || activity == null || !(getParent() instanceof ViewGroup)) {
            return this;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return this;
        }
        int position = mVideoView.getCurrentPosition();
        boolean playing = mState == CURRENT_STATE_PLAYING;
        mOriginalParent = (ViewGroup) getParent();
        mOriginalIndex = mOriginalParent.indexOfChild(this);
        mOriginalParams = getLayoutParams();
        mOriginalParent.removeView(this);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mFullscreen = true;
        mHidActionBar = actionBar && hideActionBar(activity, true);
        mHidStatusBar = statusBar;
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mBackVisibilityBeforeFull = mBackButton.getVisibility();
        mBackButton.setVisibility(VISIBLE);
        mFullscreenIcon.setType(PlayerIcon.SHRINK);
        setFocusableInTouchMode(true);
        requestFocus();
        continueAfterMove(position, playing);
        updateControls();
        report(CallbackKind.ENTER_FULLSCREEN);
        return this;
    }

    /**
     * Follows a rotation of the host: landscape goes full screen, portrait leaves it.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mFullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (mFullscreen) {
            quitFullscreen();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mFullscreen) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key leaves full screen here only while this view has focus, as requested on
        // entering; with GSYVideoPlayer the host's onBackPressed calls
        // GSYVideoManager.backFromWindowFull to do this.
        if (keyCode == KeyEvent.KEYCODE_BACK && mFullscreen) {
            quitFullscreen();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /** Puts the player back where it was before full screen. */
    private void quitFullscreen() {
        if (!mFullscreen) {
            return;
        }
        Activity activity = findActivity(getContext());
        int position = mVideoView.getCurrentPosition();
        boolean playing = mState == CURRENT_STATE_PLAYING;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (mOriginalParent != null) {
            mOriginalParent.addView(this, Math.min(mOriginalIndex, mOriginalParent.getChildCount()), mOriginalParams);
        }
        mFullscreen = false;
        mLocked = false;
        mLockIcon.setType(PlayerIcon.UNLOCK);
        if (activity != null) {
            if (mHidStatusBar) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (mHidActionBar) {
                hideActionBar(activity, false);
            }
        }
        mBackButton.setVisibility(mBackVisibilityBeforeFull);
        mFullscreenIcon.setType(PlayerIcon.ENLARGE);
        setFocusableInTouchMode(false);
        continueAfterMove(position, playing);
        updateControls();
        report(CallbackKind.QUIT_FULLSCREEN);
    }

    /**
     * Moving the view rebuilds the VideoView's surface, which restarts its player; this asks it to
     * come back at the same position and keep playing if it was.
     */
    private void continueAfterMove(final int position, final boolean playing) {
        if (mState == CURRENT_STATE_NORMAL || mState == CURRENT_STATE_ERROR) {
            return;
        }
        post(() -> {
            mVideoView.seekTo(position);
            if (playing) {
                mVideoView.start();
            }
        });
    }

    private void onStartClick() {
        switch (mState) {
            case CURRENT_STATE_PLAYING:
                mVideoView.pause();
                mPausedByLifecycle = false;
                setState(CURRENT_STATE_PAUSE);
                report(CallbackKind.CLICK_STOP);
                break;
            case CURRENT_STATE_PAUSE:
                mVideoView.start();
                mPausedByLifecycle = false;
                setState(CURRENT_STATE_PLAYING);
                report(CallbackKind.CLICK_RESUME);
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                report(CallbackKind.CLICK_START_ICON);
                startPlayLogic();
                break;
        }
    }

    private void setState(int state) {
        mState = state;
        updateControls();
    }

    private void updateControls() {
        boolean showThumb = mState == CURRENT_STATE_NORMAL || mState == CURRENT_STATE_AUTO_COMPLETE
                || mState == CURRENT_STATE_ERROR || mState == CURRENT_STATE_PREPAREING;
        mThumbContainer.setVisibility(showThumb ? VISIBLE : GONE);
        mStartIcon.setType(mState == CURRENT_STATE_PLAYING || mState == CURRENT_STATE_PREPAREING
                ? PlayerIcon.PAUSE : PlayerIcon.PLAY);
        // Controls stay shown until locked, whereas GSYVideoPlayer also hides them a few seconds
        // after a touch while playing and shows them again on a tap.
        int controls = mLocked ? GONE : VISIBLE;
        mTopBar.setVisibility(controls);
        mBottomBar.setVisibility(controls);
        mStartButton.setVisibility(controls);
        mLockButton.setVisibility(mFullscreen && mNeedLockFull ? VISIBLE : GONE);
    }

    private enum CallbackKind {
        START_PREPARED, PREPARED, CLICK_START_ICON, CLICK_STOP, CLICK_RESUME, AUTO_COMPLETE,
        ENTER_FULLSCREEN, QUIT_FULLSCREEN, ERROR
    }

    private void report(CallbackKind kind) {
        VideoAllCallBack callBack = mVideoAllCallBack;
        if (callBack == null) {
            return;
        }
        String title = mTitle;
        switch (kind) {
            case START_PREPARED:
                callBack.onStartPrepared(mUrl, title, this);
                break;
            case PREPARED:
                callBack.onPrepared(mUrl, title, this);
                break;
            case CLICK_START_ICON:
                callBack.onClickStartIcon(mUrl, title, this);
                break;
            case CLICK_STOP:
                callBack.onClickStop(mUrl, title, this);
                break;
            case CLICK_RESUME:
                callBack.onClickResume(mUrl, title, this);
                break;
            case AUTO_COMPLETE:
                callBack.onAutoComplete(mUrl, title, this);
                break;
            case ENTER_FULLSCREEN:
                callBack.onEnterFullscreen(mUrl, title, this);
                break;
            case QUIT_FULLSCREEN:
                callBack.onQuitFullscreen(mUrl, title, this);
                break;
            default:
                callBack.onPlayError(mUrl, title, this);
                break;
        }
    }

    /** Hides (or shows again) the activity's action bar; true when there was one to hide. */
    private static boolean hideActionBar(Activity activity, boolean hide) {
        if (activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                if (hide) {
                    bar.hide();
                } else {
                    bar.show();
                }
                return true;
            }
        }
        return false;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private ImageView iconButton(Context context, PlayerIcon icon) {
        ImageView button = new ImageView(context);
        button.setImageDrawable(icon);
        int pad = dp(8);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
