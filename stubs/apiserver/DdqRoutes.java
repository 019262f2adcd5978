/* Part of the API stand-in (see ApiServer): the routes of the app's ddq pages. */
package apiserver;

import java.util.Map;

public class DdqRoutes {

    static void register(Map<String, Route> routes) {
    }
}
