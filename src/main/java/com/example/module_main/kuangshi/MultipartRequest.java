package com.example.module_main.kuangshi;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Volley POST request whose body is a MultipartEntity and whose response is delivered as a String.
 */
public class MultipartRequest extends Request {

    /**
     * The multi-part request to upload.
     */
    private MultipartEntity multipartEntity;
    /**
     * The extra values returned as request headers.
     */
    private Map<String, String> params = new HashMap<String, String>();

    /**
     * The listener one which the response will be delivered to.
     */
    private final Response.Listener<String> listener;

    /**
     * parseNetworkResponse only produces String results, so this cast holds.
     */
    @Override
    protected void deliverResponse(Object response) {

        notifyListener((String) response);
    }

    /**
     * Instantiates a new multipart request.
     *
     * @param url           the url
     * @param listener      the listener
     * @param errorListener the error listener
     */
    public MultipartRequest(String url, Response.Listener<String> listener,
                            Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
    }

    /**
     * Passes a null error listener.
     */
    public MultipartRequest(String url, Response.Listener<String> listener) {
        this(url, listener, null);
    }

    /**
     * Gets the multipart entity.
     *
     * @return the multipart entity
     */
    public MultipartEntity getMultipartEntity() {
        if (multipartEntity == null) {
            multipartEntity = new MultipartEntity();
        }
        return multipartEntity;
    }

    public void setMultipartEntity(MultipartEntity multipartEntity) {
        this.multipartEntity = multipartEntity;
    }

    /**
     * Requires getMultipartEntity or setMultipartEntity to have been called first, otherwise
     * multipartEntity is null.
     */
    @Override
    public String getBodyContentType() {
        return multipartEntity.getContentType().getValue();
    }


    /**
     * Lets you add values before building your request; they are sent as
     * request headers.
     *
     * @param key   the key
     * @param value the value
     */
    public void addParam(String key, String value) {
        params.put(key, value);
    }

    /**
     * writeTo writes the parts and then the closing boundary.
     */
    @Override
    public byte[] getBody() {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
            multipartEntity.writeTo(bos);
        } catch (IOException e) {
            // The stream is in memory, so this is only logged and the bytes written so far are
            // returned.
            Log.e("", "IOException writing to ByteArrayOutputStream");
        }

        return bos.toByteArray();
    }

    /**
     * The map entries from addParam are sent as request headers.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return params;
    }
    /**
     * Parses the {@link NetworkResponse}
     *
     * @param response the response
     * @return A string response of the web service
     */
    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Uses the charset from the response headers.
            parsed = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform default charset when the named one is unsupported.
            parsed = new String(response.data);
        }
        return Response.success(parsed,
                HttpHeaderParser.parseCacheHeaders(response));
    }

    /**
     * Notify listener.
     *
     * @param response the response
     */
    protected void notifyListener(final String response) {
        // The listener may be null, in which case the response is dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
