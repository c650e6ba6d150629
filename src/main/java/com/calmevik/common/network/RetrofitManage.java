/*
 * Builds OkHttp clients that share the platform's default trust manager, one TLS socket factory
 * and single base-URL and logging interceptors, each client with its own timeout in seconds. Four
 * Retrofit instances, for normal, chat, image and invoice calls, are each created on the first
 * call and then returned as they are. Also reads the channel name from manifest meta-data and the
 * default language.
 */
package com.calmevik.common.network;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.calmevik.common.BaseApp;
import com.calmevik.common.network.interceptor.DynamicBaseUrlInterceptor;
import com.calmevik.common.network.interceptor.MyHttpLoggingInterceptor;
import com.calmevik.common.network.ssl.SSLSocketFactoryCompat;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.LogUtil;
import com.socks.library.KLog;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 描述:http请求工具类<br>
 */
public class RetrofitManage {


    // 普通的超时时间
    private static int TIME_OUT = 30;

    // chatGpt请求超时时间
    public static int CHAT_GPT_TIME_OUT = 600;

    /**
     * Image timeout in seconds, used by createImgRetrofit.
     */
    private static int IMG_TIME_OUT = 120;

    // 重写请求超时时间
    private static int REWRITE_TIME_OUT = 300;

    /**
     * Every factory method is also synchronized on the class, so each call takes both locks.
     */
    private static final Object object = new Object();

    // 使用系统默认的证书校验
    private static X509TrustManager trustManager = createTrustManager();

    /**
     * Declared after trustManager, so static initialization has already built the trust manager;
     * swapping the two lines would pass null.
     */
    private static SSLSocketFactory sslSocketFactory = new SSLSocketFactoryCompat(trustManager);

    /**
     * Single interceptor instances shared by every client built here.
     */
    private static final DynamicBaseUrlInterceptor baseUrlInterceptor = new DynamicBaseUrlInterceptor();
    private static final MyHttpLoggingInterceptor loggingInterceptor = new MyHttpLoggingInterceptor("RetrofitLog");

    private static X509TrustManager createTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Thrown during static initialization, so a failure here makes the class fail to load.
            throw new IllegalStateException("Default trust manager unavailable", e);
        }
        throw new IllegalStateException("Default trust manager unavailable");
    }

    public static String getChannelNameFromAndroidManifest() {
        String channelName = "calmevik";
        try {
            // Relies on BaseApp.app having been set before this is called.
            ApplicationInfo appInfo = BaseApp.app.getPackageManager().getApplicationInfo(BaseApp.app.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData == null) {
                return channelName;
            }
            // Without a ChannelName entry this returns "calmevik", as it does when there is no
            // meta-data at all or the package lookup fails.
            channelName = appInfo.metaData.getString("ChannelName", channelName);
            KLog.d("channelName = " + channelName);
        } catch (PackageManager.NameNotFoundException e) {
            return channelName;
        }
        return channelName;
    }

    // 获取当前默认的语种
    public static String getDefLanguage() {
        return LanguageUtil.getDefLanguageToWeb();
    }

    /**
     * 创建okhttpClient 用来设置请求超时时间和统一添加header
     *
     * @param timeOut 超时时间，单位：秒
     * @return OkHttpClient
     */
    public static OkHttpClient createOkHttpClient(int timeOut, Interceptor header) {

        // OkHttp runs application interceptors in the order added, so the logging interceptor sees
        // each request after the header and base-URL interceptors have run.
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .sslSocketFactory(sslSocketFactory, trustManager)
                .connectTimeout(timeOut, TimeUnit.SECONDS)
                .readTimeout(timeOut, TimeUnit.SECONDS)
                .writeTimeout(timeOut, TimeUnit.SECONDS)
                .addInterceptor(header)
                .addInterceptor(baseUrlInterceptor)
                .addInterceptor(loggingInterceptor);

        return okHttpBuilder.build();
    }


    /**
     * Builds a new client on every call with the same TLS setup and timeouts, but with only the
     * base-URL interceptor.
     */
    public static OkHttpClient createSseOkHttpClient(int timeOut) {

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .sslSocketFactory(sslSocketFactory, trustManager)
                .connectTimeout(timeOut, TimeUnit.SECONDS)
                .readTimeout(timeOut, TimeUnit.SECONDS)
                .writeTimeout(timeOut, TimeUnit.SECONDS)
                .addInterceptor(baseUrlInterceptor);
        return okHttpBuilder.build();
    }

    /**
     * Each is built once by its factory below and never reset here.
     */
    private static Retrofit retrofit = null;
    private static Retrofit chatGptRetrofit = null;
    private static Retrofit imgRetrofit = null;
    private static Retrofit invoiceRetrofit = null;

    /**
     * 创建Retrofit 普通请求
     */
    public synchronized static Retrofit createRetrofit(String URL_BASE, Interceptor intercepto) {
        // The URL is logged even on later calls whose argument the cached instance ignores.
        LogUtil.d("URL_BASE>>" + URL_BASE);
        synchronized (object) {
            // The first call fixes the base URL and interceptor; calling with URL A and then URL B
            // returns the instance built for A both times.
            if (retrofit == null) {
                // Retrofit rejects a base URL whose path does not end in "/"; the exception leaves
                // the field null, so the next call tries again.
                retrofit = new Retrofit.Builder()
                        .baseUrl(URL_BASE)
                        .client(createOkHttpClient(TIME_OUT, intercepto))
                        .build();
            }
            return retrofit;
        }
    }

    /**
     * 创建Retrofit  chatGpt请求
     *
     */
    public synchronized static Retrofit createChatGptRetrofit(String URL_BASE_CHAT_GPT, Interceptor intercepto) {
        LogUtil.d("URL_BASE_CHAT_GPT>>" + URL_BASE_CHAT_GPT);
        synchronized (object) {
            // Uses the 600 s timeout, ten minutes, for connect, read and write alike.
            if (chatGptRetrofit == null) {
                    chatGptRetrofit = new Retrofit.Builder()
                            .baseUrl(URL_BASE_CHAT_GPT)
                            .client(createOkHttpClient(CHAT_GPT_TIME_OUT, intercepto))
                            .build();
                }
            return chatGptRetrofit;
        }
    }

    /**
     * 创建Retrofit  生图请求
     *
     */
    public synchronized static Retrofit createImgRetrofit(String URL_BASE_CHAT_GPT, Interceptor intercepto) {
        synchronized (object) {
            // Same caching rule as above, with the 120 s image timeout.
            if (imgRetrofit == null) {
                imgRetrofit = new Retrofit.Builder()
                        .baseUrl(URL_BASE_CHAT_GPT)
                        .client(createOkHttpClient(IMG_TIME_OUT, intercepto))
                        .build();
            }
            return imgRetrofit;
        }
    }


    /**
     * 创建Retrofit  invoice请求
     *
     */
    public synchronized static Retrofit createInvoiceRetrofit(String URL_BASE, Interceptor intercepto) {
        synchronized (object) {
            // Same caching rule, with the 300 s timeout.
            if (invoiceRetrofit == null) {
                invoiceRetrofit = new Retrofit.Builder()
                        .baseUrl(URL_BASE)
                        .client(createOkHttpClient(REWRITE_TIME_OUT, intercepto))
                        .build();
            }
            return invoiceRetrofit;
        }
    }

}
