/*
 * Checks the request body that ParamAssemble builds for a parameter map. decodedBody writes the
 * body into an okio Buffer and reads it as UTF-8 text. It then turns that text back into a map
 * with ApiServer's private decode method, so the assertions see the decoded values. The test
 * covers the caller's own values, the values added to every request, and the uid before and after
 * a logged-in user is saved.
 */
package com.velnolin.shoppingguide.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.velnolin.shoppingguide.model.db.User_Info;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class ParamAssembleTest {

    private static Map<String, String> decodedBody(Map<String, Object> params) throws Exception {
        Buffer buffer = new Buffer();
        ParamAssemble.createRequestBody(params, RuntimeEnvironment.getApplication()).writeTo(buffer);
        // decode is not accessible from here, so it is reached by reflection. Invoking it with a
        // null receiver works because it is static.
        Method decode = apiserver.ApiServer.class.getDeclaredMethod("decode", String.class);
        decode.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, String> decoded = (Map<String, String>) decode.invoke(null, buffer.readUtf8());
        return decoded;
    }

    @Test
    public void bodyCarriesCallerAndCommonParamsAndTheLoggedInUser() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamAssemble.urlEncode("search/goods"));
        // The keyword mixes CJK characters, a space and an ampersand, so a value that came back
        // unchanged shows the encoding survives the trip.
        params.put("keyword", ParamAssemble.urlEncode("连衣裙 a&b"));
        Map<String, String> p = decodedBody(params);
        assertEquals("search/goods", p.get("r"));
        assertEquals("连衣裙 a&b", p.get("keyword"));
        assertEquals("686700", p.get("app_id"));
        assertEquals("1.0.0", p.get("app_version"));
        assertEquals("27", p.get("v"));
        // With no saved logged-in user the uid key is still sent, with an empty value.
        assertEquals("", p.get("uid"));
        assertFalse(p.get("requestId").isEmpty());

        User_Info user = new User_Info();
        user.setU_id("42");
        user.setLogin(true);
        user.save();
        params.put("r", ParamAssemble.urlEncode("center/get-user-info"));
        assertEquals("42", decodedBody(params).get("uid"));
    }
}
