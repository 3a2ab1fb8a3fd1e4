package com.garleno;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkManagerTest {

	@Test
	public void deepLinkThenReferrer() {
		Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("youvisitwwww://open?loc_id=5"));
		Activity activity = Robolectric.buildActivity(Activity.class, launch).get();
		DeepLinkManager manager = new DeepLinkManager();
		assertEquals("loc_id=5&inst_id=null", manager.getParams(activity));

		activity.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "r1"));
		ShadowLooper.idleMainLooper();
		assertEquals("r1", ShadowToast.getTextOfLatestToast());
		assertEquals("r1", manager.getParams(activity));
	}
}
