/*
 * Bottom sheet that lets the user pick one office document or PDF from shared storage and returns
 * its path. onCreate builds a 4-column grid over the shared beans list, starts MyTask and shows a
 * loading dialog. The background step queries MediaStore for all files and keeps paths that end in
 * .doc, .docx, .xls, .xlsx or .pdf and still exist. It posts those into beans on the main thread;
 * onPostExecute then messages handler, which closes the loading dialog and rebinds the adapter.
 * Tapping a row makes it the only checked one and stores its path, and Send passes that path to
 * PopCallBack.
 */
package com.teldera.FengRuiNong.view.popview;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coming.mylibrary.Adapter.BaseQuickAdapter;
import com.coming.mylibrary.Adapter.BaseViewHolder;
import com.coming.mylibrary.XPop.core.BottomPopupView;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.utils.MyUtils;
import com.teldera.FengRuiNong.utils.ToastUtils;
import com.teldera.FengRuiNong.utils.ViewUtils;
import com.xuexiang.xui.widget.dialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PopSendFile extends BottomPopupView {
    private RecyclerView rvFile;
    /**
     * The same list is the adapter's data, the click handler's model and the scan's target; it is
     * changed only on the main thread, through handler or from clicks.
     */
    private List<FileBean> beans = new ArrayList<>();

    private FileAdapter adapter;
    private PopCallBack callBack;
    private Context context;
    /**
     * An empty string means no selection, and Send shows a toast instead of calling the callback.
     * A row click sets the path, and it stays non-empty from then on.
     */
    private String path = "";
    public LoadingDialog loading;



    public PopSendFile(Context context, PopCallBack callBack) {
        super(context);
        this.callBack = callBack;
        this.context = context;

    }

    @Override
    protected void onCreate() {
        super.onCreate();


        // Because the dialog is cancelable, tapping outside or pressing back hides the spinner;
        // the scan keeps running.
        loading = ViewUtils.getLoadingDialog(context);
        loading.setCanceledOnTouchOutside(true);
        loading.setCancelable(true);

        rvFile = findViewById(R.id.rv_file);
        rvFile.setLayoutManager(new GridLayoutManager(context,4));
        adapter = new FileAdapter(R.layout.item_send_file,beans);
        rvFile.setAdapter(adapter);

        TextView tv_cancle = findViewById(R.id.tv_cancle);
        TextView tv_send = findViewById(R.id.tv_send);
        tv_cancle.setOnClickListener(v -> dismiss());
        tv_send.setOnClickListener(v -> {

            if (!path.equals("")){
                callBack.onSelect(path);
                dismiss();
            }else {
                ToastUtils.showToast(context,context.getString(R.string.please_select_you_send_file));
            }


        });
        // execute returns at once, so show() runs before any result arrives. onPostExecute is
        // delivered on the main looper after onCreate returns, so handler's dismiss follows this
        // show.
        new MyTask().execute();
        loading.show();
    }


    /**
     * Runs on the AsyncTask worker thread. Matches are collected in a local list so that beans is
     * never touched off the main thread.
     */
    public void getFilesByType() {

        List<FileBean> found = new ArrayList<>();
        // Queries the external files collection with no selection, so all filtering happens in
        // Java; try-with-resources closes the cursor.
        try (Cursor fileCursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{
                MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE
        }, null, null, null)) {
            int dataIndex = fileCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);

            while (fileCursor.moveToNext()) {
                String filePath = fileCursor.getString(dataIndex);

                // The suffix test is case-sensitive, so "REPORT.PDF" is skipped; a match is kept
                // only if the file exists on disk.
                if (filePath.endsWith(".doc") || filePath.endsWith(".docx") || filePath.endsWith(".xls") || filePath.endsWith(".xlsx") || filePath.endsWith(".pdf")){
                    File file = new File(filePath);
                    if (file.exists()){
                        found.add(new FileBean(filePath,file.getName()));
                    }

                }

            }
        } catch (Exception e) {
            // Any exception during the query or the loop is printed, and the paths collected so
            // far are still posted.
            e.printStackTrace();
        }
        // This runnable is queued on the main looper from the worker thread before doInBackground
        // returns, so it runs ahead of the message sent from onPostExecute. beans is therefore
        // filled before handler rebinds.
        handler.post(() -> {
            beans.addAll(found);
            adapter.notifyDataSetChanged();
        });

    }

    /**
     * The handler takes the looper of the thread that builds the popup and reacts to every message
     * the same way, without reading its code.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            loading.dismiss();
            adapter.setNewData(beans);
            return true;
        }
    });


    @Override
    protected int getMaxHeight() {
        return (int) (MyUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_send_file;
    }

    class FileAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {


        public FileAdapter(int layoutResId, List<FileBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, FileBean bean) {

            helper.setText(R.id.tv_name,bean.name);

            View view_check = helper.getView(R.id.view_check);
            // INVISIBLE rather than GONE keeps the check view's space, so cells keep the same
            // layout whether or not they are checked.
            if (bean.isChecked()){
                view_check.setVisibility(View.VISIBLE);
            }else {
                view_check.setVisibility(View.INVISIBLE);
            }


            ImageView icon= helper.getView(R.id.iv_icon);

            // The tests use contains on the name, in the order xls, doc, pdf. For example,
            // "notes.docx" gets the Word icon, and "doc_list.pdf" also gets the Word icon because
            // doc is tested first.
            if (bean.getName().contains("xls")){
                icon.setBackground(getResources().getDrawable(R.mipmap.icon_excel));
            }else if (bean.getName().contains("doc")){
                icon.setBackground(getResources().getDrawable(R.mipmap.icon_word));
            }else if (bean.getName().contains("pdf")){
                icon.setBackground(getResources().getDrawable(R.mipmap.icon_pdf));
            }else {
                icon.setBackground(getResources().getDrawable(R.mipmap.icon_file));
            }

            LinearLayout ll_bg = helper.getView(R.id.ll_bg);
            ll_bg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it matches the row now shown. Every
                    // other entry is cleared, which keeps the selection to exactly one row.
                    for (int i = 0; i < beans.size(); i++) {
                        if (i ==helper.getLayoutPosition()){
                            path = beans.get(i).getPath();
                            beans.get(i).setChecked(true);
                        }else {
                            beans.get(i).setChecked(false);
                        }
                    }
                    adapter.setNewData(beans);
                }
            });

        }
    }

    /**
     * Plain holder for the file path, display name and checked flag; isChecked starts false.
     */
    public static class FileBean{
        public String path;
        public String name;
        public boolean isChecked;


        public FileBean(String path, String name) {
            this.path = path;
            this.name = name;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }

    public interface PopCallBack {
        public void onSelect(String type);
    }


    /**
     * Takes no parameters and returns null; it is started with execute() and no arguments.
     */
    public class MyTask extends AsyncTask<String, Integer, String> {
        protected String doInBackground(String... params) {
            getFilesByType();
            return null;
        }
        protected void onPostExecute(String result) {
            // The message code is not read; any message makes handler close the loading dialog and
            // rebind beans.
            handler.sendEmptyMessage(10);
        }
    }

}
