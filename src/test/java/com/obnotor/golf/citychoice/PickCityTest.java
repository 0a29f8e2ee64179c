/*
 * Builds the two city pickers against new/citys and common/queryAreaData bodies and checks the
 * result each one sets. start() sets the home location, stubs two hot cities and three cities out
 * of pinyin order, opens PickCityActivity with modelType "0" and courseHome "2", and settles. That
 * picker returns cityName and a long cityId. PickCityNewActivity returns cityId as a string.
 */
package com.obnotor.golf.citychoice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.citychoice.activity.PickCityActivity;
import com.obnotor.golf.citychoice.activity.PickCityNewActivity;
import com.obnotor.golf.home.ViewTexts;
import com.obnotor.golf.home.AppState;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing a city as the home page opens the picker: the cities of new/citys under the current
 * location and the hot cities; a tap or a search result returns the city. The location stand-in
 * gives no fix, so the location cell stays "定位中...". The course home's picker lists provinces
 * (common/queryAreaData); a tapped province opens on its cities.
 */
@RunWith(RobolectricTestRunner.class)
public class PickCityTest {

    /**
     * This path is shared by start() and the province test, which also stubs it.
     */
    private static final String CITYS = "new/citys";

    @Rule
    public StubServerRule server = new StubServerRule();

    private PickCityActivity start() {
        AppState.homeLocation();
        // chinaCitys is listed as tianjin, anshan, beijing. All three must still show in the
        // indexed list.
        server.body(CITYS, "{\"status\":\"0\",\"data\":{"
                + "\"hotCitys\":[{\"id\":1,\"name\":\"北京市\"},{\"id\":2,\"name\":\"天津市\"}],"
                + "\"chinaCitys\":[{\"id\":2,\"name\":\"天津市\",\"pinyin\":\"tianjin\"},"
                + "{\"id\":3,\"name\":\"鞍山市\",\"pinyin\":\"anshan\"},"
                + "{\"id\":1,\"name\":\"北京市\",\"pinyin\":\"beijing\"}]}}");
        // modelType is passed on to the new/citys request as a field of the same name.
        Intent intent = new Intent().putExtra("modelType", "0").putExtra("courseHome", "2");
        PickCityActivity activity = Robolectric.buildActivity(PickCityActivity.class, intent).setup().get();
        server.settle();
        return activity;
    }

    @Test
    public void listsCitiesAndReturnsTheTappedOne() {
        PickCityActivity activity = start();

        assertEquals("0", server.request(CITYS).fields.get("modelType"));
        View list = activity.findViewById(R.id.indexableLayout);
        List<String> shown = ViewTexts.texts(list);
        assertTrue(shown.toString(), shown.contains("当前位置"));
        assertTrue(shown.toString(), shown.contains("定位中..."));
        assertTrue(shown.toString(), shown.contains("热门城市"));
        assertTrue(shown.toString(), shown.contains("鞍山市"));
        assertTrue(shown.toString(), shown.contains("北京市"));
        assertTrue(shown.toString(), shown.contains("天津市"));

        // A tap returns the name and id 3 as a long, then finishes.
        ViewTexts.clickText(list, "鞍山市");

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("鞍山市", shadow.getResultIntent().getStringExtra("cityName"));
        assertEquals(3L, shadow.getResultIntent().getLongExtra("cityId", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchShowsMatchesByNameOrPinyin() {
        PickCityActivity activity = start();
        View results = activity.findViewById(R.id.rv_search_city);
        EditText search = activity.findViewById(R.id.searchview);

        // "bei" matches only beijing's pinyin. Idling lets work queued by the text change run
        // before the results are read.
        search.setText("bei");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(java.util.Collections.singletonList("北京市"), ViewTexts.texts(results));

        // A Chinese substring matches on the name, so "山" finds only 鞍山市.
        search.setText("山");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(java.util.Collections.singletonList("鞍山市"), ViewTexts.texts(results));

        // With no match, the results are empty and tv_search_no_result is shown.
        search.setText("上海");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ViewTexts.texts(results).isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_search_no_result).getVisibility());

        // A pinyin match can also be tapped to return the city.
        search.setText("tian");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewTexts.clickText(results, "天津市");
        assertEquals("天津市", shadowOf(activity).getResultIntent().getStringExtra("cityName"));
    }

    @Test
    public void aProvinceOpensOnItsCitiesAndReturnsTheTappedOne() {
        server.body("common/queryAreaData", "{\"status\":\"0\",\"data\":["
                + "{\"name\":\"广东省\",\"cityVOList\":[{\"id\":\"5\",\"name\":\"广州市\"},{\"id\":\"6\",\"name\":\"深圳市\"}]},"
                + "{\"name\":\"海南省\",\"cityVOList\":[{\"id\":\"7\",\"name\":\"海口市\"}]}]}");
        // An empty hot-city body answers this screen's new/citys call.
        server.body(CITYS, "{\"status\":\"0\",\"data\":{\"hotCitys\":[]}}");
        PickCityNewActivity activity = Robolectric.buildActivity(PickCityNewActivity.class,
                new Intent().putExtra("modelType", "1")).setup().get();
        server.settle();
        View list = activity.findViewById(R.id.indexableLayout);

        // The province tap opens its cities in the same list, so the second tap finds 深圳市 there
        // and returns its string id "6".
        ViewTexts.clickText(list, "广东省");
        ViewTexts.clickText(list, "深圳市");

        assertEquals("深圳市", shadowOf(activity).getResultIntent().getStringExtra("cityName"));
        assertEquals("6", shadowOf(activity).getResultIntent().getStringExtra("cityId"));
    }

    @Test
    public void locatingCellCannotBeChosen() {
        PickCityActivity activity = start();

        // Tapping the locating cell must neither set a result nor finish the screen.
        ViewTexts.clickText(activity.findViewById(R.id.indexableLayout), "定位中...");

        // the permission dialog instead of a result
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getResultIntent());
    }
}
