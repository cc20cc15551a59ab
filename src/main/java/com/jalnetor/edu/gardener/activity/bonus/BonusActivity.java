/*
 * Shows reward totals for either a principal or a regular user, and a list of reward entries for
 * one chosen year and month. initViews sets year and month to today, fills the picker choices and
 * wires the two rows to showPicker. initData fetches the totals for the role and then calls
 * loadDividers. Each picker choice updates year or month and its label, then calls loadDividers
 * again, which refills the dividers list shared with the adapter.
 */
package com.jalnetor.edu.gardener.activity.bonus;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.activity.bonus.adapter.DividerAdapter;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.ResponseCallback;
import com.jalnetor.edu.gardener.api.data.resultEntity.DividerEntity;
import com.jalnetor.edu.gardener.api.data.resultEntity.DividerTotalInfoEntity;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.binding.ActivityBonusBinding;
import com.jalnetor.edu.gardener.utils.UserPreferences;
import com.jalnetor.edu.gardener.utils.adapter.CommonViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Shows bonus totals and a per-month divider list. When isPrincipal() it shows kindergarten totals;
 * otherwise it shows the user's own totals.
 */
public class BonusActivity extends BaseActivity<ActivityBonusBinding>{
    /**
     * Year and month are sent to getDividerList; month runs from 1 to 12 because initViews adds 1
     * to the zero-based Calendar.MONTH.
     */
    int year;
    int month;
    OptionsPickerView pickerView;
    List<Integer> years = new ArrayList<Integer>();
    List<Integer> months = new ArrayList<Integer>();
    DividerAdapter adapter;
    /**
     * The adapter keeps this same list reference, so loadDividers edits it in place rather than
     * assigning a new list.
     */
    List<DividerEntity> dividers = new ArrayList<>();

    @Override
    public void initViews() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH)+1;
        binding.tvBonusLabel.setText(year+"");
        binding.tvBonusStatus.setText(month+"月");
        setTitle(isPrincipal()?"奖励金管理":"奖励金");
        showBackButton();
        for (int i = 1; i < 13; i++) {
            months.add(i);
        }
        // Years run from 2018 up to and including the current one, so the list holds year − 2017
        // entries, with the newest last.
        for (int i = 2018; i<year+1;i++){
            years.add(i);
        }
        binding.rlFifth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker("年份选择");
            }
        });
        binding.rlFourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker("月份选择");
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DividerAdapter(context, dividers, new CommonViewHolder.OnItemClickListener() {
            @Override public void onItemClick(int i) { }
            @Override public void onItemLongClick(int i) { }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        if (isPrincipal()){
            ApiClient.getInstance().service.getKindergartenDividerTotal(UserPreferences.getKindergartenId())
                    .enqueue(new ResponseCallback<DividerTotalInfoEntity>() {
                        @Override
                        public void onSuccess(DividerTotalInfoEntity entity) {
                            binding.tvBonusNote.setText("总收益");
                            // 已提现 goes in the second block, 可提现 in the third (tvBonusTime / tvBonusDate).
                            binding.tvBonusTotal.setText("¥"+entity.getTotalIncome());
                            binding.tvBonusCount.setText("已提现");
                            binding.tvBonusAmount.setText("¥"+entity.getWithdraw());
                            binding.tvBonusTime.setText("可提现");
                            binding.tvBonusDate.setText("¥"+entity.getUnDrawn());
                        }

                        @Override
                        public void onError(Throwable error) {

                        }
                    });
        }else {
            // Regular users get only two figures, so the divider and the third row, which only the
            // principal branch fills, are hidden before the request.
            binding.divider.setVisibility(View.GONE);
            binding.rlThird.setVisibility(View.GONE);
            ApiClient.getInstance().service.getUserDividerTotal(UserPreferences.getUserId())
                    .enqueue(new ResponseCallback<DividerTotalInfoEntity>() {
                        @Override
                        public void onSuccess(DividerTotalInfoEntity entity) {
                            binding.tvBonusNote.setText("历史总收益");
                            binding.tvBonusTotal.setText("¥"+entity.getTotalIncome());
                            binding.tvBonusCount.setText("本月收益");
                            binding.tvBonusAmount.setText("¥"+entity.getCurMonthIncome());
                        }

                        @Override
                        public void onError(Throwable error) {

                        }
                    });
        }
        // Called right after the totals request is queued, not inside its callback, so the list
        // loads whether or not the totals succeed.
        loadDividers();
    }

    private void loadDividers(){
        // The logged-in user's id is used in both roles, including for a principal.
        ApiClient.getInstance().service.getDividerList(UserPreferences.getUserId(), year, month)
                .enqueue(new ResponseCallback<List<DividerEntity>>() {
                    @Override
                    public void onSuccess(List<DividerEntity> list) {
                        // Replaces rather than appends, so switching periods shows only the new
                        // period's rows.
                        dividers.clear();
                        dividers.addAll(list);
                        adapter.notifyDataSetChanged();
                    }

                    // The rows of the period picked before are not left under the new one.
                    @Override
                    public void onError(Throwable error) {
                        dividers.clear();
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void showPicker(String title){
        // A new picker is built on each call, so its listener captures this call's title.
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Whether the title contains 年 decides which field changes, so the two titles
                // passed in by the row listeners must keep that distinction.
                if (title.contains("年")){
                    // options1 indexes the list given to setPicker; with years starting at 2018,
                    // index 2 gives 2020.
                    year = years.get(options1);
                    binding.tvBonusLabel.setText(String.valueOf(years.get(options1)));
                }else {
                    month = months.get(options1);
                    binding.tvBonusStatus.setText(String.valueOf(months.get(options1))+"月");
                }
                loadDividers();
            }
        }).build();
        pickerView.setTitleText(title);
        if (title.contains("年")){
            pickerView.setPicker(years);
            // Preselects the current value by finding the index whose entry equals year; for a
            // year of 2019 that is index 1. Each Integer is unboxed for the comparison.
            for (int i =0;i<years.size();i++){
                if (years.get(i)==year){
                    pickerView.setSelectOptions(i);
                }
            }
        }else {
            pickerView.setPicker(months);
            for (int i = 0;i<months.size();i++){
                if (months.get(i)==month){
                    pickerView.setSelectOptions(i);
                }
            }
        }
        pickerView.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bonus;
    }
}
