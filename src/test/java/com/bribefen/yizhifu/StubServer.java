package com.bribefen.yizhifu;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The tests' side of the stand-in server (stubs/server, WireMock on 127.0.0.1): mappings in, requests out. */
public final class StubServer {
    static final String BASE = "http://127.0.0.1:" + System.getProperty("stub.server.port", "18080");

    private StubServer() {}

    /** Back to the file mappings of stubs/server and an empty request journal; waits for the server to be up. */
    public static void reset() {
        for (int i = 0; ; i++) {
            try {
                call("POST", "/__admin/mappings/reset", "");
                call("POST", "/__admin/scenarios/reset", "");
                call("DELETE", "/__admin/requests", null);
                return;
            } catch (Exception notUpYet) {
                if (i > 60) throw new IllegalStateException("stand-in server not up at " + BASE, notUpYet);
                try { Thread.sleep(500); } catch (InterruptedException e) { throw new IllegalStateException(e); }
            }
        }
    }

    /** A successful reply (respType "OK") around {@code data} for requests whose URL path ends with {@code pathSuffix}. */
    public static void ok(String pathSuffix, Object data) {
        reply(pathSuffix, "OK", "000.000.000", "成功", data);
    }

    /** Answers requests whose URL path ends with {@code pathSuffix} with the app's envelope around {@code data}. */
    public static void reply(String pathSuffix, String respType, String respCode, String respMesg, Object data) {
        replyRaw(pathSuffix, envelope(respType, respCode, respMesg, data));
    }

    /** The app's envelope around {@code data}. */
    public static String envelope(String respType, String respCode, String respMesg, Object data) {
        JSONObject body = new JSONObject(true);
        body.put("respType", respType);
        body.put("respCode", respCode);
        body.put("respMesg", respMesg);
        body.put("respDesc", respMesg);
        body.put("respHost", "");
        body.put("respData", data);
        return body.toJSONString();
    }

    /** Answers the 1st, 2nd, … request whose URL path ends with {@code pathSuffix} with the bodies in turn; the last one stays. */
    public static void replyInTurn(String pathSuffix, String... bodies) {
        for (int i = 0; i < bodies.length; i++) {
            JSONObject mapping = new JSONObject();
            mapping.put("priority", 1);
            mapping.put("scenarioName", pathSuffix);
            mapping.put("requiredScenarioState", i == 0 ? "Started" : "reply" + i);
            if (i < bodies.length - 1) mapping.put("newScenarioState", "reply" + (i + 1));
            mapping.put("request", new JSONObject().fluentPut("urlPathPattern", ".*" + pathSuffix.replace(".", "\\.")));
            mapping.put("response", new JSONObject().fluentPut("status", 200).fluentPut("body", bodies[i])
                    .fluentPut("headers", new JSONObject().fluentPut("Content-Type", "application/json;charset=UTF-8")));
            call("POST", "/__admin/mappings", mapping.toJSONString());
        }
    }

    /** Answers requests whose URL path ends with {@code pathSuffix} with {@code body} as it is. */
    public static void replyRaw(String pathSuffix, String body) {
        replyAfter(pathSuffix, 0, body);
    }

    /** As {@link #replyRaw}, the answer sent {@code delayMs} after the request. */
    public static void replyAfter(String pathSuffix, int delayMs, String body) {
        JSONObject mapping = new JSONObject();
        mapping.put("priority", 1);
        mapping.put("request", new JSONObject().fluentPut("urlPathPattern", ".*" + pathSuffix.replace(".", "\\.")));
        mapping.put("response", new JSONObject().fluentPut("status", 200).fluentPut("body", body).fluentPut("fixedDelayMilliseconds", delayMs)
                .fluentPut("headers", new JSONObject().fluentPut("Content-Type", "application/json;charset=UTF-8")));
        call("POST", "/__admin/mappings", mapping.toJSONString());
    }

    /** The requests the app sent whose URL contains {@code part}, oldest first. */
    public static JSONArray requests(String part) {
        JSONArray all = JSON.parseObject(call("GET", "/__admin/requests", null)).getJSONArray("requests");
        JSONArray found = new JSONArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject r = all.getJSONObject(i).getJSONObject("request");
            if (r.getString("url").contains(part)) found.add(r);
        }
        return found;
    }

    /** Stops the server the build started (pom: start-stub-server) once the test run ends, whatever its result. */
    public static final class StopAfterRun extends RunListener {
        @Override
        public void testRunFinished(Result result) {
            call("POST", "/__admin/shutdown", "");
        }
    }

    static String call(String method, String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
            c.setRequestMethod(method);
            c.setConnectTimeout(2000);
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) { out.write(body.getBytes(StandardCharsets.UTF_8)); }
            }
            int code = c.getResponseCode();
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            }
            if (code >= 400) throw new IllegalStateException(method + " " + path + " -> " + code + " " + buf);
            return buf.toString("UTF-8");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
