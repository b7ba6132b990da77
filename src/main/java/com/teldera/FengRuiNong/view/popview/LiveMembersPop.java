/*
 * Bottom sheet that lists live members, one row per entry with an avatar and a nickname. The list
 * passed to the constructor becomes the adapter's data. After layout, the main container is
 * resized to half the window height, whatever the number of rows.
 */
package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.coming.mylibrary.XPop.core.BottomPopupView;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.beans.LiveMembersBean;
import com.teldera.FengRuiNong.utils.MyGlide;
import com.teldera.FengRuiNong.utils.MyUtils;

import java.util.List;

public class LiveMembersPop extends BottomPopupView {
    private Context context;
    private LinearLayout llMain;
    private List<LiveMembersBean.DataBean.ListBean> memberBeans;

    public LiveMembersPop(Context context, List<LiveMembersBean.DataBean.ListBean> memberBeans) {
        super(context);
        this.context = context;
        this.memberBeans = memberBeans;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    /**
     * Called from onCreate after inflation; it sets the close button, the list and the deferred
     * resize.
     */
    public void initView(){

        Button btn_close = findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        RecyclerView rv_members = findViewById(R.id.rv_members);
        rv_members.setLayoutManager(new LinearLayoutManager(context));
        MembersAdapter adapter = new MembersAdapter(R.layout.item_live_member,memberBeans);
        rv_members.setAdapter(adapter);

        llMain = findViewById(R.id.ll_main);
        // Posting defers the resize until llMain is attached and has layout params. The cast
        // assumes its parent in pop_live_members is a FrameLayout; any other parent type would
        // throw ClassCastException.
        llMain.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams)llMain.getLayoutParams();
                // Integer division: a 1921-pixel window gives a height of 960.
                linearParams.height = MyUtils.getWindowHeight(context)/2;
                llMain.setLayoutParams(linearParams);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_live_members;
    }


    /**
     * Declared as an inner class so convert can use the outer context to load images.
     */
    public class MembersAdapter extends BaseQuickAdapter<LiveMembersBean.DataBean.ListBean, BaseViewHolder> {

        public MembersAdapter(int layoutResId, List<LiveMembersBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveMembersBean.DataBean.ListBean bean) {
            // Loads the avatar URL into iv_head through MyGlide and sets the nickname as the row
            // title.
            MyGlide.showImage(context, bean.getHeadimg(), helper.getView(R.id.iv_head));
            helper.setText(R.id.tv_title,bean.getNickname());


        }
    }
}
