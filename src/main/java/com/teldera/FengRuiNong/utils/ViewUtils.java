/*
 * Static helpers that set up Android views and third-party widgets for the app's screens. They
 * cover rating rows, grayscale filters, chat menus, charts, tabs, refresh layouts, pickers, image
 * grids and previews, media selectors, WeChat sharing and confirmation dialogs. No method returns
 * computed data beyond a configured object or view. Choices the user makes are handed back through
 * the small callback interfaces declared in the class. The only mutable shared state is
 * isWeatherShow, which every handWeather listener reads and writes. The share methods split their
 * work: a background thread builds the thumbnail bytes, and a Handler builds and sends the request
 * on the thread that created it.
 */
package com.teldera.FengRuiNong.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClientOption;
import com.coming.mylibrary.MultiStateView.ProgressLinearLayout;
import com.coming.mylibrary.XPop.XPopup;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.CircleImageAdapter;
import com.teldera.FengRuiNong.adapter.PublicImageAdapter;
import com.teldera.FengRuiNong.adapter.RecycleImageAdapter;
import com.teldera.FengRuiNong.beans.ImageViewInfo;
import com.teldera.FengRuiNong.beans.ImagesBean;
import com.teldera.FengRuiNong.beans.LiveListBean;
import com.teldera.FengRuiNong.beans.MsgBean;
import com.teldera.FengRuiNong.beans.RentInitBean;
import com.teldera.FengRuiNong.beans.VideoListBean;
import com.teldera.FengRuiNong.beans.WorkImplementInfoBean;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.config.NewConfig;
import com.teldera.FengRuiNong.view.NoLineCllikcSpan;
import com.teldera.FengRuiNong.view.SingleClick;
import com.teldera.FengRuiNong.view.popview.AppSharePop;
import com.teldera.FengRuiNong.view.popview.ShairPop;
import com.teldera.FengRuiNong.view.tab.SpecialTab;
import com.teldera.FengRuiNong.view.tab.SpecialTabRound;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.chat.EaseChatLayout;
import com.hyphenate.easeui.modules.menu.EasePopupWindow;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.easeui.modules.menu.MenuItemBean;
import com.iflytek.cloud.SpeechRecognizer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.button.SmoothCheckBox;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;
import com.xuexiang.xui.widget.progress.ratingbar.RatingBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import mehdi.sakout.fancybuttons.FancyButton;

public class ViewUtils {
    /**
     * Fills three rows of rating bars (self, mutual, crowd) from the bean's score strings and
     * writes each row's sum and a grand total into the labels. A score is parsed only when
     * MyUtils.isString accepts it. Otherwise its bar is set to 0 and it adds 0 to the sums. Labels
     * use the raw parsed scores, while bars show them after integer division, so partial stars are
     * dropped. A non-numeric string that passes isString makes parseInt throw.
     */
    public static void setWorkRating(FancyButton btnTotalScore, TextView tvPoint1, TextView tvPoint2, TextView tvPoint3,
                                     RatingBar rbQuality1, RatingBar rbAttitude1, RatingBar rbSpeed1,
                                     RatingBar rbQuality2, RatingBar rbAttitude2, RatingBar rbSpeed2,
                                     RatingBar rbQuality3, RatingBar rbAttitude3, RatingBar rbSpeed3, WorkImplementInfoBean.DataBean data) {
        // Hold the raw values of the row being processed; they are reset to 0 before each later
        // row so a missing field there does not reuse the previous row's number.
        int score1 = 0;
        int score2 = 0;
        int score3 = 0;
        if (MyUtils.isString(data.getSelf().getQuality())) {
            score1 = Integer.parseInt(data.getSelf().getQuality());
            // The int division happens before setRating, so a self quality of 9 gives 4 stars
            // while the row label still adds 9.
            rbQuality1.setRating(score1 / 2);
        } else {
            rbQuality1.setRating(0);
        }
        if (MyUtils.isString(data.getSelf().getAttitude())) {
            score2 = Integer.parseInt(data.getSelf().getAttitude());
            rbAttitude1.setRating(score2 / 2);
        } else {
            rbAttitude1.setRating(0);
        }
        if (MyUtils.isString(data.getSelf().getDegree())) {
            score3 = Integer.parseInt(data.getSelf().getDegree());
            rbSpeed1.setRating(score3 / 2);
        } else {
            rbSpeed1.setRating(0);
        }
        // Example: self scores 8, 6 and 10 give bars of 4, 3 and 5 stars and the label 自评（24分).
        int score = score1 + score2 + score3;
        tvPoint1.setText("自评（" + score + "分)");
        // total carries the running sum across rows; the mutual and crowd sums are added to it
        // before the total button is filled.
        int total = score;
        score1 = 0;
        score2 = 0;
        score3 = 0;
        // Mutual quality and attitude are sent as stars times 3 (WorkImplementInfoActivity,
        // TYPE_EVALUATION), so they are divided by 3 here; every other score by 2.
        if (MyUtils.isString(data.getMutual().getQuality())) {
            score1 = Integer.parseInt(data.getMutual().getQuality());
            rbQuality2.setRating(score1 / 3);
        } else {
            rbQuality2.setRating(0);
        }
        if (MyUtils.isString(data.getMutual().getAttitude())) {
            score2 = Integer.parseInt(data.getMutual().getAttitude());
            rbAttitude2.setRating(score2 / 3);
        } else {
            rbAttitude2.setRating(0);
        }
        if (MyUtils.isString(data.getMutual().getDegree())) {
            score3 = Integer.parseInt(data.getMutual().getDegree());
            rbSpeed2.setRating(score3 / 2);
        } else {
            rbSpeed2.setRating(0);
        }
        // Mutual example: quality 12, attitude 9 and degree 8 give 4, 3 and 4 stars and the label
        // 互评（29分).
        score = score1 + score2 + score3;
        tvPoint2.setText("互评（" + score + "分)");
        total = total + score;
        score1 = 0;
        score2 = 0;
        score3 = 0;
        if (MyUtils.isString(data.getCrowd().getQuality())) {
            score1 = Integer.parseInt(data.getCrowd().getQuality());
            rbQuality3.setRating(score1 / 2);
        } else {
            rbQuality3.setRating(0);
        }
        if (MyUtils.isString(data.getCrowd().getAttitude())) {
            score2 = Integer.parseInt(data.getCrowd().getAttitude());
            rbAttitude3.setRating(score2 / 2);
        } else {
            rbAttitude3.setRating(0);
        }
        if (MyUtils.isString(data.getCrowd().getDegree())) {
            score3 = Integer.parseInt(data.getCrowd().getDegree());
            rbSpeed3.setRating(score3 / 2);
        } else {
            rbSpeed3.setRating(0);
        }
        score = score1 + score2 + score3;
        tvPoint3.setText("众评（" + score + "分)");
        // The total button is made visible only here, so it keeps the layout's own visibility
        // until this method runs.
        btnTotalScore.setVisibility(View.VISIBLE);
        // At this point score holds the crowd sum, so adding total gives self + mutual + crowd,
        // e.g. 24 + 29 + 20 = 73 shown as 总得分（73分).
        score = score + total;
        btnTotalScore.setText("总得分（" + score + "分)");
    }

    /**
     * Grays the given views according to the gray setting that DataUtils.getGray returns for index
     * 0. With "1" every view is filtered. With "2" only views whose top lies above a height cutoff
     * are filtered. Any other value leaves every view as it is. views and margins are read by the
     * same index, so margins needs at least one entry (in dp) per view; each entry is added after
     * its view's height.
     */
    public static void setMainGray(Context context, List<View> views, List<Integer> margins, MyPreference mSpUtils) {
        // A saturation of 0 makes the color matrix a grayscale conversion; putting it on the paint
        // of a hardware layer renders the whole view, children included, in gray.
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        String gray = DataUtils.getGray(mSpUtils, 0);
        if (gray.equals("1")) {
            for (View view : views) {
                view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            }
        } else if (gray.equals("2")) {
            // The cutoff is the screen height minus 48dp, e.g. 2000px minus 144px at density 3
            // gives 1856px.
            int screenHeight = MyUtils.getScreenHeight(context);
            screenHeight = screenHeight - MyUtils.dp2px(context, 48);
            int height = 0;
            for (int i = 0; i < views.size(); i++) {
                // The test uses the height summed before this view, so a view that starts above
                // the cutoff is grayed even if it extends past it. With a cutoff of 1856 and views
                // of 600, 800 and 700px with zero margins, the tops are 0, 600 and 1400, so all
                // three are filtered; a fourth view starting at 2100 is not.
                if (height < screenHeight) {
                    views.get(i).setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                }
                // The sum keeps growing after the cutoff is passed, so every later view simply
                // fails the test above.
                int hieght = MyUtils.getViewHieght(views.get(i));
                height = height + hieght + MyUtils.dp2px(context, margins.get(i));
            }
        }
    }

