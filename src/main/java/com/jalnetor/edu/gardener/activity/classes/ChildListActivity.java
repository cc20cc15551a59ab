/*
 * Lists the students of one class, whose id and name arrive as intent extras, and offers a tip
 * dialog showing a management web address to open in a PC browser. initData loads the students
 * into the shared list and also fetches the address without showing anything. Tapping the manage
 * text shows the dialog at once if the address is already known; otherwise it fetches the address
 * and shows the dialog when it arrives. The dialog is built once and reused, and its text is
 * refreshed on every show.
 */
package com.jalnetor.edu.gardener.activity.classes;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.activity.classes.adapter.StudentAdapter;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.ResponseCallback;
import com.jalnetor.edu.gardener.api.data.resultEntity.StudentEntity;
import com.jalnetor.edu.gardener.api.data.resultEntity.WebSiteEntity;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.binding.ChildListBinding;
import com.jalnetor.edu.gardener.utils.adapter.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChildListActivity extends BaseActivity<ChildListBinding>{
    String classId="";
    String className = "";
    List<StudentEntity> students = new ArrayList<>();
    StudentAdapter adapter;
    Dialog tipDialog;

    String webUrl = "";

    @Override
    public void initViews() {
        classId = getIntent().getStringExtra("classId");
        className = getIntent().getStringExtra("className");
        showBackButton();
        // Falls back to the generic title when the extra is missing or empty.
        setTitle(TextUtils.isEmpty(className) ? "班级学生" :className);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new StudentAdapter(context, students, new CommonViewHolder.OnItemClickListener() {
            @Override public void onItemClick(int i) { }
            @Override public void onItemLongClick(int i) { }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.manageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // webUrl stays empty until getWebSite succeeds, so an empty value means the
                // address must be fetched first.
                if (!TextUtils.isEmpty(webUrl)) showTipDialog();
                else loadWebsite(true);
            }
        });
    }

    private void showTipDialog(){
        // The dialog is created on first use and then reused; later calls only refresh the button
        // listener and the address text.
        if (tipDialog == null){
            tipDialog = new Dialog(context, R.style.CenterDialog);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip_manager, null);
            tipDialog.setContentView(view);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // The width is 80 % of the screen; on a screen 1080 pixels wide, lp.width becomes 864.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels*0.8);
            view.setLayoutParams(lp);
            tipDialog.setCanceledOnTouchOutside(true);
            tipDialog.setCancelable(true);
        }
        tipDialog.findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        TextView webSite = tipDialog.findViewById(R.id.tv_website);
        webSite.setText("请在PC浏览器输入："+webUrl);
        tipDialog.show();
    }

    @Override
    public void initData() {
        ApiClient.getInstance().service.getStudentList(classId)
                .enqueue(new ResponseCallback<List<StudentEntity>>() {
                    @Override
                    public void onSuccess(List<StudentEntity> list) {
                        students.clear();
                        students.addAll(list);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable error) {

                    }
                });
        // Prefetches the address without a dialog, so a later tap can show it without waiting.
        loadWebsite(false);
    }

    private void loadWebsite(boolean showTip){
        ApiClient.getInstance().service.getWebSite()
                .enqueue(new ResponseCallback<WebSiteEntity>() {
                    @Override
                    public void onSuccess(WebSiteEntity entity) {
                        webUrl = entity.getWebUrl();
                        // showTip is true only when the tap found no address yet.
                        if (showTip) showTipDialog();
                    }

                    @Override
                    public void onError(Throwable error) {

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_child_list;
    }
}
