/*
 * Reports on its own thread whether the package named by schema is installed, and whether loadType
 * was "PRE", as an ApiResponse sent through RequestManager.dispatchResult.
 */
package com.igaworks.adpopcorn.network.request;

import android.content.Context;

import com.igaworks.adpopcorn.core.model.ApiResponse;

public class SchemaCheckThread extends Thread {

	final RequestManager owner;

	private String schema;

	private Context context;
	private int requestType;
	private boolean installed;
	private boolean preLoad;

	public SchemaCheckThread(RequestManager owner, Context context, int requestType, String schema, String loadType) {
		super();
		this.schema = "";
		this.owner = owner;
		this.context = context;
		this.requestType = requestType;
		this.schema = schema;
		this.installed = false;
		// Only the exact text "PRE" sets preLoad; any other value leaves it false.
		if (loadType.equals("PRE"))
			this.preLoad = true;
		else
			this.preLoad = false;
	}

	@Override
	public void run() {
		super.run();

		// The lookup runs whenever schema is non-null; a null schema reports not installed.
		if (schema != null || schema != null && !schema.equals("default_schema")) {
			try {
				context.getPackageManager().getApplicationInfo(schema, 0);
				installed = true;
			} catch (Exception e) {
				installed = false;
			}
		}

		ApiResponse appAgentResult = new ApiResponse();
		appAgentResult.setInstalled(this.installed);
		appAgentResult.setPreload(preLoad);
		owner.dispatchResult(requestType, appAgentResult);
	}
}
