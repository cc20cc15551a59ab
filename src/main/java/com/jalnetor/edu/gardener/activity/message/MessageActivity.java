/*
 * Hosts two MessageFragment tabs in a view pager, one for received and one for sent messages.
 * Tapping the title view opens SendMessageActivity to write a new message.
 */
package com.jalnetor.edu.gardener.activity.message;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.binding.ActivityMessageBinding;

import java.util.ArrayList;

//消息列表
public class MessageActivity extends BaseActivity<ActivityMessageBinding> {
    private final String[] tabTitles = new String[]{"我收到的", "我发送的"};
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initViews() {
        setTitle("消息");
        showBackButton();
        // Argument 0 backs the first title (received) and 1 the second (sent). The fragments list
        // must stay in the same order as tabTitles, because setViewPager pairs them by index.
        fragments.add(MessageFragment.newInstance(0));
        fragments.add(MessageFragment.newInstance(1));
        binding.slidingTabLayout.setViewPager(binding.viewPager, tabTitles, this, fragments);
        binding.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, SendMessageActivity.class));
            }
        });
    }

    @Override
    public void initData() {

    }
}
