/*
 * Stores the referrer extra from a matching broadcast in a static field, which getParams returns
 * when non-empty; otherwise getParams builds "loc_id=…&inst_id=…" from the activity's launch URI
 * if its scheme matches, else returns null.
 */
package com.garleno;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

public class DeepLinkManager extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.e("Unity", "Received somethinaag");
		// Ignores null intents and other actions, so any stored referrer stays unchanged.
		if (intent == null || !"com.android.vending.INSTALL_REFERRER".equals(intent.getAction()))
			return;
		Log.e("Unity", "Received Verified");
		referrerId = intent.getStringExtra("referrer");
		Log.e("Unity", "" + referrerId);
		Toast.makeText(context, "" + referrerId, Toast.LENGTH_SHORT).show();
	}


	public String getParams(Activity activity) {
		// A stored referrer takes priority over the launch URI.
		if (referrerId != null && !referrerId.isEmpty())
			return referrerId;

		String vars = null;
		Intent data= activity.getIntent();
		if(data != null && data.getData() != null && "youvisitwwww".equals(data.getData().getScheme())) {
			Uri uri = data.getData();
			if("youvisitwwww".equals(uri.getScheme())) {
				// A missing parameter appears as the text "null", e.g. "loc_id=null&inst_id=7".
				vars = "loc_id=" + uri.getQueryParameter("loc_id");
				vars += "&";
				vars += "inst_id=" + uri.getQueryParameter("inst_id");
			}
		}
		return vars;
	}


	/**
	 * Static, so a value set by the receiver instance is visible to whichever instance calls
	 * getParams.
	 */
	private static String referrerId;
}
