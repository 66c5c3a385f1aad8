// Stand-in for RxHttp (not served): the RxHttp class its annotation processor generates for the
// app. get / postForm / postJson build a request; add / addFile / addAll / addHeader fill it;
// newCall() sends it with the OkHttpClient handed to RxHttpPlugins (App: HttpHolder). A path that
// does not start with "http" is put after the app's @DefaultDomain, com.model.sketch3d.data.Url.baseUrl.
// Responses are read by rxhttp.toAwait / toAwaitResponse / toDownloadFlow (CallFactoryExt.kt).
package rxhttp.wrapper.param;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.model.sketch3d.data.Url;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import converter.ConverterTag;
import converters.GsonConverter;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.CallFactory;
import rxhttp.wrapper.utils.d_2;

public class RxHttp implements CallFactory {
    private static final GsonConverter converter = GsonConverter.create();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final MediaType OCTET = MediaType.get("application/octet-stream");

    private enum Kind { GET, FORM, JSON }

    private final Kind kind;
    private final String url;
    private final List<String[]> params = new ArrayList<>();
    private final Map<String, Object> jsonParams = new LinkedHashMap<>();
    private final List<Object[]> files = new ArrayList<>();
    private final Headers.Builder headers = new Headers.Builder();

    protected RxHttp(Kind kind, String url) {
        this.kind = kind;
        this.url = url;
    }

    public static RxHttp get(String url, Object... formatArgs) {
        return new RxHttp(Kind.GET, format(url, formatArgs));
    }

    public static RxHttp postForm(String url, Object... formatArgs) {
        return new RxHttp(Kind.FORM, format(url, formatArgs));
    }

    public static RxHttp postJson(String url, Object... formatArgs) {
        return new RxHttp(Kind.JSON, format(url, formatArgs));
    }

    private static String format(String url, Object... formatArgs) {
        return formatArgs == null || formatArgs.length == 0 ? url : String.format(url, formatArgs);
    }

    /** A query parameter (get), a form field (postForm) or a JSON member (postJson). Null values are left out. */
    public RxHttp add(String key, Object value) {
        if (kind == Kind.JSON) {
            jsonParams.put(key, value);
        } else if (value != null) {
            params.add(new String[]{key, String.valueOf(value)});
        }
        return this;
    }

    /** A file part; the form is then sent as multipart/form-data. */
    public RxHttp addFile(String key, File file) {
        files.add(new Object[]{key, file});
        return this;
    }

    /** Every member of a JSON object text. */
    public RxHttp addAll(String jsonObject) {
        JsonObject object = JsonParser.parseString(jsonObject).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            if (kind == Kind.JSON) {
                jsonParams.put(entry.getKey(), value);
            } else if (!value.isJsonNull()) {
                add(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        return this;
    }

    public RxHttp addAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> entry : map.entrySet()) add(entry.getKey(), entry.getValue());
        return this;
    }

    public RxHttp addHeader(String key, String value) {
        headers.add(key, value);
        return this;
    }

    /** Range: bytes=startIndex- (asks the server for the rest of a file from that byte on). */
    public RxHttp setRangeHeader(long startIndex) {
        headers.set("Range", "bytes=" + startIndex + "-");
        return this;
    }

    /** The full URL: the path as it is when it starts with "http", else after Url.baseUrl. */
    public String getUrl() {
        if (url.startsWith("http")) return url;
        String base = Url.baseUrl;
        if (base.endsWith("/") && url.startsWith("/")) return base + url.substring(1);
        if (!base.endsWith("/") && !url.startsWith("/")) return base + "/" + url;
        return base + url;
    }

    public Request buildRequest() {
        HttpUrl httpUrl = HttpUrl.get(getUrl());
        Request.Builder builder = new Request.Builder().headers(headers.build())
                .tag(ConverterTag.class, converter);
        if (kind == Kind.GET) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (String[] p : params) urlBuilder.addQueryParameter(p[0], p[1]);
            return builder.url(urlBuilder.build()).get().build();
        }
        RequestBody body;
        if (kind == Kind.JSON) {
            body = RequestBody.create(new Gson().toJson(jsonParams), JSON);
        } else if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] p : params) form.add(p[0], p[1]);
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] p : params) multipart.addFormDataPart(p[0], p[1]);
            for (Object[] f : files) {
                File file = (File) f[1];
                multipart.addFormDataPart((String) f[0], file.getName(), RequestBody.create(file, OCTET));
            }
            body = multipart.build();
        }
        return builder.url(httpUrl).post(body).build();
    }

    @Override
    public Call newCall() {
        Request request = buildRequest();
        if (d_2.f) {
            // Only the method and URL are logged here; RxHttp's own LogUtil, when debug is on,
            // also prints the request headers and body and the response.
            Log.d("RxHttp", request.method() + " " + request.url());
        }
        return RxHttpPlugins.getOkHttpClient().newCall(request);
    }
}
