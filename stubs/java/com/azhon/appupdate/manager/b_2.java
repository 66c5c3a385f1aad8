// Stand-in for AppUpdate (com.azhon.appupdate, not served): DownloadManager.Builder under the
// minified name and fields ui/CheckAppUpdate.kt fills in: a application, b contextClsName,
// c apkUrl, d apkName, e apkVersionCode, f apkVersionName, g downloadPath, h smallIcon,
// i apkDescription, j apkSize, k apkMD5, l onDownloadListeners, m showNotification,
// n jumpInstallPage, o showBgdToast, p notifyId, q-t dialog image / button colour /
// button text colour / progress bar colour. c_2.a(builder) builds the DownloadManager.
package com.azhon.appupdate.manager;

import android.app.Application;

import java.util.List;

public class b_2 {
    public Application a;
    public String b;
    public String c;
    public String d;
    public int e = Integer.MIN_VALUE;
    public String f;
    public String g;
    public int h = -1;
    public String i;
    public String j;
    public String k;
    public List<Object> l;
    public boolean m = true;
    public boolean n = true;
    public boolean o = true;
    public int p = 1011;
    public int q = -1;
    public int r = -1;
    public int s = -1;
    public int t = -1;
}
