/*
 * Sets up process-wide services when the application starts: it stores the application context in
 * a static holder, initializes storage, screen sizing, toasts and DialogX dialogs, then builds one
 * OkHttp client and publishes it through HttpHolder. Everything runs in onCreate, which the
 * platform calls before any activity or service is created, so code reading appContextStore.value
 * or HttpHolder.instance.client relies on it having finished.
 */
package com.model.sketch3d;

import android.app.Application;
import android.content.Context;

import core.ContextHolder;

import com.hjq.toast.Toaster;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.util.TextInfo;
import com.tencent.mmkv.MMKV;

import interceptor.RetryInterceptor;

import delegate.AppContextStore;

import network.HttpHolder;

import java.io.File;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import rxhttp.wrapper.utils.d_2;

public final class App extends Application {
   public static final ContextHolder contextHolder = new ContextHolder();
   public static final AppContextStore appContextStore = new AppContextStore();

   @Override
   public final void onCreate() {
      super.onCreate();
      Context context = this.getApplicationContext();
      appContextStore.value = context;
      MMKV.k(this);
      // Font size ignores the system font-scale setting and uses a fixed scale of 1.0.
      AutoSizeConfig.getInstance().setExcludeFontScale(true).setPrivateFontScale(1.0F);
      Toaster.init(this);
      DialogX.init(this);
      DialogX.globalTheme = DialogX.THEME.AUTO;
      DialogX.autoRunOnUIThread = true;
      DialogX.onlyOnePopTip = true;
      TextInfo ti = new TextInfo();
      ti.setFontSize(18);
      ti.setGravity(17);
      DialogX.tipTextInfo = ti;
      SSLSocketFactory sslSocketFactory = null;
      X509TrustManager trustManager = null;

      try {
         // Initializing with a null KeyStore loads the platform's default trusted certificate
         // authorities.
         TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
         tmf.init((KeyStore) null);
         for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
               trustManager = (X509TrustManager) tm;
               break;
            }
         }
         // OkHttp needs the trust manager alongside the socket factory, so startup fails here
         // rather than building a client without one.
         if (trustManager == null) {
            throw new IllegalStateException("No X509TrustManager available");
         }
         SSLContext sslContext = SSLContext.getInstance("TLS");
         sslContext.init(null, new TrustManager[]{trustManager}, null);
         sslSocketFactory = sslContext.getSocketFactory();
      } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
         // These checked exceptions are rethrown as an unchecked error, which aborts application
         // startup.
         throw new AssertionError(e);
      }

      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      TimeUnit unit = TimeUnit.SECONDS;
      builder.connectTimeout(15, unit);
      builder.readTimeout(15, unit);
      builder.writeTimeout(15, unit);
      // The response cache is limited to 10 * 1024 * 1024 = 10,485,760 bytes in a "net_cache"
      // folder under the cache directory.
      builder.cache(new Cache(new File(ContextHolder.application().getCacheDir(), "net_cache"), 10L * 1024 * 1024));
      RetryInterceptor retryInterceptor = new RetryInterceptor();
      retryInterceptor.maxRetries = 7;
      builder.addInterceptor(retryInterceptor);
      // The factory and trust manager come from the same SSLContext setup above.
      builder.sslSocketFactory(sslSocketFactory, trustManager);
      OkHttpClient client = builder.build();
      HttpHolder.instance.client = client;
      d_2.f = false;
      d_2.g = false;
      d_2.h = -1;
   }
}
