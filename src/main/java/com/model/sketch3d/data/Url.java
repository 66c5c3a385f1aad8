/*
 * Holds the base URL in a mutable static field; the private constructor prevents instances.
 */
package com.model.sketch3d.data;

import rxhttp.wrapper.annotation.DefaultDomain;

/** The app's one server setting: RxHttp puts every relative request path after this base URL. */
public final class Url {
    @DefaultDomain
    public static String baseUrl = "http://127.0.0.1:8910/";

    private Url() {
    }
}
