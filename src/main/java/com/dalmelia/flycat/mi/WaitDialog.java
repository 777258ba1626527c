/*
 * Holds one process-wide spinner dialog. Each show call builds a new ProgressDialog that cannot be
 * cancelled and keeps only the latest one, so dismiss closes only that one and does nothing if
 * none is showing.
 */
package com.dalmelia.flycat.mi;

import android.app.ProgressDialog;
import android.content.Context;

public class WaitDialog {

    private ProgressDialog progressDialog;

    private WaitDialog(){

    }

    /**
     * The JVM initializes this holder class on the first getInstance call, which makes creation
     * lazy and thread-safe without locks.
     */
    private static class InstanceHolder{

        private final static  WaitDialog INSTANCE = new WaitDialog();

    }

    public static final WaitDialog getInstance(){

        return InstanceHolder.INSTANCE;

    }

    public ProgressDialog show(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //设置进度条的形式为圆形转动的进度条
        progressDialog.setIndeterminate(false); //设置进度条是否为不明确
        progressDialog.setCancelable(false); //设置是否可以通过点击Back键取消
        progressDialog.show();
        return progressDialog;
    }

    public void dismiss() {
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

}