    /**
     * Grays the list screen for gray setting index 2. In mode "1" the filter goes on the
     * RecyclerView itself, so everything it draws is gray. In mode "2" it goes on the attached
     * child rows from the top until their summed height reaches the screen height minus 171dp.
     * Only the children the layout manager holds at the moment of the call are touched.
     */
    public static void setYiCunGray(Context context, RecyclerView rvContent, LinearLayoutManager linearLayoutManager, MyPreference mSpUtils) {
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        String gray = DataUtils.getGray(mSpUtils, 2);
        if (gray.equals("1")) {
            rvContent.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } else if (gray.equals("2")) {
            int screenHeight = MyUtils.getScreenHeight(context);
            screenHeight = screenHeight - MyUtils.dp2px(context, 171);
            int height = 0;
            int position = 0;
            // getChildCount counts the rows currently attached to the RecyclerView, not the
            // adapter's item count.
            int count = linearLayoutManager.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = linearLayoutManager.getChildAt(i);
                // Rows are filtered while the summed height is below the cutoff. The first row
                // reached at or past the cutoff is stored in position, and the loop stops without
                // filtering it.
                if (height < screenHeight) {
                    view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                    int hieght = MyUtils.getViewHieght(view);
                    height = height + hieght;
                } else {
                    position = i;
                    break;
                }
            }
            // The row at position is filtered too, which covers the row that straddles the cutoff.
            // If every row fit, the loop never broke, position is still 0 and the first row is
            // filtered again. The count check keeps getChildAt from being called on an empty list.
            if (count > 0) {
                linearLayoutManager.getChildAt(position).setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            }
        }
    }

    /**
     * Grays the school screen for gray setting index 1. Mode "1" filters the title bar, the
     * channel container and the empty-state layout. Mode "2" spends a height budget on the pieces
     * from the top down and grays each one it reaches. The order is the search area, then channel
     * rows, then the new-lesson header and video rows. Which path runs depends on whether
     * channelList is empty.
     */
    public static void setSchoolGray(Context context, LinearLayout llTitle, LinearLayout llSearch, LinearLayout rvChannel, LinearLayout llNewlesson,
                                     View stroke, RelativeLayout rlEmpty, LinearLayout llNodata, LinearLayoutManager channelLayoutManager,
                                     LinearLayoutManager videoLayoutManager, List<LiveListBean.DataBean.ChannelListBean> channelList,
                                     List<VideoListBean.DataBean> mList, MyPreference mSpUtils) {
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        String gray = DataUtils.getGray(mSpUtils, 1);
        if (gray.equals("1")) {
            llTitle.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            rvChannel.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            rlEmpty.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } else if (gray.equals("2")) {
            // The starting budget is the screen height minus 271dp; both branches below subtract
            // the heights of what they pass.
            int screenHeight = MyUtils.getScreenHeight(context);
            screenHeight = screenHeight - MyUtils.dp2px(context, 271);
            int height = 0;
            int position = 0;
            // With channels present, the search bar's height and a 5dp gap are taken from the
            // budget before any channel row is considered.
            if (channelList.size() > 0) {
                int viewHieght1 = MyUtils.getViewHieght(llSearch);
                screenHeight = screenHeight - viewHieght1 - MyUtils.dp2px(context, 5);
                int count = channelLayoutManager.getChildCount();
                // Each channel row is filtered before its height is tested, so the row that
                // exhausts the budget is still gray. The loop stops once the remaining budget
                // would be zero or less.
                for (int i = 0; i < count; i++) {
                    View view = channelLayoutManager.getChildAt(i);
                    int hieght = MyUtils.getViewHieght(view);
                    view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                    height = screenHeight - hieght;
                    if (height > 0) {
                        screenHeight = height;
                    } else {
                        break;
                    }
                }
                // In this branch the new-lesson header's height is only subtracted, not filtered.
                // Video rows are walked only if some budget remains after it.
                int viewHieght2 = MyUtils.getViewHieght(llNewlesson);
                screenHeight = screenHeight - viewHieght2;
                if (screenHeight > 0) {
                    int count2 = videoLayoutManager.getChildCount();
                    for (int i = 0; i < count2; i++) {
                        View view = videoLayoutManager.getChildAt(i);
                        int hieght = MyUtils.getViewHieght(view);
                        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                        // Same budget walk as the channel rows, but the index of the row that
                        // exhausts the budget is kept in position.
                        height = screenHeight - hieght;
                        if (height > 0) {
                            screenHeight = height;
                        } else {
                            position = i;
                            break;
                        }
                    }
                }
                // Filters the row at position again: the row that ended the walk, or 0 if none
                // did. The count check avoids asking for a child when no video rows are attached.
                if (videoLayoutManager.getChildCount() > 0) {
                    videoLayoutManager.getChildAt(position).setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                }
            } else {
                // Without channels, the fixed header pieces and the no-data layout are filtered
                // outright. Their heights, plus 5dp and 20dp gaps, come off the budget before the
                // video rows are walked.
                rlEmpty.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                llTitle.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                stroke.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                llNewlesson.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                int viewHieght1 = MyUtils.getViewHieght(llSearch);
                int viewHieght2 = MyUtils.getViewHieght(llNewlesson);
                screenHeight = screenHeight - viewHieght1 - viewHieght2 - MyUtils.dp2px(context, 5);
                int viewHieght3 = MyUtils.getViewHieght(llNodata);
                screenHeight = screenHeight - (viewHieght3 + MyUtils.dp2px(context, 20));
                llNodata.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                int count2 = videoLayoutManager.getChildCount();
                for (int i = 0; i < count2; i++) {
                    View view = videoLayoutManager.getChildAt(i);
                    int hieght = MyUtils.getViewHieght(view);
                    view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                    // Example: a 900px budget with 400px rows leaves 500, then 100. The third row
                    // (index 2) is filtered, fails the test and ends the loop with position 2.
                    if (screenHeight - hieght > 0) {
                        height = screenHeight - hieght;
                        screenHeight = height;
                    } else {
                        position = i;
                        break;
                    }
                }
                if (count2 > 0) {
                    videoLayoutManager.getChildAt(position).setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                }
            }
        }
    }

    /**
     * Grays a single view unless the gray setting at the given index is "0". Unlike the
     * screen-specific helpers, any other value filters the whole view with no height cutoff.
     */
    public static void setGray(View view, MyPreference mySp, int position) {
        String gray = DataUtils.getGray(mySp, position);
        if (!gray.equals("0")) {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }

    /**
     * Builds a loading dialog with the logo_36 icon at 0.4 scale and speed 8 but does not show it;
     * the caller shows and dismisses it.
     */
    public static LoadingDialog getLoadingDialog(Context context) {
        LoadingDialog loadingDialog = new LoadingDialog(context).setIconScale(0.4F)
                .setLoadingIcon(R.mipmap.logo_36)
                .setLoadingSpeed(8);
        return loadingDialog;
    }

    /**
     * Makes the two check boxes mutually exclusive: checking either one unchecks the other.
     * Unchecking does nothing, so both may end up unchecked. When one box clears the other, the
     * other's listener sees isChecked false and does nothing, so the two listeners never call each
     * other back and forth.
     */
    public static void setCheckBox(SmoothCheckBox cbYes, final SmoothCheckBox cbNo) {
        cbYes.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    cbNo.setChecked(false);
                }
            }
        });
        cbNo.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    cbYes.setChecked(false);
                }
            }
        });
    }

    /**
     * Shows the long-press menu for a chat message and routes the copy, delete and recall items to
     * the callback. The menu is initialised with the default items first. setMenuByMsgType then
     * changes items that already exist, so it has to run after setDefaultMenus. The callback only
     * learns which item was picked; the caller performs the action.
     */
    public static void showMessagePop(final Context context, EasePopupWindowHelper menuHelper, EMMessage message,
                                      EaseChatLayout chatLayout, View view,MessagePopCallBack callBack) {
        menuHelper.initMenu(context);
        menuHelper.setDefaultMenus();
        menuHelper.setOutsideTouchable(true);
        setMenuByMsgType(context,message,menuHelper);
        menuHelper.setOnPopupMenuItemClickListener(new EasePopupWindow.OnPopupWindowItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItemBean item) {
                int itemId = item.getItemId();
                if (itemId == R.id.action_chat_copy){
                    callBack.onCopy();
                } else if (itemId == R.id.action_chat_delete){
                    callBack.onDelete();
                } else if (itemId == R.id.action_chat_recall){
                    callBack.onRecall();
                }
                return true;
            }
        });
        menuHelper.setOnPopupMenuDismissListener(new EasePopupWindow.OnPopupWindowDismissListener() {
            @Override
            public void onDismiss(PopupWindow menu) {
            }
        });
        // The menu is shown against view inside chatLayout, and the dismiss listener above does
        // nothing when it closes.
        menuHelper.show(chatLayout, view);

    }
    /**
     * Receives the chat menu choice; one of the three methods is called for each click on the
     * copy, delete or recall item.
     */
    public interface MessagePopCallBack{
        void onCopy();
        void onDelete();
        void onRecall();
    }
    /**
     * Shared by every scroll listener that handWeather installs; it starts false, and the listener
     * reads it to choose between hiding the weather bar and holding the scroll offset below the
     * bar's height.
     */
    private static boolean isWeatherShow;

    /**
     * Installs a scroll listener that uses the weather bar's height as a boundary for the scroll
     * offset. When isWeatherShow is true, the bar is hidden once scrolling passes that height and
     * the flag is cleared. When isWeatherShow is false, any offset above the boundary is pushed
     * back to one pixel short of it.
     */
    public static void handWeather(RelativeLayout llWeather, NestedScrollView scrollMain) {
        // Passing 0 for both specs measures with UNSPECIFIED, which gives the bar's natural height
        // even before it has been laid out.
        llWeather.measure(0, 0);
        int weatherHeight = llWeather.getMeasuredHeight();
        scrollMain.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Mirrors the latest scroll offset; the field shadows the scrollY parameter, which is
            // why the body always writes this.scrollY.
            int scrollY = -1;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                this.scrollY = scrollY;
                // While the bar is showing, offsets up to weatherHeight - 1 leave everything as it
                // is.
                if (ViewUtils.isWeatherShow) {
                    if (this.scrollY <= weatherHeight - 1) {
                        return;
                    }
                }

                if (ViewUtils.isWeatherShow) {
                    if (this.scrollY > weatherHeight && llWeather.getVisibility() == View.VISIBLE) {
                        ViewUtils.isWeatherShow = false;
                        llWeather.setVisibility(View.INVISIBLE);
                    }
                } else if (this.scrollY < weatherHeight) {
                    // Example with a 300px bar and isWeatherShow false: scrolling to an offset of
                    // 120 jumps to 299.
                    scrollMain.scrollTo(0, weatherHeight - 1);
                }
            }
        });
    }

    /**
     * Decides which chat menu items appear for a message. Copy and recall start hidden and the
     * delete title is reset to the generic text, so settings left from an earlier message do not
     * carry over. Text gets copy and recall. Location, file and image get recall. Voice and video
     * get recall plus their own delete title. Any other type keeps only delete.
     */
    public static void setMenuByMsgType(Context context,EMMessage message, EasePopupWindowHelper menuHelper) {
        EMMessage.Type type = message.getType();
        menuHelper.findItemVisible(R.id.action_chat_copy, false);
        menuHelper.findItemVisible(R.id.action_chat_recall, false);
        menuHelper.findItem(R.id.action_chat_delete).setTitle(context.getString(R.string.action_delete));
        switch (type) {
            case TXT:
                menuHelper.findItemVisible(R.id.action_chat_copy, true);
                menuHelper.findItemVisible(R.id.action_chat_recall, true);
                break;
            case LOCATION:
            case FILE:
            case IMAGE:
                menuHelper.findItemVisible(R.id.action_chat_recall, true);
                break;
            case VOICE:
                menuHelper.findItem(R.id.action_chat_delete).setTitle(context.getString(R.string.delete_voice));
                menuHelper.findItemVisible(R.id.action_chat_recall, true);
                break;
            case VIDEO:
                menuHelper.findItem(R.id.action_chat_delete).setTitle(context.getString(R.string.delete_video));
                menuHelper.findItemVisible(R.id.action_chat_recall, true);
                break;
            default:
                break;
        }
        // Runs after the switch, so it overrides every case above: a received message never offers
        // recall.
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            menuHelper.findItemVisible(R.id.action_chat_recall, false);
        }
    }

    /**
     * Builds a fresh option set for a location client. It asks for high accuracy, bd09ll
     * coordinates, an address, a location description and a nearby POI list, and does not ask for
     * device direction. Nothing is started here; the object is only returned.
     */
    public static LocationClientOption getLocationClientOption() {
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setNeedDeviceDirect(false);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        return option;
    }

    /**
     * Sizes the pie chart to a square and gives it a fixed look. A hole and transparent-circle
     * radius of 0 draw a full pie. Center text and entry labels are off, while rotation and tap
     * highlighting are on. It animates along Y for 1400 ms and draws a centered horizontal legend
     * at the bottom inside the chart. The layout params are cast to LinearLayout.LayoutParams, so
     * the chart must sit in a LinearLayout.
     */
    public static void setChartLand(Context mContext, PieChart mChart) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mChart.getLayoutParams();
        // Both sides are window width / 1.8 truncated to int, e.g. a 1080px window gives a 600x600
        // chart.
        layoutParams.width = (int) (MyUtils.getWindowWith(mContext) / 1.8);
        layoutParams.height = (int) (MyUtils.getWindowWith(mContext) / 1.8);
        mChart.setLayoutParams(layoutParams);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(20f, 0, 20f, 0);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setHoleRadius(0);
        mChart.setTransparentCircleRadius(0);
        mChart.setDrawCenterText(false);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setDrawEntryLabels(false);
        mChart.animateY(1400, Easing.EaseInOutQuad);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM); // 最底部显示
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER); // 水平居中
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL); // 横向显示
        l.setDrawInside(true);
        l.setTextSize(12f);
        l.setEnabled(true); // 是否显示
    }

    /**
     * Applies the same steps and values as setChartLand, including the square size and legend.
     */
    public static void setChartPop(Context context, PieChart mChart) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mChart.getLayoutParams();
        layoutParams.width = (int) (MyUtils.getWindowWith(context) / 1.8);
        layoutParams.height = (int) (MyUtils.getWindowWith(context) / 1.8);
        mChart.setLayoutParams(layoutParams);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(20f, 0, 20f, 0);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setHoleRadius(0);
        mChart.setTransparentCircleRadius(0);
        mChart.setDrawCenterText(false);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setDrawEntryLabels(false);
        mChart.animateY(1400, Easing.EaseInOutQuad);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM); // 最底部显示
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER); // 水平居中
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL); // 横向显示
        l.setDrawInside(true);
        l.setTextSize(12f);
        l.setEnabled(true); // 是否显示
    }

    /**
     * Applies the same steps and values as setChartLand; only the existing rotation comment
     * differs.
     */
    public static void setChartEconomic(Context context, PieChart mChart) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mChart.getLayoutParams();
        layoutParams.width = (int) (MyUtils.getWindowWith(context) / 1.8);
        layoutParams.height = (int) (MyUtils.getWindowWith(context) / 1.8);
        mChart.setLayoutParams(layoutParams);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(20f, 0, 20f, 0);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setHoleRadius(0);
        mChart.setTransparentCircleRadius(0);
        mChart.setDrawCenterText(false);
        mChart.setRotationAngle(0);
        // 触摸旋转
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setDrawEntryLabels(false);
        mChart.animateY(1400, Easing.EaseInOutQuad);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM); // 最底部显示
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER); // 水平居中
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL); // 横向显示
        l.setDrawInside(true);
        l.setTextSize(12f);
        l.setEnabled(true); // 是否显示
    }

    /**
     * Creates a bottom-bar tab from the special tab view with checked and unchecked icons and a
     * title; text uses the unchecked color normally and the project color when selected.
     */
    public static BaseTabItem newItem(Context context, int checkedImg, int normalImg, String title) {
        SpecialTab mainTabItem = new SpecialTab(context);
        mainTabItem.initialize(checkedImg, normalImg, title);
        mainTabItem.setTextDefaultColor(context.getResources().getColor(R.color.tab_unchecked_color));
        mainTabItem.setTextCheckedColor(context.getResources().getColor(R.color.project_color));
        return mainTabItem;
    }

    /**
     * Gives three buttons an equal width of (window width − 180dp) / 3 and a height of half that.
     * Example: a 1080px window at density 3 gives (1080 − 540) / 3 = 180px wide and 90px high. All
     * three are cast to LinearLayout.LayoutParams, so each must sit in a LinearLayout.
     */
    public static void setMeButton(Context context, LinearLayout llMeDraft, LinearLayout llMeCollection, RelativeLayout rlFindFriend) {
        int windowWith = MyUtils.getWindowWith(context);
        int width = (windowWith - MyUtils.dp2px(context, 180)) / 3;
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) llMeDraft.getLayoutParams();
        layoutParams1.width = width;
        layoutParams1.height = (int) (width * 0.5);
        llMeDraft.setLayoutParams(layoutParams1);
        layoutParams1 = (LinearLayout.LayoutParams) llMeCollection.getLayoutParams();
        layoutParams1.width = width;
        layoutParams1.height = (int) (width * 0.5);
        llMeCollection.setLayoutParams(layoutParams1);
        layoutParams1 = (LinearLayout.LayoutParams) rlFindFriend.getLayoutParams();
        layoutParams1.width = width;
        layoutParams1.height = (int) (width * 0.5);
        rlFindFriend.setLayoutParams(layoutParams1);
    }

    /**
     * Round-tab counterpart of newItem with the same text colors.
     */
    public static BaseTabItem newRoundItem(Context context, int checkedImg, int normalImg, String title) {
        SpecialTabRound mainTabItem = new SpecialTabRound(context);
        mainTabItem.initialize(checkedImg, normalImg, title);
        mainTabItem.setTextDefaultColor(context.getResources().getColor(R.color.tab_unchecked_color));
        mainTabItem.setTextCheckedColor(context.getResources().getColor(R.color.project_color));
        return mainTabItem;
    }

    //刷新
    public static SmartRefreshLayout setRefreshLayout(Context context, SmartRefreshLayout refreshLayout) {
        // Installs a Material header in the project color and a scaling ball footer, and sets the
        // primary colors. Content touches are blocked while refreshing or loading, and the content
        // stays still while the header is pulled. The header is created with its bezier wave on
        // and is fetched back and switched off at the end, so the final state is off. Returns the
        // same layout it was given.
        MaterialHeader mMaterialHeader = new MaterialHeader(context).setShowBezierWave(true);
        mMaterialHeader.setColorSchemeColors(context.getResources().getColor(R.color.project_color));
        refreshLayout.setRefreshHeader(mMaterialHeader);
        BallPulseFooter mFooterView = new BallPulseFooter(context);
        mFooterView.setSpinnerStyle(SpinnerStyle.Scale);
        refreshLayout.setRefreshFooter(mFooterView);
        refreshLayout.setPrimaryColorsId(R.color.project_color, android.R.color.white);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        //下拉到上面是否有波纹
        MaterialHeader refreshHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        refreshHeader.setShowBezierWave(false);
        return refreshLayout;
    }

    /**
     * Maps a JSON response onto MsgBean with Gson and toasts its msg field.
     */
    public static void showMsg(JsonObject object, Context context) {
        MsgBean msgBean = new Gson().fromJson(object, MsgBean.class);
        ToastUtils.showToast(context, msgBean.getMsg());
    }

    /**
     * Switches the multi-state layout to its empty state with the no-file icon and the fixed text
     * 暂无相关数据 (no related data), passing margins through unchanged.
     */
    public static void showEmpty(Context context, ProgressLinearLayout multiStateView, List<Integer> margins) {
        multiStateView.showEmpty(context.getResources().getDrawable(R.mipmap.icon_nofile),
                "暂无相关数据", "", margins);
    }

    /**
     * Each time picker below is built, titled and shown at once. The six flags given to setType
     * choose the year, month, day, hour, minute and second columns in that order. Here only year,
     * month and day appear.
     */
    public static void showTimePicker(Context context, String txt, TimePickerCallBack callBack) {
        TimePickerView mTimePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                // The Date is turned into text before the callback, so callers of this overload
                // receive only the formatted string.
                callBack.onSelect(MyUtils.getDateFormateYMD(date));
            }
        }).setTitleText(txt).setType(new boolean[]{true, true, true, false, false, false}).build();
        mTimePicker.show();
    }

    /**
     * Shows year through minute columns and passes both the formatted string and the raw Date to
     * the callback.
     */
    public static void showTimePickerYMDHM(Context context, String txt, TimePickerCallBack1 callBack) {
        TimePickerView mTimePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                callBack.onSelect(MyUtils.getDateFormateYMDHM(date),date);
            }
        }).setTitleText(txt).setType(new boolean[]{true, true, true, true, true, false}).build();
        mTimePicker.show();
    }

    /**
     * Year and month columns only, formatted by getDateFormateYM.
     */
    public static void showTimePickerYM(Context context, String txt, TimePickerCallBack1 callBack) {
        TimePickerView mTimePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                callBack.onSelect(MyUtils.getDateFormateYM(date),date);
            }
        }).setTitleText(txt).setType(new boolean[]{true, true, false, false, false, false}).build();
        mTimePicker.show();
    }

    /**
     * Same columns, formatter and callback as showTimePickerYM.
     */
    public static void showTimePickerMonth(Context context, String txt, TimePickerCallBack1 callBack) {
        TimePickerView mTimePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                callBack.onSelect(MyUtils.getDateFormateYM(date),date);
            }
        }).setTitleText(txt).setType(new boolean[]{true, true, false, false, false, false}).build();
        mTimePicker.show();
    }

    /**
     * Year column only; the callback gets the year text and the full Date.
     */
    public static void showTimePickerYear(Context context, String txt, TimePickerCallBack1 callBack) {
        TimePickerView mTimePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                callBack.onSelect(MyUtils.getDateFormateY(date),date);
            }
        }).setTitleText(txt).setType(new boolean[]{true, false, false, false, false, false}).build();
        mTimePicker.show();
    }

    /**
     * Overload of the year-month-day picker whose callback also receives the selected Date.
     */
    public static void showTimePicker(Context context, String txt, TimePickerCallBack1 callBack) {
        TimePickerView mTimePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                callBack.onSelect(MyUtils.getDateFormateYMD(date),date);
            }
        }).setTitleText(txt).setType(new boolean[]{true, true, true, false, false, false}).build();
        mTimePicker.show();
    }

    /**
     * Hour and minute columns only; the callback gets just the formatted text.
     */
    public static void showTimePickerHM(Context context, String txt, TimePickerCallBack callBack) {
        TimePickerView mTimePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                callBack.onSelect(MyUtils.getDateFormateHM(date));
            }
        }).setTitleText(txt).setType(new boolean[]{false, false, false, true, true, false}).build();
        mTimePicker.show();
    }

    /**
     * Hour and minute columns with the Date passed alongside the text.
     */
    public static void showTimePickerHM(Context context, String txt, TimePickerCallBack1 callBack) {
        TimePickerView mTimePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelected(Date date, View v) {
                callBack.onSelect(MyUtils.getDateFormateHM(date),date);
            }
        }).setTitleText(txt).setType(new boolean[]{false, false, false, true, true, false}).build();
        mTimePicker.show();
    }

    /**
     * For pickers that report only the formatted text.
     */
    public interface TimePickerCallBack {
        void onSelect(String time);
    }

    /**
     * For pickers that report the selected Date as well, so callers can store or compare it
     * without reparsing the text.
     */
    public interface TimePickerCallBack1 {
        void onSelect(String time, Date date);
    }

    /**
     * Configures the given recognizer in place for cloud recognition of Mandarin Chinese with JSON
     * results. Every value is passed as a string. The audio path is built from the external
     * storage directory, so the recording lands in msc/iat.wav on that volume.
     */
    public static void setParam(SpeechRecognizer mIat) {
        mIat.setParameter("params", null);

        mIat.setParameter("engine_type", "cloud");
        mIat.setParameter("result_type", "json");
        mIat.setParameter("language", "zh_cn");
        mIat.setParameter("accent", "mandarin");
        mIat.setParameter("vad_bos", "4000");
        mIat.setParameter("vad_eos", "4000");
        mIat.setParameter("asr_ptt", "1");
        mIat.setParameter("audio_format", "wav");
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    /**
     * Opens a one-image preview that starts from the image view's on-screen rectangle. A URL
     * containing "http" is used as given. Any other value is treated as a path and prefixed with
     * NewConfig.DOMAN, e.g. "upload/a.jpg" becomes DOMAN + "upload/a.jpg".
     */
    public static void showImg(Activity context, String imgUrl, ImageView iv) {
        List<ImageViewInfo> mPreviewInfoList = new ArrayList<>();
        Rect rect = new Rect();
        // Fills rect with the view's visible area in window coordinates; the preview gets it as
        // the image's starting bounds.
        iv.getGlobalVisibleRect(rect);
        if (imgUrl.contains("http") || imgUrl.contains("https")) {
            mPreviewInfoList.add(new ImageViewInfo(imgUrl, rect));
        } else {
            mPreviewInfoList.add(new ImageViewInfo(NewConfig.DOMAN + imgUrl, rect));
        }
        PreviewBuilder.from(context)
                .setImgs(mPreviewInfoList)
                .setCurrentIndex(0)//起始位置
                .setSingleFling(true)//是否在点击放大的时候，禁止滚动
                .setProgressColor(R.color.xui_config_color_main_theme)//设置进度条颜色
                .setType(PreviewBuilder.IndicatorType.Dot)//指示器样式
                .start();//启动
    }

    /**
     * Same as the ImageView overload, but any view can supply the starting rectangle.
     */
    public static void showImg(Activity context, String imgUrl, View firstView) {
        List<ImageViewInfo> mPreviewInfoList = new ArrayList<>();
        Rect rect = new Rect();
        firstView.getGlobalVisibleRect(rect);
        if (imgUrl.contains("http") || imgUrl.contains("https")) {
            mPreviewInfoList.add(new ImageViewInfo(imgUrl, rect));
        } else {
            mPreviewInfoList.add(new ImageViewInfo(NewConfig.DOMAN + imgUrl, rect));
        }
        PreviewBuilder.from(context)
                .setImgs(mPreviewInfoList)
                .setCurrentIndex(0)//起始位置
                .setSingleFling(true)//是否在点击放大的时候，禁止滚动
                .setProgressColor(R.color.xui_config_color_main_theme)//设置进度条颜色
                .setType(PreviewBuilder.IndicatorType.Dot)//指示器样式
                .start();//启动
    }

    /**
     * Previews several images, all sharing firstView's rectangle as their starting bounds. The
     * preview opens at the first entry, and each URL gets the same "http" check and prefix as
     * showImg.
     */
    public static void showImgs(Activity context, List<String> imgUrls, View firstView) {
        List<ImageViewInfo> mPreviewInfoList = new ArrayList<>();
        Rect rect = new Rect();
        firstView.getGlobalVisibleRect(rect);
        for (String imgUrl : imgUrls) {
            if (imgUrl.contains("http") || imgUrl.contains("https")) {
                mPreviewInfoList.add(new ImageViewInfo(imgUrl, rect));
            } else {
                mPreviewInfoList.add(new ImageViewInfo(NewConfig.DOMAN + imgUrl, rect));
            }
        }
        //多张图片
        PreviewBuilder.from(context)
                .setImgs(mPreviewInfoList)
                .setCurrentIndex(0)//起始位置
                .setSingleFling(true)//是否在点击放大的时候，禁止滚动
                .setProgressColor(R.color.xui_config_color_main_theme)//设置进度条颜色
                .setType(PreviewBuilder.IndicatorType.Dot)//指示器样式
                .start();//启动
    }

    /**
     * Shows image beans in a 3-column grid with CircleImageAdapter and opens a numbered preview at
     * the tapped position. Relative paths are prefixed with NewConfig.DOMAN before they reach the
     * adapter, so the grid and the preview use the same URLs.
     */
    public static void showImgs(Activity context, RecyclerView mRecyclerView, List<ImagesBean> list) {
        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, 3);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        final CircleImageAdapter mAdapter = new CircleImageAdapter();
        mRecyclerView.setAdapter(mAdapter);
        List<ImageViewInfo> mPreviewInfoList = new ArrayList<>();
        for (ImagesBean bean : list) {
            if (bean.getImgurl().contains("http") || bean.getImgurl().contains("https")) {
                mPreviewInfoList.add(new ImageViewInfo(bean.getImgurl()));
            } else {
                mPreviewInfoList.add(new ImageViewInfo(NewConfig.DOMAN + bean.getImgurl()));
            }
        }
        mAdapter.refresh(mPreviewInfoList);
        // Bounds are computed at tap time rather than when the grid is filled, so they follow the
        // current scroll position.
        mAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<ImageViewInfo>() {
            @SingleClick
            @Override
            public void onItemClick(View itemView, ImageViewInfo item, int position) {
                // Every item from the first visible position to the end gets the visible rectangle
                // of the tapped cell's iv view as its bounds; items before that position keep the
                // bounds they already had. If itemView is null, each of those items gets an empty
                // Rect.
                int headerSize = mGridLayoutManager.findFirstVisibleItemPosition();
                for (int i = headerSize; i < mAdapter.getItemCount(); i++) {
                    Rect bounds = new Rect();
                    ImageView thumbView = null;
                    if (itemView != null) {
                        thumbView = itemView.findViewById(R.id.iv);
                        thumbView.getGlobalVisibleRect(bounds);
                    }
                    mAdapter.getItem(i).setBounds(bounds);
                }
                //多张图片
                PreviewBuilder.from(context)
                        .setImgs(mAdapter.getData())
                        .setCurrentIndex(position)//起始位置
                        .setSingleFling(true)//是否在点击放大的时候，禁止滚动
                        .setProgressColor(R.color.xui_config_color_main_theme)//设置进度条颜色
                        .setType(PreviewBuilder.IndicatorType.Number)//指示器样式
                        .start();//启动
            }
        });
    }

    /**
     * String-list version of the 3-column CircleImageAdapter grid, with the same prefixing and tap
     * behaviour as showImgs for beans.
     */
    public static void showImg3(Activity context, RecyclerView mRecyclerView, List<String> list) {
        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, 3);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        final CircleImageAdapter mAdapter = new CircleImageAdapter();
        mRecyclerView.setAdapter(mAdapter);
        List<ImageViewInfo> mPreviewInfoList = new ArrayList<>();
        for (String item : list) {
            if (item.contains("http") || item.contains("https")) {
                mPreviewInfoList.add(new ImageViewInfo(item));
            } else {
                mPreviewInfoList.add(new ImageViewInfo(NewConfig.DOMAN + item));
            }
        }
        mAdapter.refresh(mPreviewInfoList);
        mAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<ImageViewInfo>() {
            @Override
            @SingleClick
            public void onItemClick(View itemView, ImageViewInfo item, int position) {
                int headerSize = mGridLayoutManager.findFirstVisibleItemPosition();
                for (int i = headerSize; i < mAdapter.getItemCount(); i++) {
                    Rect bounds = new Rect();
                    ImageView thumbView = null;
                    if (itemView != null) {
                        thumbView = itemView.findViewById(R.id.iv);
                        thumbView.getGlobalVisibleRect(bounds);
                    }
                    mAdapter.getItem(i).setBounds(bounds);
                }
                //多张图片
                PreviewBuilder.from(context)
                        .setImgs(mAdapter.getData())
                        .setCurrentIndex(position)//起始位置
                        .setSingleFling(true)//是否在点击放大的时候，禁止滚动
                        .setProgressColor(R.color.xui_config_color_main_theme)//设置进度条颜色
                        .setType(PreviewBuilder.IndicatorType.Number)//指示器样式
                        .start();//启动
            }
        });
    }

    /**
     * Same as showImg3, except that the grid uses RecycleImageAdapter constructed with 40.
     */
    public static void showImg4(Activity context, RecyclerView mRecyclerView, List<String> list) {
        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, 3);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        final RecycleImageAdapter mAdapter = new RecycleImageAdapter(40);
        mRecyclerView.setAdapter(mAdapter);
        List<ImageViewInfo> mPreviewInfoList = new ArrayList<>();
        for (String item : list) {
            if (item.contains("http") || item.contains("https")) {
                mPreviewInfoList.add(new ImageViewInfo(item));
            } else {
                mPreviewInfoList.add(new ImageViewInfo(NewConfig.DOMAN + item));
            }
        }
        mAdapter.refresh(mPreviewInfoList);
        mAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<ImageViewInfo>() {
            @SingleClick
            @Override
            public void onItemClick(View itemView, ImageViewInfo item, int position) {
                int headerSize = mGridLayoutManager.findFirstVisibleItemPosition();
                for (int i = headerSize; i < mAdapter.getItemCount(); i++) {
                    Rect bounds = new Rect();
                    ImageView thumbView = null;
                    if (itemView != null) {
                        thumbView = itemView.findViewById(R.id.iv);
                        thumbView.getGlobalVisibleRect(bounds);
                    }
                    mAdapter.getItem(i).setBounds(bounds);
                }
                //多张图片
                PreviewBuilder.from(context)
                        .setImgs(mAdapter.getData())
                        .setCurrentIndex(position)//起始位置
                        .setSingleFling(true)//是否在点击放大的时候，禁止滚动
                        .setProgressColor(R.color.xui_config_color_main_theme)//设置进度条颜色
                        .setType(PreviewBuilder.IndicatorType.Number)//指示器样式
                        .start();//启动
            }
        });
    }

    /**
     * 4-column grid with PublicImageAdapter for image beans; prefixing and tap behaviour match
     * showImgs.
     */
    public static void showImgs2(Activity context, RecyclerView mRecyclerView, List<ImagesBean> list) {
        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, 4);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        final PublicImageAdapter mAdapter = new PublicImageAdapter();
        mRecyclerView.setAdapter(mAdapter);
        List<ImageViewInfo> mPreviewInfoList = new ArrayList<>();
        for (ImagesBean bean : list) {
            if (bean.getImgurl().contains("http") || bean.getImgurl().contains("https")) {
                mPreviewInfoList.add(new ImageViewInfo(bean.getImgurl()));
            } else {
                mPreviewInfoList.add(new ImageViewInfo(NewConfig.DOMAN + bean.getImgurl()));
            }
        }
        mAdapter.refresh(mPreviewInfoList);
        mAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<ImageViewInfo>() {
            @Override
            @SingleClick
            public void onItemClick(View itemView, ImageViewInfo item, int position) {
                int headerSize = mGridLayoutManager.findFirstVisibleItemPosition();
                for (int i = headerSize; i < mAdapter.getItemCount(); i++) {
                    Rect bounds = new Rect();
                    ImageView thumbView = null;
                    if (itemView != null) {
                        thumbView = itemView.findViewById(R.id.iv);
                        thumbView.getGlobalVisibleRect(bounds);
                    }
                    mAdapter.getItem(i).setBounds(bounds);
                }
                //多张图片
                PreviewBuilder.from(context)
                        .setImgs(mAdapter.getData())
                        .setCurrentIndex(position)//起始位置
                        .setSingleFling(true)//是否在点击放大的时候，禁止滚动
                        .setProgressColor(R.color.xui_config_color_main_theme)//设置进度条颜色
                        .setType(PreviewBuilder.IndicatorType.Number)//指示器样式
                        .start();//启动
            }
        });
    }

    /**
     * String-list counterpart of showImgs2: 4 columns, PublicImageAdapter, same prefixing and
     * preview.
     */
    public static void showImgs5(Activity context, RecyclerView mRecyclerView, List<String> list) {
        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, 4);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        final PublicImageAdapter mAdapter = new PublicImageAdapter();
        mRecyclerView.setAdapter(mAdapter);
        List<ImageViewInfo> mPreviewInfoList = new ArrayList<>();
        for (String item : list) {
            if (item.contains("http") || item.contains("https")) {
                mPreviewInfoList.add(new ImageViewInfo(item));
            } else {
                mPreviewInfoList.add(new ImageViewInfo(NewConfig.DOMAN + item));
            }
        }
        mAdapter.refresh(mPreviewInfoList);
        mAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<ImageViewInfo>() {
            @Override
            @SingleClick
            public void onItemClick(View itemView, ImageViewInfo item, int position) {
                int headerSize = mGridLayoutManager.findFirstVisibleItemPosition();
                for (int i = headerSize; i < mAdapter.getItemCount(); i++) {
                    Rect bounds = new Rect();
                    ImageView thumbView = null;
                    if (itemView != null) {
                        thumbView = itemView.findViewById(R.id.iv);
                        thumbView.getGlobalVisibleRect(bounds);
                    }
                    mAdapter.getItem(i).setBounds(bounds);
                }
                //多张图片
                PreviewBuilder.from(context)
                        .setImgs(mAdapter.getData())
                        .setCurrentIndex(position)//起始位置
                        .setSingleFling(true)//是否在点击放大的时候，禁止滚动
                        .setProgressColor(R.color.xui_config_color_main_theme)//设置进度条颜色
                        .setType(PreviewBuilder.IndicatorType.Number)//指示器样式
                        .start();//启动
            }
        });
    }

    /**
     * 3-column PublicImageAdapter grid whose URLs go into the adapter exactly as given. There is
     * no NewConfig.DOMAN prefix, so relative paths stay relative.
     */
    public static void showImgs3(Activity context, RecyclerView mRecyclerView, List<ImagesBean> list) {
        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, 3);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        final PublicImageAdapter mAdapter = new PublicImageAdapter();
        mRecyclerView.setAdapter(mAdapter);
        List<ImageViewInfo> mPreviewInfoList = new ArrayList<>();
        for (ImagesBean bean : list) {
            mPreviewInfoList.add(new ImageViewInfo(bean.getImgurl()));
        }
        mAdapter.refresh(mPreviewInfoList);
        mAdapter.setOnItemClickListener(new RecyclerViewHolder.OnItemClickListener<ImageViewInfo>() {
            @Override
            @SingleClick
            public void onItemClick(View itemView, ImageViewInfo item, int position) {
                int headerSize = mGridLayoutManager.findFirstVisibleItemPosition();
                for (int i = headerSize; i < mAdapter.getItemCount(); i++) {
                    Rect bounds = new Rect();
                    ImageView thumbView = null;
                    if (itemView != null) {
                        thumbView = itemView.findViewById(R.id.iv);
                        thumbView.getGlobalVisibleRect(bounds);
                    }
                    mAdapter.getItem(i).setBounds(bounds);
                }
                //多张图片
                PreviewBuilder.from(context)
                        .setImgs(mAdapter.getData())
                        .setCurrentIndex(position)//起始位置
                        .setSingleFling(true)//是否在点击放大的时候，禁止滚动
                        .setProgressColor(R.color.xui_config_color_main_theme)//设置进度条颜色
                        .setType(PreviewBuilder.IndicatorType.Number)//指示器样式
                        .start();//启动
            }
        });
    }

    /**
     * Shows a single-column option picker with index option preselected. The callback receives the
     * chosen index into options, not its text. setPicker runs after build and before show, so the
     * list is in place when the picker appears.
     */
    public static void showPiker(Context context, String txt, int option, String[] options, PikerCallBack callBack) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public boolean onOptionsSelect(View v, int option1, int options2, int options3) {
                callBack.onSelect(option1);
                return false;
            }
        }).setTitleText(txt).setSelectOptions(option).build();
        pvOptions.setPicker(options);
        pvOptions.show();
    }
    /**
     * Inflates a map marker view for a rental item. Type "2" shows 查看周边发布 and hides the content
     * line. Types "0" (出租) and "1" (承租) show that label and the item's title, cut to its first
     * five characters plus "..." when longer, e.g. an eight-character title keeps five. Any other
     * type leaves the layout's default texts.
     */
    public static View getMarkerView(Context context, RentInitBean.DataBean bean) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.marker_view, null);
        TextView tvTitle = view.findViewById(R.id.tv_marker_title);
        TextView tvType = view.findViewById(R.id.tv_marker_content);
        ImageView iv = view.findViewById(R.id.iv);
        // Types are compared with equals on the bean's value, so the bean must carry a non-null
        // type, and for types "0" and "1" a non-null title.
        if (bean.getType().equals("2")) {
            tvTitle.setText("查看周边发布");
            tvType.setVisibility(View.GONE);
        } else if (bean.getType().equals("0")) {
            tvTitle.setText("出租");
            String title = bean.getTitle();
            if (bean.getTitle().length() > 5) {
                title = bean.getTitle().substring(0, 5) + "...";
            }
            tvType.setText(title);
        } else if (bean.getType().equals("1")) {
            tvTitle.setText("承租");
            String title = bean.getTitle();
            if (bean.getTitle().length() > 5) {
                title = bean.getTitle().substring(0, 5) + "...";
            }
            tvType.setText(title);
        }
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.drawable.marker_bg);
        return view;
    }

    /**
     * Opens the image gallery at once for 1 to 9 pictures, with camera, compression and the
     * caller's earlier selection preselected. It returns the PictureSelector that launched it. The
     * result comes back to the activity under PictureConfig.CHOOSE_REQUEST, so its result handler
     * must check that code.
     */
    public static PictureSelector getPicSelector(Activity context, List<LocalMedia> selectList) {
        PictureSelector pictureSelector = PictureSelector.create(context);
        pictureSelector.openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9) // 最大图片选择数量
                .minSelectNum(1) // 最小选择数量
                .imageSpanCount(4) // 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选
                .isPreviewImage(true) // 是否可预览图片
                .isPreviewVideo(true) // 是否可预览视频
                .videoMaxSecond(16) // 显示多少秒以内的视频
                .recordVideoSecond(15)//视频秒数录制
                .isEnablePreviewAudio(false) // 是否可播放音频
                .isCamera(true) // 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅
                .hideBottomControls(false) // 是否显示uCrop工具栏，默认不显示
                .isGif(false) // 是否显示gif图片
                .isOpenClickSound(false)// 是否开启点击声音
                .selectionData(selectList)// 是否传入已选图片
                .minimumCompressSize(10) // 小于10KB的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
        return pictureSelector;
    }
    /**
     * Same as getPicSelector with the caller's maximum count in place of 9.
     */
    public static PictureSelector getPicSelector(Activity context, List<LocalMedia> selectList, int maxSelectCount) {
        PictureSelector pictureSelector = PictureSelector.create(context);
        pictureSelector.openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectCount) // 最大图片选择数量
                .minSelectNum(1) // 最小选择数量
                .imageSpanCount(4) // 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选
                .isPreviewImage(true) // 是否可预览图片
                .isPreviewVideo(true) // 是否可预览视频
                .videoMaxSecond(16) // 显示多少秒以内的视频
                .recordVideoSecond(15)//视频秒数录制
                .isEnablePreviewAudio(false) // 是否可播放音频
                .isCamera(true) // 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅
                .hideBottomControls(false) // 是否显示uCrop工具栏，默认不显示
                .isGif(false) // 是否显示gif图片
                .isOpenClickSound(false)// 是否开启点击声音
                .selectionData(selectList)// 是否传入已选图片
                .minimumCompressSize(10) // 小于10KB的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
        return pictureSelector;
    }
    /**
     * Opens the gallery for images and videos together, allowing 0 to 9 items; the result also
     * arrives under CHOOSE_REQUEST.
     */
    public static PictureSelector getPicOrVideoSelector(Activity context, List<LocalMedia> selectList) {
        PictureSelector pictureSelector = PictureSelector.create(context);
        pictureSelector.openGallery(PictureMimeType.ofAll())
                .theme(R.style.picture)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9) // 最大图片选择数量
                .minSelectNum(0) // 最小选择数量
                .imageSpanCount(4) // 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选
                .isPreviewImage(true) // 是否可预览图片
                .isPreviewVideo(true) // 是否可预览视频
                .videoMaxSecond(16) // 显示多少秒以内的视频
                .recordVideoSecond(15)//视频秒数录制
                .isEnablePreviewAudio(false) // 是否可播放音频
                .isCamera(true) // 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅
                .hideBottomControls(false) // 是否显示uCrop工具栏，默认不显示
                .isGif(false) // 是否显示gif图片
                .isOpenClickSound(false)// 是否开启点击声音
                .selectionData(selectList)// 是否传入已选图片
                .minimumCompressSize(10) // 小于10KB的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
        return pictureSelector;
    }
    /**
     * Single-image picker launched from an activity, with the earlier selection passed in; the
     * result arrives under CHOOSE_REQUEST and min/max counts are not set here.
     */
    public static PictureSelector getPicSelectorSingle(Activity context, List<LocalMedia> selectList) {
        PictureSelector pictureSelector = PictureSelector.create(context);
        pictureSelector.openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture)
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4) // 每行显示个数
                .selectionMode(PictureConfig.SINGLE) // 多选 or 单选
                .isPreviewImage(true) // 是否可预览图片
                .isPreviewVideo(true) // 是否可预览视频
                .videoMaxSecond(16) // 显示多少秒以内的视频
                .recordVideoSecond(15)//视频秒数录制
                .isEnablePreviewAudio(false) // 是否可播放音频
                .isCamera(true) // 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅
                .hideBottomControls(false) // 是否显示uCrop工具栏，默认不显示
                .isGif(false) // 是否显示gif图片
                .isOpenClickSound(false)// 是否开启点击声音
                .selectionData(selectList)// 是否传入已选图片
                .minimumCompressSize(10) // 小于10KB的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
        return pictureSelector;
    }

    /**
     * Single image launched from a fragment.
     */
    public static PictureSelector getPicSelectorSingle(Fragment fragment,int requestCode) {
        // The result goes to the fragment under the caller's requestCode. No earlier selection is
        // passed, so the gallery opens with nothing preselected.
        PictureSelector pictureSelector = PictureSelector.create(fragment);
        pictureSelector.openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture)
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4) // 每行显示个数
                .selectionMode(PictureConfig.SINGLE) // 多选 or 单选
                .isPreviewImage(true) // 是否可预览图片
                .isPreviewVideo(true) // 是否可预览视频
                .videoMaxSecond(16) // 显示多少秒以内的视频
                .recordVideoSecond(15)//视频秒数录制
                .isEnablePreviewAudio(false) // 是否可播放音频
                .isCamera(true) // 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅
                .hideBottomControls(false) // 是否显示uCrop工具栏，默认不显示
                .isGif(false) // 是否显示gif图片
                .isOpenClickSound(false)// 是否开启点击声音
                .minimumCompressSize(10) // 小于10KB的图片不压缩
                .forResult(requestCode);
        return pictureSelector;
    }

    /**
     * Opens a single-video gallery from a fragment with camera and compression enabled; the chosen
     * video returns under requestCode, and nothing is returned to the caller.
     */
    public static void getVideoSelector(Fragment fragment,int requestCode) {
        PictureSelector.create(fragment).openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture)
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)// 每行显示个数
                .videoMaxSecond(16) // 显示多少秒以内的视频
                .recordVideoSecond(15)//视频秒数录制
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewVideo(true)
                .isPreviewImage(true)
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isCompress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅
                .isOpenClickSound(false)// 是否开启点击声音
                .forResult(requestCode);
    }

    /**
     * Activity-launched single-image picker with a caller-chosen request code and the earlier
     * selection preselected; unlike the overload above it returns nothing.
     */
    public static void getPicSelectorSingle(Activity context, List<LocalMedia> selectList, int requestCode) {
        PictureSelector.create(context).openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture)
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4) // 每行显示个数
                .selectionMode(PictureConfig.SINGLE) // 多选 or 单选
                .isPreviewImage(true) // 是否可预览图片
                .isPreviewVideo(true) // 是否可预览视频
                .videoMaxSecond(16) // 显示多少秒以内的视频
                .recordVideoSecond(15)//视频秒数录制
                .isEnablePreviewAudio(false) // 是否可播放音频
                .isCamera(true) // 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅
                .hideBottomControls(false) // 是否显示uCrop工具栏，默认不显示
                .isGif(false) // 是否显示gif图片
                .isOpenClickSound(false)// 是否开启点击声音
                .selectionData(selectList)// 是否传入已选图片
                .minimumCompressSize(10) // 小于10KB的图片不压缩
                .forResult(requestCode);
    }

    /**
     * Popup item value that the share methods compare against: equal means a chat session,
     * anything else the timeline.
     */
    private static final int friend = 0;
    /**
     * Timeline counterpart of friend.
     */
    private static final int circle = 1;

    /**
     * Shows the share popup and, once a target is picked, shares the video URL to WeChat with a
     * title, description and thumbnail. The thumbnail is downloaded and compressed on a new thread
     * and posted to a Handler, which builds and sends the request. Each pick starts its own thread
     * and Handler.
     */
    public static void shareVideo(Context context, String imgUrl, String videoUrl, String title, String dsp) {
        MyPreference mSpUtils = MyPreference.getInstance(context);
        // The API object is created and registered with the app id on every call, before the popup
        // opens.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, NewConfig.WEIXIN_APP_ID, true);
        wxApi.registerApp(NewConfig.WEIXIN_APP_ID);

        new XPopup.Builder(context)
                .asCustom(new ShairPop(context, (item) -> {
                    // Created inside the popup callback, the Handler is bound to that thread's
                    // Looper, so handleMessage runs there rather than on the download thread.
                    Handler mHandler = new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message msg) {
                            byte[] bytes = (byte[]) msg.obj;
                            mSpUtils.setShareType("SHAIR_ARTICLE_VIDEO");
                            WXVideoObject video = new WXVideoObject();
                            video.videoUrl = videoUrl;
                            WXMediaMessage msg1 = new WXMediaMessage(video);
                            msg1.title = title;
                            msg1.description = dsp;
                            msg1.thumbData = bytes;
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The current time in milliseconds serves as the transaction id, so
                            // requests made in different milliseconds get different ids.
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = msg1;
                            // 0 sends to a chat session; any other popup value sends to the
                            // timeline.
                            req.scene = item == friend ?
                                    SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                            wxApi.sendReq(req);
                            return true;
                        }
                    });
                    new Thread() {
                        @Override
                        public void run() {
                            // Runs on the new thread: the image is fetched at 100x100 and
                            // compressed to bytes before being posted.
                            Bitmap bitmap = MyGlide.download(context, imgUrl, 100, 100);
                            byte[] bytes = MyUtils.compressImage(bitmap);
                            // The byte array travels in obj, and handleMessage casts it back to
                            // byte[].
                            Message msg = new Message();
                            msg.obj = bytes;
                            mHandler.sendMessage(msg);
                        }
                    }.start();

                })).show();
    }


    /**
     * Shares a web page link with a title, description and thumbnail through the same popup,
     * thread and Handler steps as shareVideo. When imgUrl is null or empty, the bundled logo
     * drawable replaces the download.
     */
    public static void shareArticle(Context context, String imgUrl, String webpageUrl, String title, String dsp) {
        MyPreference mSpUtils = MyPreference.getInstance(context);
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, NewConfig.WEIXIN_APP_ID, true);
        wxApi.registerApp(NewConfig.WEIXIN_APP_ID);

        new XPopup.Builder(context)
                .asCustom(new ShairPop(context, (item) -> {

                    Handler mHandler = new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message msg) {
                            mSpUtils.setShareType("SHAIR_ARTICLE_VIDEO");
                            byte[] bytes = (byte[]) msg.obj;
                            WXWebpageObject page = new WXWebpageObject();//消息封装
                            page.webpageUrl = webpageUrl; //设置分享链接
                            WXMediaMessage msg1 = new WXMediaMessage(page);//微信媒体对象封装
                            msg1.title = title;
                            msg1.description = dsp;
                            msg1.thumbData = bytes;
                            msg1.messageExt = "test";
                            SendMessageToWX.Req req = new SendMessageToWX.Req();//请求对象
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = msg1;
                            //判断分享到朋友圈还是对话
                            req.scene = item == friend ?
                                    SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                            wxApi.sendReq(req);
                            return true;
                        }
                    });
                    new Thread() {
                        @Override
                        public void run() {
                            Bitmap thumb;
                            // The null check comes first so equals is never called on a null URL.
                            if (imgUrl == null || imgUrl.equals("")) {
                                try {
                                    // The drawable is cast to BitmapDrawable; if the lookup or the
                                    // cast throws, thumb becomes null and that null is what
                                    // compressImage receives.
                                    thumb = ((BitmapDrawable) context.getDrawable(R.mipmap.logo)).getBitmap();
                                } catch (Exception e) {
                                    thumb = null;
                                    e.printStackTrace();
                                }
                            } else {
                                thumb = MyGlide.download(context, imgUrl, 100, 100);
                            }
                            byte[] bytes = MyUtils.compressImage(thumb);
                            Message msg = new Message();
                            msg.obj = bytes;
                            mHandler.sendMessage(msg);
                        }
                    }.start();

                })).show();
    }

    /**
     * Shares a job page link with a fixed title and the description 用工详情 (job details). The
     * thumbnail is the bundled logo_64 image, so the thread only decodes and compresses it. No
     * share type is recorded here.
     */
    public static void shareJob(Context context, String webpageUrl) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, NewConfig.WEIXIN_APP_ID, true);
        wxApi.registerApp(NewConfig.WEIXIN_APP_ID);
        new XPopup.Builder(context)
                .asCustom(new ShairPop(context, (item) -> {
                    Handler mHandler = new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message msg) {
                            byte[] bytes = (byte[]) msg.obj;
                            WXWebpageObject page = new WXWebpageObject();//消息封装
                            page.webpageUrl = webpageUrl; //设置分享链接
                            WXMediaMessage msg1 = new WXMediaMessage(page);//微信媒体对象封装
                            msg1.title = "易村";
                            msg1.description = "用工详情";
                            msg1.thumbData = bytes;
                            msg1.messageExt = "test";
                            SendMessageToWX.Req req = new SendMessageToWX.Req();//请求对象
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = msg1;
                            //判断分享到朋友圈还是对话
                            req.scene = item == friend ?
                                    SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                            wxApi.sendReq(req);
                            return true;
                        }
                    });
                    new Thread() {
                        @Override
                        public void run() {
                            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo_64);
                            byte[] bytes = MyUtils.compressImage(bitmap);
                            Message msg = new Message();
                            msg.obj = bytes;
                            mHandler.sendMessage(msg);
                        }
                    }.start();

                })).show();
    }

    /**
     * Shares the app's download page through AppSharePop and records SHAIR_APP as the share type.
     * Unlike the other share methods, the popup item is used directly as the request scene, so its
     * value must be a valid scene constant rather than a friend/timeline flag.
     */
    public static void shareApp(Context context) {
        MyPreference mSpUtils = MyPreference.getInstance(context);
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, NewConfig.WEIXIN_APP_ID, true);
        wxApi.registerApp(NewConfig.WEIXIN_APP_ID);

        new XPopup.Builder(context)
                .asCustom(new AppSharePop(context, (item) -> {
                    Handler mHandler = new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message msg) {
                            byte[] bytes = (byte[]) msg.obj;

                            mSpUtils.setShareType("SHAIR_APP");

                            WXWebpageObject page = new WXWebpageObject();//消息封装
                            page.webpageUrl = "http://www.download.example/app/down/tip.html"; //设置分享链接
                            WXMediaMessage msg1 = new WXMediaMessage(page);//微信媒体对象封装
                            msg1.title = "易村";
                            msg1.description = "三农信息综合服务，治理精细数据可视，助力乡村振兴。";
                            msg1.thumbData = bytes;
                            SendMessageToWX.Req req = new SendMessageToWX.Req();//请求对象
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = msg1;
                            //判断分享到朋友圈还是对话
                            req.scene = item;
                            wxApi.sendReq(req);
                            return true;
                        }
                    });

                    new Thread() {
                        @Override
                        public void run() {
                            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo_64);
                            byte[] bytes = MyUtils.compressImage(bitmap);
                            // The decoded bitmap is recycled once its bytes exist, since only the
                            // byte array leaves the thread.
                            bitmap.recycle();
                            Message msg = new Message();
                            msg.obj = bytes;
                            mHandler.sendMessage(msg);
                        }
                    }.start();

                })).show();
    }

    /**
     * Shows a dialog titled 提示 with the caller's button labels; the positive button calls onYes
     * and the negative button onNo.
     */
    public static void showDialog(Context context, String msg, String positiveTxt, String negativeTxt, DialogCallBackWithNo callBack) {
        new MaterialDialog.Builder(context)
                .content(msg)
                .iconRes(R.mipmap.tishi)
                .title("提示")
                .positiveText(positiveTxt)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        callBack.onYes();
                    }
                })
                .negativeText(negativeTxt)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        callBack.onNo();
                    }
                })
                .show();
    }

    /**
     * Same two-way dialog with the fixed labels 确定 (OK) and 取消 (Cancel).
     */
    public static void showDialog(Context context, String msg, DialogCallBackWithNo callBack) {
        new MaterialDialog.Builder(context)
                .content(msg)
                .iconRes(R.mipmap.tishi)
                .title("提示")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        callBack.onYes();
                    }
                })
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        callBack.onNo();
                    }
                })
                .show();
    }
    /**
     * For callers that only need confirmation: the cancel button calls nothing back.
     */
    public static void showDialog(Context context, String msg,  DialogCallBack callBack) {
        new MaterialDialog.Builder(context)
                .content(msg)
                .iconRes(R.mipmap.tishi)
                .title("提示")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        callBack.onYes();
                    }
                })
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                })
                .show();
    }
    /**
     * Same behaviour as the DialogCallBack overload of showDialog, under a separate name.
     */
    public static void showConfirmDialog(Context context, String msg, DialogCallBack callBack) {
        new MaterialDialog.Builder(context)
                .content(msg)
                .iconRes(R.mipmap.tishi)
                .title("提示")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        callBack.onYes();
                    }
                })
                .negativeText("取消")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                })
                .show();
    }
    /**
     * Called only when the user confirms.
     */
    public interface DialogCallBack {
        void onYes();
    }
    /**
     * Called on confirm or on cancel, one method per button.
     */
    public interface DialogCallBackWithNo {
        void onYes();
        void onNo();
    }
    /**
     * Called when the user taps the linked words in getClickableSpan's text.
     */
    public interface ClickableSpanCallBack {
        void onClick();
    }

   /**
    * Receives the index picked in showPiker.
    */
   public interface PikerCallBack{
        void onSelect(int option);
   }
    /**
     * Builds the fixed notice that forbids recruiters from harming job seekers' rights. The
     * closing words 立即举报 (report immediately) are underlined, clickable and blue. All three spans
     * cover indices 53 to 56 (end 57 is exclusive), which are exactly those four characters, so
     * any change to the text means recounting these offsets. SPAN_EXCLUSIVE_EXCLUSIVE keeps the
     * spans from growing when text is inserted at their edges.
     */
    public static SpannableString getClickableSpan(Context context,ClickableSpanCallBack callBack) {
        SpannableString msp = new SpannableString("本软件严禁招工人员/单位做出任何损害求职者合法权益的违法违规行为，包括但不限于收取费用，若发现类似行为，请立即举报。");
        msp.setSpan(new UnderlineSpan(), 53, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new NoLineCllikcSpan() {
            @Override
            public void onClick(View widget) {
                callBack.onClick();
            }
        }, 53, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#0066FF")), 53, 57, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return msp;
    }

}
