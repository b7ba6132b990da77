/*
 * Shows a four-column grid of job-service entries handed in by newInstance, and on a tap opens a
 * screen chosen from the entry's job type together with its module name or its id. newInstance
 * keeps the caller's list reference in beans, and initView builds the adapter over that same list,
 * so the grid shows whatever that list holds. The root view is inflated and bound once and then
 * reused, so the adapter and click listener are set up only on the first onCreateView.
 */
package com.teldera.FengRuiNong.ui.ecun.work.publicwork;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.adapter.MyJobServiceAdapter;
import com.teldera.FengRuiNong.beans.MyJobServiceBean;
import com.teldera.FengRuiNong.config.MyPreference;
import com.teldera.FengRuiNong.ui.ecun.work.proprietary.CunQingActivty;
import com.teldera.FengRuiNong.ui.ecun.work.proprietary.PubTaskListActivity;
import com.teldera.FengRuiNong.ui.other.ArticleWebActivity;
import com.teldera.FengRuiNong.ui.yicun.DiaryListActivity;
import com.teldera.FengRuiNong.ui.yicun.EmailsActivity;
import com.teldera.FengRuiNong.ui.yicun.HelpListActivity;
import com.teldera.FengRuiNong.ui.yicun.VisitListActivity;

import java.util.ArrayList;
import java.util.List;

public class MyAfairsFragment extends Fragment {
    @BindView(R.id.rv_myservice)
    RecyclerView rvMyservice;
    Unbinder unbinder;

    private View rootView;
    /**
     * Starts as an empty list, so the grid has no items if the fragment is created without
     * newInstance.
     */
    private List<MyJobServiceBean.DataBean> beans = new ArrayList<>();
    private MyJobServiceAdapter adapter;
    private MyPreference pref;


    /**
     * Stores the caller's list reference directly as the grid's backing data; nothing is written
     * to the fragment's arguments.
     */
    public static MyAfairsFragment newInstance( List<MyJobServiceBean.DataBean> beans){
        MyAfairsFragment fragment = new MyAfairsFragment();
        fragment.beans = beans;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view skips a second inflate and ButterKnife bind when the
        // fragment's view is asked for again, such as on return from the back stack.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_my_afairs, null);
        unbinder= ButterKnife.bind(this,rootView);
        initView();
        return rootView;
    }
    public void initView(){
        // pref is read only in the web-page branch, to append the user id to the entry's link.
        pref= MyPreference.getInstance(getActivity());
        // Four spans per row; for example, 6 entries fill one full row and two cells of a second
        // row.
        rvMyservice.setLayoutManager(new GridLayoutManager(getActivity(),4));
        adapter=new MyJobServiceAdapter(getActivity(),R.layout.item_myjob_service,beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type "2" entries are matched by module name against four fixed titles, and any
                // other name falls back to a web page. Type "1" entries are matched by id. Any
                // other type, or a type "1" entry whose id is neither "7" nor "8", does nothing on
                // tap.
                if(beans.get(position).getJob_type().equals("2")){
                    if(beans.get(position).getJob_module_name().equals("帮扶记录")){
                        Intent intent=new Intent(getActivity(),HelpListActivity.class);
                        startActivity(intent);
                    }
                    else if(beans.get(position).getJob_module_name().equals("党员日记")){
                        Intent intent=new Intent(getActivity(),DiaryListActivity.class);
                        startActivity(intent);
                    }
                    else if(beans.get(position).getJob_module_name().equals("书记信箱")){
                        Intent intent=new Intent(getActivity(),EmailsActivity.class);
                        startActivity(intent);
                    }
                    else if(beans.get(position).getJob_module_name().equals("访问记录")){
                        Intent intent=new Intent(getActivity(),VisitListActivity.class);
                        startActivity(intent);
                    }
                    else{
                        Intent intent=new Intent(getActivity(),ArticleWebActivity.class);
                        // The URL is the entry's link followed by "/" and the user id; for
                        // example, link L and user id 12 give "L/12".
                        intent.putExtra("url",beans.get(position).getJob_link_url()+"/"+pref.getUserId());
                        // The module name doubles as the web screen's title.
                        intent.putExtra("title",beans.get(position).getJob_module_name());
                        intent.putExtra("type","0");
                        intent.putExtra("flag","0");
                        startActivity(intent);                    }

                }
                else if(beans.get(position).getJob_type().equals("1")){
                    // Ids are compared as strings, so "7" and "07" are different entries.
                    if(beans.get(position).getId().equals("7")){
                        Intent intent=new Intent(getActivity(),CunQingActivty.class);
                        startActivity(intent);
                    }
                    else if (beans.get(position).getId().equals("8")){
                        Intent intent=new Intent(getActivity(),PubTaskListActivity.class);
                        startActivity(intent);
                    }

                }
            }
        });
        // The adapter is attached only after its click listener is set, so taps work from the
        // first layout.
        rvMyservice.setAdapter(adapter);

    }

}
