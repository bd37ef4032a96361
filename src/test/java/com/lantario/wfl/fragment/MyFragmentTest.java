/*
 * Checks the my tab at index 4 for a logged-in uid. /my/info fills the nickname and three money
 * figures, and each of eight buttons starts its own screen. Logout clears the login and swaps
 * MyFragment back to LoginFragment on the same tab.
 */
package com.lantario.wfl.fragment;

import com.lantario.wfl.MainTestCase;
import com.lantario.wfl.R;
import com.lantario.wfl.activity.BindMobileActivity;
import com.lantario.wfl.activity.FavoriteActivity;
import com.lantario.wfl.activity.InvateInComeActivity;
import com.lantario.wfl.activity.JfqActivity;
import com.lantario.wfl.activity.MyDataActivity;
import com.lantario.wfl.activity.SpreadInComeActivity;
import com.lantario.wfl.activity.ToCashActivity;
import com.lantario.wfl.activity.ToCashListActivity;
import com.lantario.wfl.ui.UIHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class MyFragmentTest extends MainTestCase {

    @Test
    public void showsTheProfileOpensEachScreenAndLogsOut() throws Exception {
        UIHelper.setUid("u1");
        answer("/my/info", ok("{\"nickname\":\"小明\",\"inviteincome\":\"1.14\",\"spreadincome\":\"1.40\","
                + "\"unclearmoney\":\"2.04\"}"));
        start();
        final MyFragment my = tab(4, MyFragment.class);
        // The nickname is the last field waited for; the money figures are read right after it, on
        // the assumption that they are filled by the same answer.
        waitUntil(() -> "小明".equals(my.txtNickName.getText().toString()));
        assertEquals("2.04元", my.txtUnclearmoney.getText().toString());
        assertEquals("1.14元", my.txtInviteincome.getText().toString());
        assertEquals("1.40元", my.txtSpreadincome.getText().toString());

        // buttons and screens are parallel arrays, so the button at index i must start the screen
        // at index i, and both arrays must change together.
        int[] buttons = {R.id.my_btn_inviteincome, R.id.my_btn_spreadincome, R.id.my_btn_myinfo,
                R.id.my_btn_bindMobile, R.id.my_btn_tocash, R.id.my_btn_tocashlist, R.id.my_btn_favorites,
                R.id.my_btn_setting};
        Class<?>[] screens = {InvateInComeActivity.class, SpreadInComeActivity.class, MyDataActivity.class,
                BindMobileActivity.class, ToCashActivity.class, ToCashListActivity.class, FavoriteActivity.class,
                JfqActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each click is checked before the next one, so the intent compared is the one that
            // click started.
            my.getView().findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }

        // Logout clears the uid at once, while the tab swap happens later and is waited for.
        my.btnLogout.performClick();
        assertFalse(UIHelper.isLogin());
        waitUntil(() -> find(LoginFragment.class) != null);
        assertNull(find(MyFragment.class));
        assertEquals(4, currentTab());
    }
}
