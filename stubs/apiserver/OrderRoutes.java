/* Part of the API stand-in (see ApiServer): the routes of the app's order pages. */
package apiserver;

import java.util.Map;

public class OrderRoutes {

    static void register(Map<String, Route> routes) {
    }
}
