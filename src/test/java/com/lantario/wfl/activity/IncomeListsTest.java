/*
 * Each test answers one income endpoint with a total and a single item, then opens the matching
 * activity through UIHelper from a plain host activity. It then checks the uid param, the total
 * field, and the views the adapter builds for that item. logIn runs before every test, so each one
 * starts as u1 with a new host.
 */
package com.lantario.wfl.activity;

import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.lantario.wfl.R;
import com.lantario.wfl.ServerTestCase;
import com.lantario.wfl.ui.UIHelper;
import com.lantario.wfl.ui.quickadapter.QuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The withdraw records, spread income and invite income lists, each with its total. */
public class IncomeListsTest extends ServerTestCase {
    // 2024-01-15 12:00 UTC
    private static final long DAY = 1705320000000L;
    /**
     * A plain FragmentActivity that only serves as the context UIHelper starts the list activities
     * from.
     */
    private FragmentActivity host;

    @Before
    public void logIn() {
        UIHelper.setUid("u1");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Builds the view for item 0 straight from the adapter, with no recycled view, so the check
     * does not depend on the list being laid out.
     */
    private static String text(QuickAdapter<?> adapter, ListView list, int id) {
        return ((TextView) adapter.getView(0, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void withdrawRecords() throws Exception {
        // unclearmoney becomes the total, and the single item carries a day, a type name, money
        // and a paid flag.
        answer("/my/tocashlist", ok("{\"unclearmoney\":\"12.50\",\"items\":[{\"createtime\":" + DAY
                + ",\"typeName\":\"微信\",\"money\":\"10.00\",\"ispay\":true}]}"));
        UIHelper.showToCashListActivity(host);
        final ToCashListActivity a = startNext();
        assertEquals("u1", param(request("/my/tocashlist"), "uid"));
        // Waits on the total text because it changes only once the answer is handled on the main
        // looper; the adapter is read after that.
        waitUntil(() -> "12.50".equals(a.txtTotalMoney.getText().toString()));
        assertEquals(1, a.adapter.getCount());
        // The day is formatted year-month-day from createtime; DAY sits at noon UTC, so zones from
        // twelve hours behind to under twelve hours ahead give the same day.
        assertEquals("2024-01-15", text(a.adapter, a.listView, R.id.tocash_item_day));
        assertEquals("微信", text(a.adapter, a.listView, R.id.tocash_item_type));
        assertEquals("10.00", text(a.adapter, a.listView, R.id.tocash_item_money));
        // ispay true is shown as 已支付.
        assertEquals("已支付", text(a.adapter, a.listView, R.id.tocash_item_ispay));
    }

    @Test
    public void spreadIncome() throws Exception {
        answer("/my/spreadincome", ok("{\"spreadincome\":\"3.20\",\"items\":[{\"createtime\":" + DAY
                + ",\"incomemoney\":\"0.05\",\"reason\":\"签到\"}]}"));
        UIHelper.showSpreadIncomeActivity(host);
        final SpreadInComeActivity a = startNext();
        assertEquals("u1", param(request("/my/spreadincome"), "uid"));
        waitUntil(() -> "3.20".equals(a.txtTotalMoney.getText().toString()));
        assertEquals(1, a.adapter.getCount());
        assertEquals("2024-01-15", text(a.adapter, a.listView, R.id.spreadincome_item_day));
        assertEquals("签到", text(a.adapter, a.listView, R.id.spreadincome_item_reason));
        assertEquals("0.05", text(a.adapter, a.listView, R.id.spreadincome_item_money));
    }

    @Test
    public void inviteIncome() throws Exception {
        // The keys spell invate as the endpoint does; incomemoney is sent, but only nickname,
        // invatemoney and dividedMoney are checked.
        answer("/my/invateincome", ok("{\"inviteincome\":\"0.70\",\"items\":[{\"nickname\":\"小明\","
                + "\"invatemoney\":\"0.50\",\"dividedMoney\":\"0.20\",\"incomemoney\":\"1.00\"}]}"));
        UIHelper.showInvateIncomeActivity(host);
        final InvateInComeActivity a = startNext();
        assertEquals("u1", param(request("/my/invateincome"), "uid"));
        waitUntil(() -> "0.70".equals(a.txtTotalMoney.getText().toString()));
        assertEquals(1, a.adapter.getCount());
        assertEquals("小明", text(a.adapter, a.listView, R.id.invateincome_item_nickname));
        assertEquals("0.50", text(a.adapter, a.listView, R.id.invateincome_item_money));
        // dividedMoney is shown in the dmoney view.
        assertEquals("0.20", text(a.adapter, a.listView, R.id.invateincome_item_dmoney));
    }
}
