/*
 * Declares nine private int fields with fixed initial values; the class has no methods or
 * constructors of its own that read them.
 */
package com.fennelia.sdk.ui;

public class ExitDialogConstants{
	private int configValueA = 10101010;
	private int configValueB = 110101101;
	private int configValueC = 10100101;
	private int configValueD = 266824;
	private int configValueE = 1090785345;
	private int configValueF = 1090818113;
	private int configValueG = 1010101010;
	private int configValueH = 1010101001;
	private int configValueI = 111010101;
}
