/*
 * Turns the gateway's JSON into a ClientInfo with Gson, which leaves a field at its default when
 * its key is absent.
 */
package com.dalmelia.ajid.smaos.util;

import com.google.gson.Gson;
import com.dalmelia.ajid.smaos.b.model.ClientInfo;

public class PayUtils {

    /**
     * Reads the gateway's JSON answer; keys are ClientInfo's field names (TYPE, VERSION, deviceId...).
     */
    public static ClientInfo parseClientInfo(String json) {
        return new Gson().fromJson(json, ClientInfo.class);
    }
}
