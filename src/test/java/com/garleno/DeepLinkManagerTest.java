/*
 * Tests that a deep-link launch yields its query parameters, and that a later install-referrer
 * broadcast carrying "r1" is both shown as a toast and reported by a new manager.
 */
package com.garleno;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkManagerTest {

	@Test
	public void deepLinkThenReferrer() throws Exception {
		Intent launch = Intent.parseUri("youvisitwwww://open?loc_id=5", 0);
		Activity activity = Robolectric.buildActivity(Activity.class, launch).get();
		// The URI carries no inst_id, so the expected string holds the literal text null for it.
		assertEquals("loc_id=5&inst_id=null", new DeepLinkManager().getParams(activity));

		// This broadcast has no referrer extra.
		activity.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER"));
		activity.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "r1"));
		// Runs pending main-looper work so the broadcasts' effects exist before the assertions.
		ShadowLooper.idleMainLooper();
		assertEquals("r1", ShadowToast.getTextOfLatestToast());
		assertEquals("r1", new DeepLinkManager().getParams(activity));
	}
}
