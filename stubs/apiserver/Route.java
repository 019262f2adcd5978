/* Part of the API stand-in (see ApiServer): one server route. */
package apiserver;

import java.util.Map;

public interface Route {
    /** Returns the reply, serialized as JSON; params are the request's decoded parameters. */
    Object handle(Map<String, String> params) throws Exception;
}
