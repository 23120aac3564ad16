/*
 * Declares no fields or methods, so instances hold no data.
 */
package com.valvitor.ui.register.model;

public class GetSuperCategoryListResponse {
}
