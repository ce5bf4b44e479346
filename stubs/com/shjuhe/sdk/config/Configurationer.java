// Stand-in for the channel aggregator SDK's settings reader: the channel's settings come from
// channel_conf.json on the class path.
package com.shjuhe.sdk.config;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class Configurationer {

    private final JSONObject conf;

    private Configurationer(JSONObject conf) {
        this.conf = conf;
    }

    public static Configurationer getChannelConf() throws JSONException {
        try (InputStream in = Configurationer.class.getResourceAsStream("/channel_conf.json")) {
            return new Configurationer(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new JSONException(e.toString());
        }
    }

    /** Throws JSONException for a key the settings lack. */
    public Object getValue(String key) throws JSONException {
        return conf.get(key);
    }
}
