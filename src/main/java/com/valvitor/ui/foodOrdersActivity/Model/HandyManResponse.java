/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.valvitor.ui.foodOrdersActivity.Model;

public class HandyManResponse {
}
