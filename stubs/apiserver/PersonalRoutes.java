/* Part of the API stand-in (see ApiServer): the routes of the app's personal pages. */
package apiserver;

import java.util.Map;

public class PersonalRoutes {

    static void register(Map<String, Route> routes) {
    }
}
