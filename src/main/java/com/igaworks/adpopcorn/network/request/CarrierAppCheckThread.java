/*
 * Checks on its own thread whether one fixed package is installed, by asking the PackageManager
 * for its ApplicationInfo. The answer goes to RequestManager, which posts it to the main thread
 * under the given request type.
 */
package com.igaworks.adpopcorn.network.request;

import android.content.Context;

import com.igaworks.adpopcorn.core.model.ApiResponse;

public class CarrierAppCheckThread extends Thread {

	final RequestManager owner;

	private String carrierPackage = "com.skt.skaf.A000Z00040";
	private Context context;
	private int requestType;
	private boolean installed;

	public CarrierAppCheckThread(RequestManager owner, Context context, int requestType) {
		super();
		this.owner = owner;
		this.context = context;
		this.requestType = requestType;
		this.installed = false;
	}

	@Override
	public void run() {
		super.run();

		try {
			context.getPackageManager().getApplicationInfo(carrierPackage, 0);

			this.installed = true;
		} catch (Exception e) {
			this.installed = false;
		}

		ApiResponse appAgentResult = new ApiResponse();
		appAgentResult.setInstalled(this.installed);
		owner.dispatchResult(requestType, appAgentResult);
	}
}
