/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.valvitor.ui.beforeorderhistory.model;

public class BeforeOrderTrackingResponseList {
}
