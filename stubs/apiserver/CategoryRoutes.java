/* Part of the API stand-in (see ApiServer): the routes of the app's category pages. */
package apiserver;

import java.util.Map;

public class CategoryRoutes {

    static void register(Map<String, Route> routes) {
    }
}
