package com.model.sketch3d.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.Gson;

import common.ParameterizedTypeImpl;

import converter.ConverterTag;

import converters.GsonConverter;

import exception.ParseException;
import exception.ServerException;

import java.lang.reflect.Type;
import java.util.Arrays;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import platform.AndroidPlatform;
import platform.Decryptor;
import platform.Platform;

import com.google.gson.reflect.TypeToken;

import rxhttp.wrapper.OkHttpCompat;
import rxhttp.wrapper.parse.TypeParser;

/**
 * Parses a body wrapped in BaseResponse and returns only its data. Any code other than 200 becomes
 * a ServerException.
 */
public class ResponseParser<T> extends TypeParser<T> {
    public ResponseParser() {
    }

    public ResponseParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(Response response) throws ParseException, ServerException, java.io.IOException {
        // The last declared type is the innermost one. types must not be empty, or indexing length
        // - 1 fails.
        Type[] allTypes = types;
        Type[] typesCopy = Arrays.copyOf(allTypes, allTypes.length);
        Type[] parameterTypes = Arrays.copyOf(typesCopy, typesCopy.length);
        int length = parameterTypes.length;
        Type actualType = parameterTypes[length - 1];
        if (actualType instanceof Class) {
            Class<?> cls = (Class<?>) actualType;
            // Primitives are swapped for their boxed classes so they can be type arguments of
            // BaseResponse.
            if (cls.isPrimitive()) {
                switch (cls.getName()) {
                    case "void":
                        actualType = Void.class;
                        break;
                    case "boolean":
                        actualType = Boolean.class;
                        break;
                    case "char":
                        actualType = Character.class;
                        break;
                    case "byte":
                        actualType = Byte.class;
                        break;
                    case "short":
                        actualType = Short.class;
                        break;
                    case "int":
                        actualType = Integer.class;
                        break;
                    case "long":
                        actualType = Long.class;
                        break;
                    case "float":
                        actualType = Float.class;
                        break;
                    case "double":
                        actualType = Double.class;
                        break;
                }
            }
        }
        // Wrap the declared types from the innermost one outwards, then into BaseResponse<...>
        for (int index = length - 2; index >= 0; index--) {
            // For example, types [List, User] gives List<User> here and BaseResponse<List<User>>
            // below.
            actualType = new ParameterizedTypeImpl(parameterTypes[index], actualType);
        }
        Type responseType = new ParameterizedTypeImpl(BaseResponse.class, actualType);
        ResponseBody body = OkHttpCompat.throwIfFail(response);
        Object result;
        if (responseType == ResponseBody.class) {
            try {
                result = OkHttpCompat.buffer(body);
            } finally {
                body.close();
            }
        } else {
            Platform platform = Platform.instance;
            if (platform instanceof AndroidPlatform && responseType == Bitmap.class) {
                result = BitmapFactory.decodeStream(body.byteStream());
            } else {
                Request request = response.request();
                // Decryption stays on unless the request's "data-decrypt" value is exactly
                // "false".
                boolean decrypt = !"false".equals(request.header("data-decrypt"));
                // The converter comes from the request's ConverterTag tag. If that tag is missing,
                // gsonConverter is null.
                GsonConverter gsonConverter = (GsonConverter) ConverterTag.class.cast(request.tag(ConverterTag.class));
                String string;
                try {
                    string = body.string();
                    if (decrypt) {
                        Decryptor.instance.getClass();
                    }
                    if (responseType == String.class) {
                        result = string;
                    } else {
                        Gson gson = gsonConverter.gson;
                        result = gson.fromJson(string, TypeToken.get(responseType));
                        // A null result is rejected so the BaseResponse cast below always gets an
                        // object.
                        if (result == null) {
                            throw new IllegalStateException("GsonConverter Could not deserialize body as " + responseType);
                        }
                    }
                } finally {
                    // The body is closed on every path, including when reading or parsing throws.
                    body.close();
                }
            }
        }
        BaseResponse baseResponse = (BaseResponse) result;
        T data = (T) baseResponse.getData();

        // Only code 200 returns data. The ServerException carries the code as text, the server's
        // error text and the response.
        switch (baseResponse.getCode()) {
            case 200:
                return data;
            case 400:
                // This one server error text is replaced by a prompt to log in again. Every other
                // 400 text passes through unchanged.
                if ("账户登录不合法".equals(baseResponse.getErrors())) {
                    throw new ServerException(String.valueOf(baseResponse.getCode()), "验证信息已失效，请重新登录！", response);
                } else {
                    throw new ServerException(String.valueOf(baseResponse.getCode()), baseResponse.getErrors(), response);
                }
            default:
                throw new ServerException(String.valueOf(baseResponse.getCode()), baseResponse.getErrors(), response);
        }
    }
}
