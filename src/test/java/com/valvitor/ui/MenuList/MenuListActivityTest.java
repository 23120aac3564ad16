/*
 * One test that taps each service tile of the menu screen on a fresh install, checking that the
 * tap stores that tile's PROVIDER_TYPE preference and opens sign-in.
 */
package com.valvitor.ui.MenuList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.valvitor.R;
import com.valvitor.TestSupport;
import com.valvitor.data.PrefConnect;
import com.valvitor.ui.Signin.SigninActivity;
import com.valvitor.ui.Welcome.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuListActivityTest {

    @Test
    public void eachTileStoresItsServiceTypeAndOpensSignIn() {
        Start.fresh();
        MenuListActivity menu = Robolectric.setupActivity(MenuListActivity.class);
        // Pairs of tile view and expected type; each click overwrites the preference, so every
        // check sees only its own tile's value.
        int[][] tiles = {{R.id.taxi_layout, 4}, {R.id.engargo_layout, 5}, {R.id.carga_layout, 6}, {R.id.moto_layout, 7},
                {R.id.comida_layout, 1}, {R.id.compra_layout, 2}, {R.id.auyda_layout, 3}};
        for (int[] tile : tiles) {
            menu.findViewById(tile[0]).performClick();
            assertEquals(String.valueOf(tile[1]), PrefConnect.readString(menu, "PROVIDER_TYPE", ""));
            // Takes this click's intent off the queue, so the next tile's check is not confused by
            // it.
            assertEquals(SigninActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            TestSupport.idleUntil(() -> true); // lets ButterKnife take the next click
        }
    }
}
