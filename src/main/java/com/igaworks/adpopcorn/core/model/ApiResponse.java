package com.igaworks.adpopcorn.core.model;

/**
 * The outcome of one RequestManager request: the response text, an error text, and the timeout,
 * installed and preload flags the request threads set.
 */
public class ApiResponse {
	private String body = "";
	private String errorInfo = "";
	private boolean timedOut;
	private boolean installed;
	private boolean preload;

	public void setResponse(String body) { this.body = body; }
	public void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }
	public void setTimedOut(boolean timedOut) { this.timedOut = timedOut; }
	public void setInstalled(boolean installed) { this.installed = installed; }
	public void setPreload(boolean preload) { this.preload = preload; }

	public String getBody() { return body; }

	/** A timeout or an error text counts as an error. */
	public boolean isError() { return timedOut || (errorInfo != null && errorInfo.length() > 0); }

	/** For the install checks: whether the package was found. */
	public boolean isCompleted() { return installed; }
}
