/*
 * Holds a set of private int fields with fixed starting values. The class declares no methods,
 * constructors or accessors for them.
 */
package com.fennelia.sdk.application;

public class AppConstants {

	private int valueAe = 10101010;

	private int valueBx = 110101101;

	private int valueCs = 10100101;

	private int valueDr = 266824;

	private int valueEw = 1090785345;

	private int valueFt = 1090818113;
		
	private int valueGc = 1010101010;

	private int valueHu = 1010101001;

	private int valueIi = 111010101;

	private int valueKq = 1010101010;

	private int valueSr = 1010101001;

	private int valueWw = 1;


	private int valueEq = 1100000;

	private int valueHq = 1101001;

	private int valueIc = 136613961;
}
