package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

/**
 * Stand-in for ImageWatcher (com.github.ielse.imagewatcher, not served by any registry here): builds
 * an ImageWatcher for an activity and, on show, lays it full screen over the activity's content
 * (below the status bar by the height given to setTranslucentStatus).
 */
public class ImageWatcherHelper {
    private final Activity activity;
    private final ImageWatcher imageWatcher;
    private int statusBarHeight;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.imageWatcher = new ImageWatcher(activity);
        imageWatcher.setLoader(loader);
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    /** The status bar height (px) the images stay below; 0 when the content already starts below it. */
    public ImageWatcherHelper setTranslucentStatus(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
        return this;
    }

    /** The image shown on a page whose image failed to load. */
    public ImageWatcherHelper setErrorImageRes(int errorImageRes) {
        imageWatcher.setErrorImageRes(errorImageRes);
        return this;
    }

    /** A view laid over the images (e.g. a page indicator). */
    public ImageWatcherHelper setOtherView(android.view.View otherView) {
        imageWatcher.setOtherView(otherView);
        return this;
    }

    public ImageWatcherHelper addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        imageWatcher.addOnPageChangeListener(listener);
        return this;
    }

    public ImageWatcherHelper setLoadingUIProvider(ImageWatcher.LoadingUIProvider loadingUIProvider) {
        imageWatcher.setLoadingUIProvider(loadingUIProvider);
        return this;
    }

    /**
     * Shows urlList full screen, opening at the image of the tapped thumbnail i (its key in
     * imageGroupList is its position in urlList).
     */
    public ImageWatcher show(ImageView i, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        int position = 0;
        if (imageGroupList != null) {
            int index = imageGroupList.indexOfValue(i);
            if (index >= 0) {
                position = imageGroupList.keyAt(index);
            }
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (imageWatcher.getParent() != content) {
            if (imageWatcher.getParent() instanceof ViewGroup) {
                ((ViewGroup) imageWatcher.getParent()).removeView(imageWatcher);
            }
            content.addView(imageWatcher, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        imageWatcher.setPadding(0, statusBarHeight, 0, 0);
        imageWatcher.bringToFront();
        imageWatcher.show(urlList, position);
        return imageWatcher;
    }

    /** Closes the images if they are showing; returns whether it did (so a back press was used). */
    public boolean handleBackPressed() {
        return imageWatcher.dismiss();
    }

    public ImageWatcher getImageWatcher() {
        return imageWatcher;
    }
}
