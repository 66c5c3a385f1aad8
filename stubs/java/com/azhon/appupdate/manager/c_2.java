// Stand-in for AppUpdate (com.azhon.appupdate, not served): the builder's build step under the
// minified name ui/CheckAppUpdate.kt calls (c_2.a(builder) = builder.build()).
package com.azhon.appupdate.manager;

public final class c_2 {
    private c_2() {
    }

    public static DownloadManager a(b_2 builder) {
        return DownloadManager.getInstance(builder);
    }
}
