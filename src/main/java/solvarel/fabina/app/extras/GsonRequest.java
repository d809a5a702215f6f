/*
 * Volley hands the raw response to parseNetworkResponse on its worker thread. There the bytes are
 * decoded in the charset named by the response headers, parsed with Gson and wrapped with the
 * cache entry that Volley's header parser builds. A success then reaches deliverResponse, which
 * passes the object to the listener given to the constructor. getHeaders sends the constructor's
 * map, or nothing when that map was null.
 */
package solvarel.fabina.app.extras;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

/**
 * GET request whose body is read with Gson into the given class, in the response's charset. A
 * body that does not parse reaches the error listener as a ParseError.
 */
public class GsonRequest<T> extends Request<T> {
    /**
     * One Gson instance per request; it is only read from, so it needs no reset between calls.
     */
    private final Gson gson = new Gson();
    private final Class<T> clazz;
    private final Map<String, String> headers;
    private final Response.Listener<T> listener;

    public GsonRequest(String url, Class<T> clazz, Map<String, String> headers,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null header map is replaced by an empty one, so a caller may pass null when no extra
        // headers are needed.
        return headers != null ? headers : Collections.emptyMap();
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            T parsed = gson.fromJson(json, clazz);
            // Gson returns null rather than throwing when the body is empty or only whitespace, so
            // without this check the listener could receive null.
            if (parsed == null) {
                return Response.error(new ParseError(new JsonSyntaxException("empty body")));
            }
            // parseCacheHeaders reads the response's caching headers, so Volley's cache keeps or
            // expires this entry as the server asked.
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }
}
