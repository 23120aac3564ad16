/* Part of the stand-in server: the Google Directions answer, a route computed between the two points it is
 * given (a straight line through evenly spaced points), in the encoded polyline format the app decodes. */
package stubs.server;

import java.util.Map;

class Directions {
    static Object route(String origin, String destination) {
        if (origin == null || destination == null) return Api.map("status", "INVALID_REQUEST");
        double[] a = point(origin), b = point(destination);
        StringBuilder points = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (int i = 0; i <= 10; i++) {
            long lat = Math.round((a[0] + (b[0] - a[0]) * i / 10) * 1e5);
            long lng = Math.round((a[1] + (b[1] - a[1]) * i / 10) * 1e5);
            encode(lat - lastLat, points);
            encode(lng - lastLng, points);
            lastLat = lat;
            lastLng = lng;
        }
        Map<String, Object> polyline = Api.map("points", points.toString());
        return Api.map("status", "OK", "routes", new Object[]{Api.map("overview_polyline", polyline)});
    }

    private static double[] point(String latLng) {
        String[] p = latLng.split(",");
        return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
    }

    private static void encode(long value, StringBuilder out) {
        value = value < 0 ? ~(value << 1) : value << 1;
        while (value >= 0x20) {
            out.append((char) ((0x20 | (value & 0x1f)) + 63));
            value >>= 5;
        }
        out.append((char) (value + 63));
    }
}
