package com.flyco.tablayout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The FlycoTabLayout stand-in: one tab per title over the pager of fragments. */
@RunWith(RobolectricTestRunner.class)
public class SlidingTabLayoutTest {

    @Test
    public void tabsSwitchThePages() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        SlidingTabLayout tabs = new SlidingTabLayout(activity);
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 800));
        activity.setContentView(root);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new Fragment());
        fragments.add(new Fragment());

        tabs.setViewPager(pager, new String[]{"我收到的", "我发送的"}, activity, fragments);
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup row = (ViewGroup) tabs.getChildAt(0);
        assertEquals(2, row.getChildCount());
        assertEquals("我收到的", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals("我发送的", ((TextView) row.getChildAt(1)).getText().toString());
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("我发送的", pager.getAdapter().getPageTitle(1));

        row.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(0xFF333333, ((TextView) row.getChildAt(1)).getCurrentTextColor());
        assertEquals(0xFF999999, ((TextView) row.getChildAt(0)).getCurrentTextColor());
    }
}
