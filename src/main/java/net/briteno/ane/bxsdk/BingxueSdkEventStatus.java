/*
 * Holds the level strings sent with status events, so the ActionScript side can tell init, login,
 * logout and payment outcomes apart.
 */
package net.briteno.ane.bxsdk;

public class BingxueSdkEventStatus {
    //初始化完成
    public static String INIT_COMPLETE = "initComplete";
    //登陆成功
    public static String LOGIN_COMPLETE = "loginComplete";
    //登出成功
    public static String LOGOUT_COMPLETE = "logoutComplete";
    //支付成功
    public static String PAY_SUCCESS = "paySuccess";
    //支付失败
    public static String PAY_FAIL = "payFail";
}
