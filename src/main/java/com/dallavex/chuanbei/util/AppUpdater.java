/*
 * Checks the server for a newer app build, shows its release notes, and on confirmation downloads
 * the package and hands it to the system installer. checkUpdate is the entry point and stores the
 * server reply in updateBean, which showUpdateNotice and startDownload read later, so those two
 * only work after a successful check. After the notice, control runs through an optional non-Wi-Fi
 * warning, then a storage permission request, then a progress dialog while downloading, and
 * finally an install intent. A non-null progress dialog passed to checkUpdate marks a manual
 * check: it is shown around the request, and errors are toasted only then.
 */
package com.dallavex.chuanbei.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.api.ApiRequests;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.UpdateBean;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.network.NetworkMonitor;
import com.dallavex.chuanbei.ui.dialog.HintDialog;
import com.dallavex.chuanbei.util.download.DownloadCallback;
import com.dallavex.chuanbei.util.download.FileDownloader;

import java.io.File;
import java.util.HashMap;

import retrofit2.Call;

public class AppUpdater {

    /**
     * Must be an Activity when a download is confirmed, because requestStoragePermission casts it
     * to Activity.
     */
    private Context context;
    private HintDialog noticeDialog;
    private UpdateBean updateBean;

    /**
     * Refreshed from VersionUtil on every check and compared with the server's code.
     */
    private int currentVersionCode;
    /**
     * Built anew for each download; dismissing it cancels that download through the dismiss
     * listener.
     */
    private Dialog updateDialog;

    public AppUpdater(Context context) {
        this.context = context;
        noticeDialog = new HintDialog(context);
    }

    /**
     * Both arguments may be null: the dialog marks a manual check and is shown until the reply
     * arrives, and the text view, if given, receives a status line.
     */
    public void checkUpdate(Dialog dialog, TextView textView) {
        currentVersionCode = VersionUtil.getVersionCode(context);
        if (dialog != null) {
            dialog.show();
        }
        HashMap paramsMap = new HashMap();
        ApiRequests.checkUpdate(ApiClient.identity(paramsMap))
                .subscribe(new HttpResultSubscriber() {
                    @Override
                    public void onSuccess(Object body) {
                        // Assumes the reply body is an UpdateBean; any other type would throw
                        // ClassCastException here.
                        handleResult((UpdateBean) body);
                    }

                    public void handleResult(UpdateBean bean) {
                        updateBean = bean;
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        // Only a strictly higher server code counts as new, e.g. installed 12 and
                        // server 13 shows the notice, while 13 against 13 falls to the up-to-date
                        // branch.
                        if (currentVersionCode < bean.code) {
                            if (textView != null) {
                                textView.setText("发现新版本");
                                textView.setTextColor(context.getResources().getColor(R.color.price_color));
                            }
                            // a manual check always shows the notice; an automatic one only if this version was not already hinted
                            if (dialog != null || AppPreference.getVersionCodeHint() != bean.code) {
                                showUpdateNotice();
                            }
                        } else {
                            if (textView != null) {
                                textView.setText("已是最新版本 V" + VersionUtil.getVersionName(context));
                                textView.setTextColor(context.getResources().getColor(R.color.color_9));
                            }
                        }
                    }

                    @Override
                    public void _onError(String message) {
                        // Automatic checks (no dialog) fail silently; only a manual check shows
                        // the error message.
                        if (dialog != null) {
                            dialog.dismiss();
                            ToastUtil.showToast(context, message);
                        }
                    }
                });
    }

    private void showUpdateNotice() {
        // The dialog's check layout is shown only when the stored hint code differs from the
        // server code, so a manual check of an already hinted version hides it.
        if (AppPreference.getVersionCodeHint() != updateBean.code) {
            noticeDialog.setCheckLayoutVisibility(View.VISIBLE, updateBean.code);
        } else {
            noticeDialog.setCheckLayoutVisibility(View.GONE, updateBean.code);
        }
        String text = "发现新版本 " + updateBean.version + "\n\n";
        text += updateBean.details;
        noticeDialog.setContentText(text);
        // Both buttons are bound to this instance's handlers, so the notice always reads the
        // latest updateBean.
        noticeDialog.setOkClickListener(this::onDownloadClick);
        noticeDialog.setCancelClickListener(this::onCancelClick);
        noticeDialog.show();
    }

