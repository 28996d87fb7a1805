package net.briteno.ane.bxsdk;

/**
 * 事件的类型
 *
 */
public class BingxueSdkEvent {
	
    //退出游戏
    public static String EXIT = "exit";
    //用户切换
    public static String USER_CHANGE = "userChange";
	
}
