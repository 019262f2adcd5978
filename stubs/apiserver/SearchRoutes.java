/* Part of the API stand-in (see ApiServer): the routes of the app's search pages. */
package apiserver;

import java.util.Map;

public class SearchRoutes {

    static void register(Map<String, Route> routes) {
    }
}
