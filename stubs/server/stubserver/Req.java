package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request: its path (without the leading "/"), its query and form fields, its body and its session. */
public class Req {
    /** The header that carries the session token. */
    public static final String SESSION_HEADER = "authorization";

    public final String path;
    public final String body;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final String token;
    private final Store.User user;

    Req(StubServer server, HttpExchange exchange) throws IOException {
        path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(body);
        }
        token = exchange.getRequestHeaders().getFirst(SESSION_HEADER);
        user = server.store().sessionUser(token);
    }

    private void parse(String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    public Map<String, String> params() {
        return params;
    }

    /** A query or form field, null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    /** A field that must be given and not empty. */
    public String require(String name) throws ApiError {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError(ApiError.MISSING_FIELD, "缺少参数 " + name);
        }
        return value;
    }

    public int intParam(String name, int def) throws ApiError {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.MISSING_FIELD, "参数 " + name + " 不是数字");
        }
    }

    /** A JSON request body (Retrofit's @Body). */
    public JSONObject json() {
        return body.isEmpty() ? new JSONObject() : JSON.parseObject(body);
    }

    /** The session token the request carries, or null. */
    public String token() {
        return token;
    }

    /** The signed-in user of this request's session, or null. */
    public Store.User user() {
        return user;
    }

    /** The signed-in user; refuses the request without a valid session. */
    public Store.User requireUser() throws ApiError {
        if (user == null) {
            throw new ApiError(ApiError.NOT_SIGNED_IN, "请先登录");
        }
        return user;
    }
}
