/* Part of the API stand-in (see ApiServer): the routes of the app's detail pages. */
package apiserver;

import java.util.Map;

public class DetailRoutes {

    static void register(Map<String, Route> routes) {
    }
}
