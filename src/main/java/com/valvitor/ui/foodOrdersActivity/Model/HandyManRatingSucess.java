/*
 * Empty type with no fields or methods, so it carries no data.
 */
package com.valvitor.ui.foodOrdersActivity.Model;

public class HandyManRatingSucess  {
}
