/*
 * Smoke test of app start: the application is YHApplication, the launcher splash has finished, the
 * game activity is running and the extension exposes exactly six functions.
 */
package com.fennelia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meizu.myrzx.mz.AIRAppEntry;

import host.GameTest;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends GameTest {

	@Test
	public void launcherLeadsToTheGameWhoseExtensionOffersTheSixFunctions() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof YHApplication);
		assertTrue(game.splash.get() instanceof SplashActivity);
		assertTrue(game.splash.get().isFinishing());
		assertTrue(game.air.get() instanceof AIRAppEntry);
		// Uses set equality, so order is ignored, but an extra or a missing function fails.
		assertEquals(new HashSet<String>(Arrays.asList("init", "login", "logout", "pay", "sendExtraData", "endGame")),
				game.context.getFunctions().keySet());
	}
}