    final void onDownloadClick(View view) {
        noticeDialog.dismiss();
        // On a non-Wi-Fi connection the user must confirm first; both paths end in
        // requestStoragePermission.
        if (!NetworkMonitor.getInstance(context).isWifiConnected()) {
            showWifiWarning();
        } else {
            requestStoragePermission();
        }
    }

    final void onCancelClick(View view) {
        noticeDialog.dismiss();
    }

    public void dismissNotice() {
        noticeDialog.dismiss();
    }

    private void showWifiWarning() {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("当前未连接WIFI,是否继续")
                .setNegativeButton("取消", (dialog, which) -> dismissDialog(dialog, which))
                .setPositiveButton("确定", this::onWifiConfirm)
                .show();
    }

    /**
     * Used by the warning's cancel button; it only closes the dialog, so nothing is downloaded.
     */
    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onWifiConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        requestStoragePermission();
    }

    /**
     * Request code 1 is fixed; granting starts the download, while denying only shows the helper's
     * permission dialog.
     */
    private void requestStoragePermission() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        int requestCode = 1;
        PermissionHelper.requestActivityPermissions((Activity) context, requestCode, permissions, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                startDownload();
            }

            @Override
            public void onDenied() {
                PermissionHelper.showPermissionDialog(context);
            }
        });
    }

    private void startDownload() {
        // The URL is split at its last slash, e.g. "a/b/c.apk" gives base "a/b/" and file name
        // "c.apk"; without any slash the download is abandoned before any dialog appears.
        final int index = updateBean.download.lastIndexOf('/');
        if (index == -1) {
            ToastUtil.showToast("下载地址错误");
            return;
        }
        String baseUrl = updateBean.download.substring(0, index + 1);
        String filename = updateBean.download.substring(index + 1);
        updateDialog = new Dialog(context, R.style.hint_dialog);
        Window window = updateDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog takes 85% of the screen width, e.g. 1080 px gives 918 px.
        lp.width = (int) (DisplayUtils.getScreenWidth(context) * 0.85);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        View updateView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        updateDialog.setContentView(updateView);
        // Outside touches must not close the dialog, since any dismissal cancels the download.
        updateDialog.setCanceledOnTouchOutside(false);
        ProgressBar mProgressBar = (ProgressBar) updateView.findViewById(R.id.progressbar);
        FileDownloader fileDownloader = new FileDownloader(baseUrl);
        updateDialog.show();
        DownloadCallback callback = new DownloadCallback() {
            @Override
            public void onSuccess(File file) {
                updateDialog.dismiss();
                // A null file just closes the dialog without starting an installer.
                if (file != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // From API 24 the file is shared through a FileProvider content URI with read
                    // permission; the authority string has to match the provider declared for the
                    // app.
                    if (Build.VERSION.SDK_INT >= 24) {
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri apkUri = FileProvider.getUriForFile(context, "com.dallavex.chuanbei.fileprovider", file);
                        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    } else {
                        intent.setDataAndType(Uri.fromFile(file),
                                "application/vnd.android.package-archive");
                        // setFlags replaces the flags, so NEW_TASK is set only on the older
                        // branch.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
            }

            @Override
            public void onProgress(long count, long total) {
                LogUtils.logInfo(total + "," + count);
                // Values are scaled to kilobytes so large byte counts fit in int, e.g. 26,214,400
                // of 52,428,800 bytes gives 25600 of 51200.
                mProgressBar.setMax((int) (total / 1024));
                mProgressBar.setProgress((int) (count / 1024));
            }

            @Override
            public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                updateDialog.dismiss();
                ToastUtil.showToast(t.getMessage());
            }
        };
        // The dismiss listener is attached right after the download starts, so dismissing the
        // dialog by any means, including from the callbacks above, calls cancel.
        fileDownloader.download(filename, callback);
        // closing the progress dialog cancels the download
        updateDialog
                .setOnDismissListener((dialog) -> onDownloadDismiss(fileDownloader, dialog));
    }

    /**
     * The dialog argument is ignored; only the downloader is cancelled.
     */
    private static void onDownloadDismiss(FileDownloader downloader,
                                          DialogInterface dialog) {
        downloader.cancel();
    }

}
