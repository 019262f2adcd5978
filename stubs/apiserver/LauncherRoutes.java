/* Part of the API stand-in (see ApiServer): the routes of the app's launcher pages. */
package apiserver;

import java.util.Map;

public class LauncherRoutes {

    static void register(Map<String, Route> routes) {
    }
}
