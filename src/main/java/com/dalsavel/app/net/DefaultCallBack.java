/*
 * Base Kalle callback whose success type is read from the subclass's generic argument and whose
 * failure type is a String message. When built with a context it owns a non-cancelable progress
 * dialog: onStart shows it, and onEnd or onException dismiss it. A transport exception is turned
 * into a message and routed through onResponse as a failed SimpleResponse, so one onResponse
 * override handles both server and transport failures. An override that skips super.onResponse
 * loses the failure toast.
 */
package com.dalsavel.app.net;

import android.content.Context;
import android.graphics.Color;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.yanzhenjie.kalle.exception.ConnectTimeoutError;
import com.yanzhenjie.kalle.exception.HostError;
import com.yanzhenjie.kalle.exception.NetworkError;
import com.yanzhenjie.kalle.exception.ParseError;
import com.yanzhenjie.kalle.exception.ReadTimeoutError;
import com.yanzhenjie.kalle.exception.URLError;
import com.yanzhenjie.kalle.exception.WriteException;
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class DefaultCallBack<S> extends Callback<S, String> {
    /**
     * Null when no context was given; every use checks for null first.
     */
    private SweetAlertDialog mDialog;
    private final Context context;
    /**
     * A null context is allowed: no dialog is built and every toast is skipped.
     */
    public DefaultCallBack(Context mcontext){

        this.context = mcontext;
        if(this.context!=null) {
            this.mDialog = new SweetAlertDialog(mcontext, SweetAlertDialog.PROGRESS_TYPE);
            this.mDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            this.mDialog.setTitleText("Loading");
            this.mDialog.setCancelable(false);
        }
    }
    @Override
    public Type getSucceed() {

            // Reads the type argument from the runtime class's direct generic superclass, so new
            // DefaultCallBack<String>(ctx){...} yields String.class; if that superclass is not
            // parameterized, the cast throws ClassCastException.
            Type superClass = getClass().getGenericSuperclass();
             return ((ParameterizedType) superClass).getActualTypeArguments()[0];
        }
     // This is your failed type. 返回声明类型。
    @Override
    public Type getFailed() {
        return String.class;
    }
    @Override public void onStart() {
        // 请求开始，显示加载对话框。
        try {
            // Any exception from show() is swallowed, so a failure to display the dialog does not
            // break the start of the request.
            if (this.mDialog != null && !this.mDialog.isShowing()) {
                this.mDialog.show();
            }
        }catch (Exception e){

        }
    }

    @Override public void onCancel() {

    }

    // 将异常转换为提示信息，并以失败结果回调。
    @Override public void onException(Exception e) {
        String message = "";
        if (this.mDialog != null && this.mDialog.isShowing()) {
            this.mDialog.dismiss();
        }
        // Checks run top to bottom and the first matching exception type picks the message; any
        // other exception type gets the generic unknown-error text.
        if (e instanceof NetworkError) {
            message = "网络不可用";
        } else if (e instanceof URLError) {
            message = "Url格式错误";
        } else if (e instanceof HostError) {
            message = "没有找到Url指定服务器";
        } else if (e instanceof ConnectTimeoutError) {
            message = "连接服务器超时，请重试";
        } else if (e instanceof WriteException) {
            message = "发送数据错误，请检查网络";
        } else if (e instanceof ReadTimeoutError) {
            message = "读取服务器数据超时，请检查网络";
        } else if (e instanceof ParseError) {
            message = "解析数据时发生异常";
        } else {
            message = "发生未知异常，请稍后重试";
        }
        // The response carries only the failure message and no success value.
        SimpleResponse<S,String> response = SimpleResponse.<S, String>newBuilder().failed(message).build();
        if(null != context)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();

        // Routing through onResponse lets subclass overrides treat transport errors the same way
        // as failed server replies.
        onResponse(response);
    }

    @Override public void onEnd() {
        // 请求结束，关闭所有动画。
        // If the request ends, close all animations.
        if (this.mDialog != null && this.mDialog.isShowing()) {
            this.mDialog.dismiss();
        }
    }

    @Override public void onResponse(SimpleResponse<S, String> response) {
        // Only failed responses produce a toast; successful ones are left to subclass overrides.
        if (!response.isSucceed()) {
            if(null != context) {
                Toast.makeText(context, response.failed(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
