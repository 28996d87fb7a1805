/*
 * Holds four private int fields with fixed values and no members that expose them.
 */
package com.fennelia.sdk.bean;

public class BeanConstants {
	
	private int valueQs = 111010101;

	private int valueGe = 1010101010;

	private int valueZq = 1010101010;
	
	private int valueHw = 1010101001;
}
