/* Part of the API stand-in (see ApiServer): the routes of the app's home pages. */
package apiserver;

import java.util.Map;

public class HomeRoutes {

    static void register(Map<String, Route> routes) {
    }
}
