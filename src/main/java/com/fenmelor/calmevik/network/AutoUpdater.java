/*
 * Downloads an APK from a given URL into the app's cache directory and hands the finished file to
 * a pre-installation listener, showing the user a dialog at each step. checkUpdate compares a
 * version string on a background thread and, on a mismatch, posts to mHandler, which shows the
 * prompt. Accepting the prompt (once install permission is granted) opens a progress dialog and
 * starts DownApkWork on a new thread. The worker reports back through mHandler messages, and
 * mHandler updates the views, dismisses the dialog and calls installAPK. progress, intercept,
 * dialog and the static apkFile are shared between the download thread and the dialogs; doGet is a
 * separate static blocking GET helper.
 */
package com.fenmelor.calmevik.network;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fenmelor.calmevik.R;
import com.calmevik.common.base.OnPreinstallationListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.InstallUtil;
import com.blankj.utilcode.util.CloseUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AutoUpdater {
    /**
     * Message codes read by mHandler: a progress tick, a finished download, and a request to show
     * the update prompt.
     */
    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;
    private static final int SHOWDOWN = 3;
    private static final String saveFileName = "calmevik.apk";
    /**
     * Static, so all instances share one target file; each constructor points it at the cache
     * directory of its own activity.
     */
    private static File apkFile;
    private AlertDialog.Builder builder;
    AlertDialog dialog;
    private ProgressBar mProgress;
    private int progress;
    private TextView txtStatus;
    private Activity mContext;
    private String apkUrl = "";
    protected String checkUrl = apkUrl + "output-metadata.json";
    private Thread downLoadThread;
    private boolean isNew = false;
    private OnPreinstallationListener myOnPreinstallationListener;
    /**
     * Cancel flag: the download dialog's cancel button sets it, ShowDownloadDialog resets it
     * before each download, and the worker checks it before every read.
     */
    private boolean intercept = false;
    /**
     * Worker run on downLoadThread; it needs ShowDownloadDialog to have assigned mProgress and
     * txtStatus first, because its progress messages update those views.
     */
    private Runnable DownApkWork = new Runnable() {
        public void run() {
            HttpURLConnection conn = null;
            InputStream ins = null;
            FileOutputStream fos = null;
            try {
                URL url = new URL(apkUrl);
                conn = (HttpURLConnection) url
                        .openConnection();
                conn.connect();
                // getContentLength gives -1 when the server sends no length; in that case the
                // percentage below is never updated.
                int length = conn.getContentLength();
                ins = conn.getInputStream();
                fos = new FileOutputStream(apkFile);

                byte[] buf = new byte[1024];
                int i;
                int count = 0;
                // The loop ends at end of stream, on cancel, or by exception; a cancel leaves
                // without sending DOWN_OVER, so no install follows.
                while (true && !intercept) {
                    i = ins.read(buf);
                    if (i > 0) {
                        count += i;
                    }
                    if (length > 0) {
                        // Percentage of bytes received, e.g. 1024 of 2048 gives 50; the float cast
                        // keeps the division from truncating to 0.
                        progress = (int) (((float) count / length) * 100);
                    }
                    // 更新进度
                    mHandler.sendEmptyMessage(DOWN_UPDATE);
                    // read returns -1 at end of stream; this check comes before the write so the
                    // -1 is never passed to write, and DOWN_OVER starts the install on the
                    // handler's thread.
                    if (i <= 0) {
                        mHandler.sendEmptyMessage(DOWN_OVER);
                        break;
                    }
                    fos.write(buf, 0, i);
                }
                fos.close();
                ins.close();
            } catch (Exception e) {
                // On any failure the output is closed and the partial file deleted, so a truncated
                // APK is never handed on; the dismiss is posted because the dialog belongs to the
                // handler's thread.
                e.printStackTrace();
                CloseUtils.closeIOQuietly(fos);
                apkFile.delete();
                mHandler.post(new Runnable() {
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            } finally {
                // Runs on both the normal and the failure path; closing streams a second time here
                // has no further effect.
                CloseUtils.closeIOQuietly(fos, ins);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    };
    /**
     * Built with no Looper argument, so it binds to the thread that constructs the AutoUpdater,
     * which must have a Looper (normally the main thread); all dialog and view work is routed
     * through it.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    txtStatus.setText(progress + "%");
                    mProgress.setProgress(progress);
                    break;

                case DOWN_OVER:
                    Toast.makeText(mContext, R.string.update_download_completes, Toast.LENGTH_SHORT).show();
                    // dialog is the progress dialog opened by ShowDownloadDialog.
                    dialog.dismiss();
                    installAPK();
                    break;
                // SHOWDOWN comes from checkUpdate's background thread, so the prompt is built here
                // on the handler's thread.
                case SHOWDOWN:
                    ShowUpdateDialog();
            }
        }

    };

    public AutoUpdater(Activity mContext, String apkUrl) {
        this.mContext = mContext;
        this.apkUrl = apkUrl;

        // Each download writes to this path through a new FileOutputStream, replacing any earlier
        // file.
        apkFile = new File(this.mContext.getCacheDir(), saveFileName);
    }

    public void ShowUpdateDialog() {
        // The builder is kept and reconfigured on every call, so repeated prompts reuse it.
        if (builder == null) {
            builder = new AlertDialog.Builder(mContext);
        }
        builder.setTitle(R.string.update_software);
        builder.setMessage(R.string.update_new_version);
        builder.setPositiveButton(R.string.update_get_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // canRequestPackageInstalls exists from Android 8.0 (API 26). Without permission,
                // the settings page opens and its result returns to mContext's onActivityResult
                // under InstallUtil.UNKNOWN_CODE; nothing in this class starts the download after
                // that.
                if (mContext.getPackageManager().canRequestPackageInstalls()) {
                    //允许安装应用
                    ShowDownloadDialog();
                } else {
                    //跳转到安装应用的授权页
                    Intent i = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    mContext.startActivityForResult(i, InstallUtil.UNKNOWN_CODE);
                }
            }
        });
        builder.setNegativeButton(R.string.update_last_time, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog noticeDialog = builder.create();
        noticeDialog.show();
    }

    public void ShowDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.update_software);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_progress, null);
        mProgress = (ProgressBar) view.findViewById(R.id.progress);
        txtStatus = (TextView) view.findViewById(R.id.txtStatus);
        builder.setView(view);
        // Not cancelable, so back or an outside touch cannot close it; only the cancel button can,
        // and that button also stops the worker through intercept.
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                intercept = true;
            }
        });
        // Showing the dialog and assigning the views must happen before the thread starts;
        // intercept is reset so an earlier cancel does not end the new download at once.
        dialog = builder.show();
        intercept = false;
        DownloadApk();
    }

    public void checkUpdate(final String appVersion) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Exact string equality with the installed version name, so any difference, older
                // or newer (e.g. "1.2.0" against "1.1.9"), brings up the prompt.
                if (appVersion.equals(AppUtil.getVerName(mContext))) {
                    Log.d("TAG", "APP 版本相同，不必更新");
                } else {
                    Log.d("TAG", "APP 版本不同，下载更新");
                    mHandler.sendEmptyMessage(SHOWDOWN);
                }
            }
        }).start();
    }

    public void DownloadApk() {
        // Each call starts a fresh thread; the field holds only the latest one.
        downLoadThread = new Thread(DownApkWork);
        downLoadThread.start();
    }

    public void installAPK() {
        // If no listener is set, a completed download goes no further.
        if (myOnPreinstallationListener != null) {
            myOnPreinstallationListener.onPreinstallation(apkFile);
        }

    }

    /**
     * Blocking call, so it must run off the main thread, where Android rejects network access. It
     * returns the body only for a 200 response; any other code or an I/O error gives null.
     */
    public static String doGet(String httpurl) {
        HttpURLConnection connection = null;
        InputStream is = null;
        BufferedReader br = null;
        String result = null;
        try {
            URL url = new URL(httpurl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(60000);
            connection.connect();
            if (connection.getResponseCode() == 200) {
                is = connection.getInputStream();
                br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                StringBuffer sbf = new StringBuffer();
                String temp = null;
                // readLine strips line terminators and each line is given "\r\n", so a body of
                // "a\nb" comes back as "a\r\nb\r\n".
                while ((temp = br.readLine()) != null) {
                    sbf.append(temp);
                    sbf.append("\r\n");
                }
                result = sbf.toString();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect(); // 关闭远程连接
            }
        }
        return result;
    }

    public void setOnPreinstallationListener(OnPreinstallationListener onSuccessInstall) {
        // Replaces any earlier listener; passing null clears it.
        this.myOnPreinstallationListener = onSuccessInstall;
    }
}
