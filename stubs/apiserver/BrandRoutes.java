/* Part of the API stand-in (see ApiServer): the routes of the app's brand pages. */
package apiserver;

import java.util.Map;

public class BrandRoutes {

    static void register(Map<String, Route> routes) {
    }
}
