/*
 * Reads two text resources once at class load, splits each into lines and files them under string
 * keys in a shared map; getRes returns a random line for a key and listAllPath logs every line.
 */
package com.calmevik.common.aiuikugou.utils;

import android.util.Log;

import com.calmevik.common.BaseApp;

import java.util.HashMap;
import java.util.Random;

/**
 * 随机获取本地资源
 */
public class RandomResUtil {
    private static final String TAG = RandomResUtil.class.getSimpleName();
    private static String[] resource1;
    private static String[] resource2;
    private static HashMap<String, String[]> Map = new HashMap<>();

    private static Random random = new Random();

    static {
        // 读出资源文件，每行一条
        resource1 = FileUtil.readFile(BaseApp.app,"localRes/resource1.txt","utf-8").split("\\r?\\n");
        resource2 = FileUtil.readFile(BaseApp.app,"localRes/resource2.txt","utf-8").split("\\r?\\n");

        Map.put("资源1",resource1);
        Map.put("资源2",resource2);

    }


    public static String getRes(String resName){
        String[] resource = Map.get(resName);
        // nextInt(length) yields 0 to length-1, so with three lines the index is 0, 1 or 2; an
        // unregistered key gives null here and throws NullPointerException.
        return resource[random.nextInt(resource.length)];
    }

    public static void listAllPath(String resName){
        String[] resource = Map.get(resName);
        for(int i=0;i<resource.length;i++){
            Log.i(TAG,resource[i]);
        }
    }
}
