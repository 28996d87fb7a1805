/*
 * Stand-in for the UC game SDK (a sign-in and billing service that can't be had here): the called members only.
 */
package cn.gundam.sdk.shell.even;

/** Base of the game's receiver; UCGameSdk calls its @Subscribe methods. */
public abstract class SDKEventReceiver {
}
