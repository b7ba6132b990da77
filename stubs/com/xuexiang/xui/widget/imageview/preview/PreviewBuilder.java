/*
 * Nothing happens until start(), which reads the stored options once and builds a full-screen
 * Dialog whose pager adapter creates each page on demand, starts a Glide load for it and hides
 * that page's progress circle whether the load succeeds or fails. The first page is clamped into
 * range, so index 7 with 3 images opens the third. The indicator listener is also called directly
 * for that page, so the dots or count are set before the first swipe. With fewer than two images
 * the indicator is hidden, and an empty list or a finishing activity shows nothing.
 */
package com.xuexiang.xui.widget.imageview.preview;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.xuexiang.xui.widget.imageview.preview.enitity.IPreviewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the XUI library (not served by any registry here): opens a full-screen image
 * viewer over the activity. The images page sideways (ViewPager, loaded with Glide, a progress
 * circle until each arrives), an indicator shows the page as dots or as "n/total", and a tap on
 * an image closes the viewer.
 */
public final class PreviewBuilder {

    public enum IndicatorType {
        Dot,
        Number
    }

    private final Activity mActivity;
    private final List<IPreviewInfo> mImgs = new ArrayList<>();
    private int mCurrentIndex;
    private int mProgressColorRes;
    private IndicatorType mType = IndicatorType.Dot;

    private PreviewBuilder(Activity activity) {
        mActivity = activity;
    }

    public static PreviewBuilder from(@NonNull Activity activity) {
        return new PreviewBuilder(activity);
    }

    public <T extends IPreviewInfo> PreviewBuilder setImgs(@NonNull List<T> imgs) {
        mImgs.clear();
        mImgs.addAll(imgs);
        return this;
    }

    /** The page shown first. */
    public PreviewBuilder setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
        return this;
    }

    /**
     * The library locks paging while an image is zoomed; this viewer has no zoom, so there is
     * nothing to lock and the value is not kept.
     */
    public PreviewBuilder setSingleFling(boolean isSingleFling) {
        return this;
    }

    /** Colour resource of the progress circle shown while an image loads. */
    public PreviewBuilder setProgressColor(int colorRes) {
        mProgressColorRes = colorRes;
        return this;
    }

    public PreviewBuilder setType(@NonNull IndicatorType type) {
        mType = type;
        return this;
    }

    /**
     * Shows the viewer.
     */
    public void start() {
        if (mImgs.isEmpty() || mActivity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(mActivity);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(mActivity);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView number = new TextView(mActivity);
        number.setTextColor(Color.WHITE);
        number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        final LinearLayout dots = new LinearLayout(mActivity);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams indicatorLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorLp.bottomMargin = dp(24);
        if (mType == IndicatorType.Number) {
            root.addView(number, indicatorLp);
        } else {
            for (int i = 0; i < mImgs.size(); i++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(7), dp(7));
                lp.leftMargin = dp(4);
                lp.rightMargin = dp(4);
                dots.addView(new View(mActivity), lp);
            }
            root.addView(dots, indicatorLp);
        }
        if (mImgs.size() < 2) {
            number.setVisibility(View.GONE);
            dots.setVisibility(View.GONE);
        }

        pager.setAdapter(new ImagePagerAdapter(dialog));
        ViewPager.OnPageChangeListener indicator = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                number.setText((position + 1) + "/" + mImgs.size());
                for (int i = 0; i < dots.getChildCount(); i++) {
                    GradientDrawable dot = new GradientDrawable();
                    dot.setShape(GradientDrawable.OVAL);
                    dot.setColor(i == position ? Color.WHITE : Color.GRAY);
                    dots.getChildAt(i).setBackground(dot);
                }
            }
        };
        pager.addOnPageChangeListener(indicator);
        int start = Math.max(0, Math.min(mCurrentIndex, mImgs.size() - 1));
        pager.setCurrentItem(start, false);
        indicator.onPageSelected(start);

        dialog.setContentView(root);
        dialog.show();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mActivity.getResources().getDisplayMetrics());
    }

    private class ImagePagerAdapter extends PagerAdapter {
        private final Dialog mDialog;

        ImagePagerAdapter(Dialog dialog) {
            mDialog = dialog;
        }

        @Override
        public int getCount() {
            return mImgs.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(container.getContext());
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(v -> mDialog.dismiss());
            page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            final ProgressBar progress = new ProgressBar(container.getContext());
            if (mProgressColorRes != 0) {
                progress.setIndeterminateTintList(ColorStateList.valueOf(
                        ContextCompat.getColor(container.getContext(), mProgressColorRes)));
            }
            page.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            Glide.with(image).load(mImgs.get(position).getUrl()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                            boolean isFirstResource) {
                    progress.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                               DataSource dataSource, boolean isFirstResource) {
                    progress.setVisibility(View.GONE);
                    return false;
                }
            }).into(image);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
