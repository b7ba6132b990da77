package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for the GSYVideoPlayer library (not served by any registry here): what a player reports. objects holds the title and the player view.
 */
public interface VideoAllCallBack {

    /** Playback of url was asked for and the player is preparing it. */
    void onStartPrepared(String url, Object... objects);

    /** The video is ready and playing. */
    void onPrepared(String url, Object... objects);

    /** The user tapped play on a stopped player. */
    void onClickStartIcon(String url, Object... objects);

    /** The user tapped pause. */
    void onClickStop(String url, Object... objects);

    /** The user tapped play on a paused player. */
    void onClickResume(String url, Object... objects);

    /** The video played to its end. */
    void onAutoComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    /** The video could not be played. */
    void onPlayError(String url, Object... objects);
}
