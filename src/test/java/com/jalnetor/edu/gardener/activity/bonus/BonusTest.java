/*
 * Checks the reward screen for two roles against the server's records: the titles and amounts of
 * the totals panel, and the order numbers listed for one month. The principal test then moves the
 * year and the month through their wheel dialogs and checks the reloaded list and one row's date.
 * The teacher test checks that the third total is hidden. Private helpers find a dialog's wheel
 * and its button, and read the list's order numbers in child order.
 */
package com.jalnetor.edu.gardener.activity.bonus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.ScreenTest;
import com.jalnetor.edu.gardener.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** 奖励金: the totals of a principal and of a teacher, and the monthly list picked by year and month. */
public class BonusTest extends ScreenTest {

    @Test
    public void principalSeesKindergartenTotalsAndPicksAMonth() throws Exception {
        loginAs("13800000001", "yz123456", 2300);
        BonusActivity bonus = openFromHome("奖励金管理");
        // The totals arrive asynchronously, so the test waits for the first amount; after that,
        // the other fields are read directly.
        waitUntil("totals", () -> text(bonus, R.id.tv_des1).equals("¥104.5"));
        assertEquals("总收益", text(bonus, R.id.tv_title1));
        assertEquals("已提现", text(bonus, R.id.tv_title2));
        assertEquals("¥50.0", text(bonus, R.id.tv_des2));
        assertEquals("可提现", text(bonus, R.id.tv_title3));
        assertEquals("¥54.5", text(bonus, R.id.tv_des3));
        // rows reads only the children that are laid out, so the lists compare equal once exactly
        // this month's single order is shown.
        waitUntil("this month", () -> rows(bonus).equals(List.of("KC2000010001")));

        // Going back two months can cross a year; for example, January gives November of the year
        // before, so the year wheel must also change.
        LocalDate earlier = LocalDate.now().withDayOfMonth(1).minusMonths(2);
        click(bonus.findViewById(R.id.view_year));
        pick(String.valueOf(earlier.getYear()));
        click(bonus.findViewById(R.id.view_month));
        // The month wheel shows two digits, for example 03, while tv_month shows 3月 without
        // padding.
        pick(String.format("%02d", earlier.getMonthValue()));
        assertEquals(String.valueOf(earlier.getYear()), text(bonus, R.id.tv_year));
        assertEquals(earlier.getMonthValue() + "月", text(bonus, R.id.tv_month));
        waitUntil("two months ago", () -> rows(bonus).equals(List.of("KC2000010003")));
        View row = ((RecyclerView) bonus.findViewById(R.id.rv_bonus)).getChildAt(0);
        assertEquals("¥50.0", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        // The row's date is built from the year, the two-digit month and the fixed day 20.
        assertEquals(String.format("%d年%02d月20日", earlier.getYear(), earlier.getMonthValue()),
                ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void teacherSeesOwnTotalsAndThisMonthsRows() throws Exception {
        loginAs("13800000002", "zm123456", 2301);
        BonusActivity bonus = openFromHome("奖励金");
        waitUntil("totals", () -> text(bonus, R.id.tv_des1).equals("¥20.5"));
        assertEquals("历史总收益", text(bonus, R.id.tv_title1));
        assertEquals("本月收益", text(bonus, R.id.tv_title2));
        assertEquals("¥12.0", text(bonus, R.id.tv_des2));
        // The teacher's panel has only two totals, so the third block is GONE, not merely empty.
        assertEquals(View.GONE, bonus.findViewById(R.id.view_money3).getVisibility());
        waitUntil("this month", () -> rows(bonus).equals(List.of("KC2000020001")));
    }

    private BonusActivity openFromHome(String title) {
        return openTile(start(MainActivity.class), title);
    }

    /** Turns the open picker's wheel to the entry and confirms. */
    private void pick(String entry) {
        // The latest dialog is the one that the year or month tap has just opened.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker wheel = find(root, NumberPicker.class, null);
        assertNotNull(wheel);
        // The value set is the entry's position among the displayed values, which matches only
        // while the wheel's minimum is 0.
        wheel.setValue(List.of(wheel.getDisplayedValues()).indexOf(entry));
        click(find(root, TextView.class, "确定"));
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View view, Class<V> type, String text) {
        // A null text matches any visible view of the type. A non-null text casts the view to
        // TextView, so it can be used only with TextView types.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE
                && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return (V) view;
        }
        // The search never goes inside a NumberPicker, so a lookup for the 确定 button never lands
        // on the wheel's own inner views.
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> rows(BonusActivity bonus) {
        RecyclerView list = bonus.findViewById(R.id.rv_bonus);
        List<String> orders = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row must contain tv_no. The result follows the children's order on screen.
            orders.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_no)).getText().toString());
        }
        return orders;
    }
}
