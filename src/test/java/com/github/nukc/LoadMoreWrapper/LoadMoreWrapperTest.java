package com.github.nukc.LoadMoreWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The LoadMoreWrapper stand-in: the bound footer asks for pages, the settings shape the footer. */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreWrapperTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> items = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> inner = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };
    private RecyclerView recyclerView;
    private int asked;

    private void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 1000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void page(int count, boolean last, LoadMoreWrapper wrapper) {
        wrapper.setLoadMoreEnabled(!last);
        wrapper.setShowNoMoreEnabled(last);
        for (int i = 0; i < count; i++) {
            items.add("item " + items.size());
        }
        inner.notifyDataSetChanged();
        layout();
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private View lastRow() {
        return recyclerView.getLayoutManager().findViewByPosition(recyclerView.getAdapter().getItemCount() - 1);
    }

    @Test
    public void footerAsksForTheFirstPageEvenWhenDisabledThenForMoreUntilTheLast() {
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recyclerView);
        LoadMoreWrapper wrapper = LoadMoreWrapper.with(inner);
        LoadMoreAdapter adapter = wrapper.setLoadMoreEnabled(false)
                .setListener(enabled -> asked++)
                .into(recyclerView);
        assertEquals(adapter, recyclerView.getAdapter());
        layout();
        assertEquals("first page asked by the footer", 1, asked);
        assertEquals(1, adapter.getItemCount());

        // A short page that is not the last: the footer is still in view, so the next page is asked.
        page(3, false, wrapper);
        assertEquals(2, asked);
        assertEquals(4, adapter.getItemCount());

        // The last page: "no more" ends the list and nothing more is asked.
        page(2, true, wrapper);
        assertEquals(2, asked);
        assertEquals(6, adapter.getItemCount());
        assertNotNull(lastRow());
        assertEquals(true, shows(lastRow(), "没有更多了"));

        wrapper.setShowNoMoreEnabled(false);
        layout();
        assertEquals(5, adapter.getItemCount());
        assertEquals(2, asked);
    }

    @Test
    public void anEmptyFirstPageWithNoMoreHiddenLeavesNoFooter() {
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recyclerView);
        LoadMoreWrapper wrapper = LoadMoreWrapper.with(inner);
        LoadMoreAdapter adapter = wrapper.setLoadMoreEnabled(false).setListener(enabled -> asked++).into(recyclerView);
        layout();
        assertEquals(1, asked);

        wrapper.setLoadMoreEnabled(false);
        wrapper.setShowNoMoreEnabled(true);
        wrapper.setShowNoMoreEnabled(false);
        inner.notifyDataSetChanged();
        layout();
        assertEquals(0, adapter.getItemCount());
        assertNull(lastRow());
        assertEquals(1, asked);
    }

    @Test
    public void aLongListAsksWhenTheFooterIsScrolledTo() {
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recyclerView);
        LoadMoreWrapper wrapper = LoadMoreWrapper.with(inner).setFooterView(R.layout.base_footer);
        wrapper.setLoadMoreEnabled(false).setListener(enabled -> asked++).into(recyclerView);
        layout();
        assertEquals(1, asked);
        page(20, false, wrapper);
        assertEquals("footer out of view", 1, asked);
        recyclerView.scrollToPosition(20);
        layout();
        assertEquals(2, asked);
        assertEquals(true, shows(lastRow(), "正在加载..."));
    }
}
