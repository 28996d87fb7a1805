/*
 * Extends AppEntry without overriding anything, so all behavior is inherited; it adds only a
 * no-argument constructor.
 */
package com.meizu.myrzx.mz;

import air.com.adobe.appentry.AppEntry;

public class AIRAppEntry extends AppEntry {

	public AIRAppEntry() {
		super();
	}

}
