/*
 * Keeps the players a user can book for and checks the player list screen. Every test signs in and
 * opens the list first, and a fresh screen shows what the add button stored, so the rows outlive
 * the screen. Choosing rows and confirming returns them as a JSON array in the "players" extra.
 * One test shows a second account on the same phone starting with no rows. Names are checked
 * before they are stored, and an empty choice is refused.
 */
package com.obnotor.golf.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.obnotor.golf.R;
import com.obnotor.golf.mine.activity.PlayerListActivity;
import com.obnotor.golf.mine.bean.PlayerBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The players a user books for: kept in the local table (PlayerBeanDao), the user first; an added
 * player is stored and can be chosen, and names are checked.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    /**
     * Set again before each test by open, so every test starts from a freshly built screen.
     */
    private PlayerListActivity activity;
    private ListView list;

    @Before
    public void open() {
        SignedIn.as(RuntimeEnvironment.getApplication(), "1001", "13800138000");
        activity = Robolectric.buildActivity(PlayerListActivity.class, new Intent()).setup().get();
        list = activity.findViewById(R.id.lv_user_players);
    }

    @After
    public void signOut() {
        SignedIn.out(RuntimeEnvironment.getApplication());
    }

    @Test
    public void addedPlayerIsStoredAndChosen() {
        // The user's own row comes first, named from the userId 1001.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("球友1001", ((PlayerBean) list.getAdapter().getItem(0)).getName());

        Ui.type(activity, R.id.et_user_players_add, "张三");
        Ui.click(activity, R.id.tv_players_add);
        assertEquals(2, list.getAdapter().getCount());

        // A new screen reads the table again, so two rows here show that the added player was
        // stored.
        PlayerListActivity again = Robolectric.buildActivity(PlayerListActivity.class, new Intent()).setup().get();
        ListView stored = again.findViewById(R.id.lv_user_players);
        assertEquals(2, stored.getAdapter().getCount());
        assertEquals("张三", ((PlayerBean) stored.getAdapter().getItem(1)).getName());

        // Position 1 selects the added player, and the button then confirms the choice.
        stored.performItemClick(null, 1, 1);
        Ui.click(again, R.id.tv_common_btn);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        // The result holds only the chosen player and not the user's own row.
        List<PlayerBean> chosen = JSON.parseArray(shadowOf(again).getResultIntent().getStringExtra("players"), PlayerBean.class);
        assertEquals(1, chosen.size());
        assertEquals("张三", chosen.get(0).getName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void anAccountWithoutPlayerRowsCanAddOne() {
        Ui.type(activity, R.id.et_user_players_add, "张三");
        Ui.click(activity, R.id.tv_players_add);

        // 张三 took row 1002, so the second account on this phone gets no row of its own
        SignedIn.as(RuntimeEnvironment.getApplication(), "1002", "13900139000");
        PlayerListActivity other = Robolectric.buildActivity(PlayerListActivity.class, new Intent()).setup().get();
        ListView players = other.findViewById(R.id.lv_user_players);
        // The second account starts with an empty list.
        assertEquals(0, players.getAdapter().getCount());
        Ui.type(other, R.id.et_user_players_add, "李四");
        Ui.click(other, R.id.tv_players_add);

        PlayerListActivity again = Robolectric.buildActivity(PlayerListActivity.class, new Intent()).setup().get();
        ListView stored = again.findViewById(R.id.lv_user_players);
        // After the add, a fresh screen shows just the one stored player for this account.
        assertEquals(1, stored.getAdapter().getCount());
        assertEquals("李四", ((PlayerBean) stored.getAdapter().getItem(0)).getName());
    }

    @Test
    public void namesAndChoiceAreChecked() {
        // Adding with an empty name shows the first warning string.
        Ui.click(activity, R.id.tv_players_add);
        assertEquals(activity.getString(R.string.user_players_warn1), ShadowToast.getTextOfLatestToast());
        Ui.type(activity, R.id.et_user_players_add, "张3");
        Ui.click(activity, R.id.tv_players_add);
        // A digit mixed into the name is refused, and the list still holds only the user's row.
        assertEquals("您只能输入中文或者英文", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());

        Ui.click(activity, R.id.tv_common_btn);
        // Confirming with nothing chosen shows the second warning string.
        assertEquals(activity.getString(R.string.user_players_warn2), ShadowToast.getTextOfLatestToast());
    }
}
