/*
 * A black full-screen pager of images fetched through the caller's Loader, in which a tap on a
 * page closes it. Unlike the ImageWatcher library, this stub does not animate an image out of the
 * tapped thumbnail or back into it. It also has no pinch, double-tap or drag zoom, so opening and
 * closing are instant visibility changes.
 */
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ImageWatcher (com.github.ielse.imagewatcher, not served by any registry here): a
 * full-screen black layer with one page per image URI. Each page's image is fetched by the given
 * Loader while the LoadingUIProvider's view shows; a failed load shows the error image. A tap on a
 * page closes the layer. The "other" view (e.g. a page indicator) lies over the pages, and the page
 * change listeners follow the pages.
 */
public class ImageWatcher extends FrameLayout {
    /** Fetches the image of a URI and reports it through the callback. */
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    /** How a Loader reports the state of one fetch. */
    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    /** The view shown on a page while its image loads. */
    public interface LoadingUIProvider {
        View initialView(Context context);

        void start(View loadView);

        void stop(View loadView);
    }

    private final ViewPager viewPager;
    private final List<ViewPager.OnPageChangeListener> pageListeners = new ArrayList<>();
    private final List<Uri> urlList = new ArrayList<>();
    private Loader loader;
    private LoadingUIProvider loadingUIProvider;
    private int errorImageRes;
    private View otherView;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (ViewPager.OnPageChangeListener l : new ArrayList<>(pageListeners)) {
                    l.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (ViewPager.OnPageChangeListener l : new ArrayList<>(pageListeners)) {
                    l.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager.OnPageChangeListener l : new ArrayList<>(pageListeners)) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setLoadingUIProvider(LoadingUIProvider loadingUIProvider) {
        this.loadingUIProvider = loadingUIProvider;
    }

    public void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    /** A view laid over the pages (replaces the previous one). */
    public void setOtherView(View view) {
        if (otherView != null) {
            removeView(otherView);
        }
        otherView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (listener != null && !pageListeners.contains(listener)) {
            pageListeners.add(listener);
        }
    }

    /** Shows the given images, opening at position, and tells the listeners which page is shown. */
    public void show(List<Uri> urls, int position) {
        urlList.clear();
        urlList.addAll(urls);
        viewPager.setAdapter(new PagesAdapter());
        int start = Math.max(0, Math.min(position, urlList.size() - 1));
        viewPager.setCurrentItem(start, false);
        setVisibility(VISIBLE);
        for (ViewPager.OnPageChangeListener l : new ArrayList<>(pageListeners)) {
            l.onPageSelected(start);
        }
    }

    /** Hides the layer; returns false when it was not showing. */
    public boolean dismiss() {
        if (getVisibility() != VISIBLE || getParent() == null) {
            return false;
        }
        setVisibility(GONE);
        viewPager.setAdapter(null);
        return true;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE && getParent() != null;
    }

    /** The images being shown. */
    public List<Uri> getUrlList() {
        return new ArrayList<>(urlList);
    }

    public int getDisplayingPosition() {
        return viewPager.getCurrentItem();
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final Context context = getContext();
            FrameLayout page = new FrameLayout(context);
            final ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final View loadView = loadingUIProvider != null ? loadingUIProvider.initialView(context) : null;
            if (loadView != null) {
                page.addView(loadView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            page.setOnClickListener(v -> dismiss());
            container.addView(page);
            if (loader != null) {
                loader.load(context, urlList.get(position), new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        stopLoading();
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        if (loadView != null && loadingUIProvider != null) {
                            loadingUIProvider.start(loadView);
                        }
                        if (placeholder != null) {
                            imageView.setImageDrawable(placeholder);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        stopLoading();
                        if (errorDrawable != null) {
                            imageView.setImageDrawable(errorDrawable);
                        } else if (errorImageRes != 0) {
                            imageView.setImageResource(errorImageRes);
                        }
                    }

                    private void stopLoading() {
                        if (loadView != null && loadingUIProvider != null) {
                            loadingUIProvider.stop(loadView);
                        }
                    }
                });
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
