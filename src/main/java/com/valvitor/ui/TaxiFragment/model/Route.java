/*
 * Google Directions answer: status ("OK") and routes[].overview_polyline.points (an encoded polyline).
 */
package com.valvitor.ui.TaxiFragment.model;

import java.util.ArrayList;

public class Route {
    public String status;
    /**
     * The class puts no bound on this list, so a caller must check that it is non-null and
     * non-empty before taking an entry.
     */
    public ArrayList<Routes> routes;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<Routes> getRoutes() {
        return routes;
    }

    public void setRoutes(ArrayList<Routes> routes) {
        this.routes = routes;
    }

    /**
     * One route entry. Only its overview polyline is mapped here; the entry's other keys have no
     * field.
     */
    public static class Routes {
        public OverviewPolyline overview_polyline;

        public OverviewPolyline getOverview_polyline() {
            return overview_polyline;
        }

        public void setOverview_polyline(OverviewPolyline overview_polyline) {
            this.overview_polyline = overview_polyline;
        }
    }

    public static class OverviewPolyline {
        /**
         * Kept encoded; this class does not turn it into coordinates.
         */
        public String points;

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }
    }
}
