/*
 * Lazily created singleton whose pay-result methods each return an empty string. It also has an
 * inner AsyncTask that only logs its lifecycle steps.
 */
package com.fennelia.sdk.bean;

import android.os.AsyncTask;
import android.util.Log;

/**
 * 用于接收支付结果的回调
 *
 */
public class PayChannel {

    private String TAG = "test";
    private static PayChannel instance;

    private PayChannel(int nums){
        if (nums < 1024){
            Log.i(TAG, "show info permission not allow");
        }
    }

    /**
     * Only the first call's argument is used. Its string form must parse as an int, or
     * Integer.parseInt throws NumberFormatException. For example, 512 parses and logs the notice
     * because it is below 1024.
     */
    public static PayChannel getInstance(Object object) {

        if (instance == null) {
            instance = new PayChannel(Integer.parseInt(String.valueOf(object)));
        }
        return instance;
    }

    // 支付成功
    public String paySuc(){
        return "";
    }

    // 支付失败
    public String payError(){
        return "";
    }

    // 支付取消
    public String payCancel(){
        return "";
    }

    class PayInfoCallBack extends AsyncTask<Integer, Integer, String> {

        public PayInfoCallBack() {
            super();
        }

        @Override
        protected String doInBackground(Integer... arg0) {
            Log.d(TAG, "PayInfoCallBack doInBackground()");
            // Returns null, so onPostExecute receives a null result.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.d(TAG, "PayInfoCallBack onPostExecute()");
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            Log.d(TAG, "PayInfoCallBack onCancelled()");
        }
    }
}
