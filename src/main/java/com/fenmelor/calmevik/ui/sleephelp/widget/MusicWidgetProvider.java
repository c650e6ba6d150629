/*
 * Keeps the app's home-screen widgets showing a title line and a content line, and a tap on a
 * widget opens SleepClockMusicPlayActivity. The system's periodic update, the static
 * updateAllWidgets call and the custom update broadcast all end in updateAppWidget. That method
 * rebuilds the whole RemoteViews for one widget id and pushes it to AppWidgetManager.
 */
package com.fenmelor.calmevik.ui.sleephelp.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.sleephelp.SleepClockMusicPlayActivity;

public class MusicWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // 以默认文本刷新每个小部件
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId, "Calmevik", "正在播放音乐");
        }
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                       int appWidgetId, String songTitle, String artistName) {
        // 构建PendingIntent以在用户点击小部件时启动音乐播放器Activity
        Intent intent = new Intent(context, SleepClockMusicPlayActivity.class);
        // Request code 0 and an intent with no extras give every widget an equal PendingIntent;
        // FLAG_IMMUTABLE stops the intent from being changed when it is sent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE);

        // 创建RemoteViews对象，指定小部件的布局资源
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.sleep_widget);

        // 设置PendingIntent，使得点击小部件时能够启动音乐播放器Activity
        views.setOnClickPendingIntent(R.id.widget_container, pendingIntent);

        // 更新小部件UI
        views.setTextViewText(R.id.tv_title, songTitle);
        views.setTextViewText(R.id.tv_content, artistName);

        // 更新小部件
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    // 更新所有现有的小部件实例
    public static void updateAllWidgets(Context context, String songTitle, String artistName) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Asks only for ids registered to this provider. With no widget placed, the array is empty
        // and nothing is updated.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(
                new ComponentName(context, MusicWidgetProvider.class));

        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId, songTitle, artistName);
        }
    }

    // 处理自定义的更新广播以更新所有小部件
    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive runs first so the standard widget broadcasts still reach onUpdate and
        // the other callbacks.
        super.onReceive(context, intent);
        if ("com.example.UPDATE_WIDGET".equals(intent.getAction())) {
            // A missing extra gives null, which is passed on as the widget text.
            String songTitle = intent.getStringExtra("SONG_TITLE");
            String artistName = intent.getStringExtra("ARTIST_NAME");
            updateAllWidgets(context, songTitle, artistName);
        }
    }
}
