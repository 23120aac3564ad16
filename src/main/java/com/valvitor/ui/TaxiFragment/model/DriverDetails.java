/*
 * Empty type with no fields or methods; it carries no data.
 */
package com.valvitor.ui.TaxiFragment.model;

public class DriverDetails {
}
