/*
 * Holds the list of provider details returned by the details and sub-category requests, through a
 * public field and accessors.
 */
package com.valvitor.ui.register.model;

import java.util.ArrayList;

public class DetailsResponse {

   public ArrayList<ProviderDetailsOnDemand> data ;


   public ArrayList<ProviderDetailsOnDemand> getData() { return data; }

   public void setData(ArrayList<ProviderDetailsOnDemand> data) { this.data = data; }
}
