/* Part of the API stand-in (see ApiServer): the routes of the app's point pages. */
package apiserver;

import java.util.Map;

public class PointRoutes {

    static void register(Map<String, Route> routes) {
    }
}
