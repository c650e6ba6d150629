/*
 * Persists the active environment in a private SharedPreferences file and rebuilds it, with
 * built-in release addresses as the fallback for any key never saved. save writes all four fields
 * together. load and the two single-address getters read the same keys with the same defaults, so
 * a saved environment and a fresh install resolve the same way. Nothing is cached here: every call
 * reads the preferences again.
 */
package com.calmevik.common.network.env;

import android.content.Context;
import android.content.SharedPreferences;

/*
* 环境配置
*
* 首次进入默认读取正式服的地址
* */
public class EnvStore {

    /**
     *  正式环境
     */

    private static final  String default_base_url = "http://api.appserver.example/mystery/";
    private static final  String default_chat_url = "http://ai.appserver.example/api/";
    private static final  String default_socket_url = "ws://socket.appserver.example/";

    private static final String FILE = "env_store";


    /**
     * apply() writes to disk asynchronously, but the in-memory preferences update at once, so a
     * load right after save in the same process sees the new values.
     */
    public static void save(Context context, EnvConfig config) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
                .edit()
                .putString("env_name", config.getEnvName())
                .putString("base_url", config.getBaseUrl())
                .putString("ai_url", config.getAiUrl())
                .putString("socket_url", config.getSocketUrl())
                .apply();
    }

    public static EnvConfig load(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        return new EnvConfig(
                sp.getString("env_name", "release"), // 默认正式环境
                sp.getString("base_url", default_base_url),
                sp.getString("ai_url", default_chat_url),
                sp.getString("socket_url", default_socket_url)
        );
    }

    //获取socket链接地址
    public static String getSocketUrl(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        return sp.getString("socket_url", default_socket_url);
    }

    //获取base地址
    public static String getBaseUrl(Context context){
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        return sp.getString("base_url", default_base_url);
    }
}
