/*
 * Holds static references to three screens so other code can reach whichever instance last stored
 * itself; each field stays null until set.
 */
package com.valvitor.ui.Common;

import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.foodOrdersActivity.FoodOrdersActivity;
import com.valvitor.ui.incomingrequest.IncomingRequestActivity;

/* The open screens the request service talks to. */
public class Delegate {

    public static IncomingRequestActivity incomingRequestActivity;

    public static FoodOrdersActivity foodOrdersActivity;

    /**
     * MainActivity stores itself here in onCreate, so this points at the latest created instance.
     */
    public static MainActivity theMainActivity;
}
