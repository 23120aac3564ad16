/*
 * Holds app-wide string keys, mutable driver-type flags and the server endpoints. Every endpoint
 * is built from HOST, so setting the valvitor.host property moves the API, image and socket URLs
 * together, and the maps URL as well. HOST is read only once, when Config is first loaded, so the
 * property has to be set before any code touches this class. Keys are compared by their text, so
 * two constants with the same text, such as NEW_ORDER_DETAILS here and in Constants, can be used
 * in place of each other.
 */
package com.valvitor;

public class Config {

    /**
     * Keys are grouped by service type (cargo, moto, courier, taxi), each with its available
     * drivers, driver request and current request. The first two taxi values carry no taxi prefix
     * in their text.
     */
    public static final String CARGO_AVAILABE_DRIVERS = "cargo_available_drivers";
    public static final String CARGO_DRIVER_REQUEST = "cargo_driver_request";
    public static final String CARGO_CURRENT_REQUEST = "cargo_current_request";
    public static final String MOTO_AVAILABE_DRIVERS = "moto_available_drivers";
    public static final String MOTO_DRIVER_REQUEST = "moto_driver_request";
    public static final String MOTO_CURRENT_REQUEST = "moto_current_request";
    public static final String COURIER_AVAILABE_DRIVERS = "courier_available_drivers";
    public static final String COURIER_DRIVER_REQUEST = "courier_driver_request";
    public static final String COURIER_CURRENT_REQUEST = "courier_current_request";
    public static final String TAXI_DRIVER_REQUESTS = "driver_request";
    public static final String TAXI_AVAILABLE_DRIVERS = "available_drivers";
    public static final String TAXI_CURRENT_REQUEST = "taxi_current_request";
    public static final String TRACKING_PROVIDER_TAXI = "tracking_providers_taxi";
    public static final String TRACKING_PROVIDERS_COURIER = "tracking_providers_courier";
    public static final String TRACKING_PROVIDERS_MOTO = "tracking_providers_moto";
    public static final String TRACKING_PROVIDERS_CARGO = "tracking_providers_cargo";
    /**
     * Intent extra key that TermsAndConditionsActivity uses to pass a URL to WebViewActivity,
     * which reads it back.
     */
    public static final String LAYOUT_URL = "layout_url";
    public static final String ON_DEMAND_NEW_REQUEST = "on_demand_new_request";
    public static final String ON_DEMAND_AVAILABLE_PROVIDERS = "on_demand_providers";
    public static final String ON_DEMAND_TRACKING_PROVIDERS = "on_demand_tracking_providers";
    public static final String ON_DEMAND_CURRENT_REQUEST = "on_demand_current_request";
    public static final String HANDYMAN_AVAILABLE_DRIVERS = "handyman_available_drivers";
    public static final String REQUESTID = "REQUESTID";
    public static final String FROM_TYPE = "FROM_TYPE";
    public static final String TYPE = "TYPE";
    public static final String VECHICLEID = "VECHICLEID";
    public static final String CATEGORY_ID = "CATEGORY_ID";
    public static final String ORDER_PREFIX = "ORDER_PREFIX";
    public static final String CURRENCY = "CURRENCY";
    public static final String FOOD_COMPLETE = "FOOD_COMPLETE";
    public static final String END_TRIP = "END_TRIP";
    public static final String NEW_ORDER_DETAILS = "NEW_ORDER_DETAILS";
    public static final String REQ_ID_SERVICE_TYPE = "REQ_ID_SERVICE_TYPE";
    public static final String REQ_ID_SERVICE = "REQ_ID_SERVICE";
    public static final String FROMNOTIFICATION = "FROMNOTIFICATION";
    public static final String ONCE = "once";
    public static final String FROMTRACKING = "FROMTRACKING";
    public static final String FROMHISTORY = "FROMHISTORY";
    public static final String SETREJECT = "SETREJECT";
    public static final String CHECKRESPONSE = "CHECKRESPONSE";
    public static final String CHECKSTATUS = "CHECKSTATUS";
    /**
     * Unlike the keys above, these flags are not final and start false, so any class can change
     * them and the change is seen app-wide for the rest of the process.
     */
    public static Boolean TAXI_DRIVER = false;
    public static Boolean COURIER_DRIVER = false;
    public static Boolean CARGO_DRIVER = false;
    public static Boolean MOTO_DRIVER = false;
    public static Boolean FOOD_DRIVER = false;
    public static Boolean FOOD_DRIVER_TRACKING = false;
    // The server's address; a run or test points it at this machine with -Dvalvitor.host=host:port
    public static final String HOST = System.getProperty("valvitor.host", "203.0.113.10");
    /**
     * Worked out once at class load from HOST. The path keeps its doubled slash exactly as
     * written.
     */
    public static final String IMAGE_BASE_URL = "http://" + HOST + "/provider/uploads//public/uploads/";

//api urls
    public static final String API_BASE_URL = "http://" + HOST + "/provider/";


    /**
     * With no valvitor.host property, maps calls go to the public Google Maps API. Once the
     * property is set, they go to HOST under /maps/api/, so that server must answer those paths.
     * The field is not final and can be reassigned.
     */
    public static String GOOGLE_BASE_URL = System.getProperty("valvitor.host") == null ? "https://maps.googleapis.com/maps/api/" : "http://" + HOST + "/maps/api/";

    //SOCKET URL
    public static final String SOCKET_URL = "ws://" + HOST.replaceAll(":.*", "") + ":3001/";
    public static final String FIREBASE_ID = "FIREBASE_ID";
}
