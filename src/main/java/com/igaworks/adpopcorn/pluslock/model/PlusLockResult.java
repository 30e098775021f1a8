package com.igaworks.adpopcorn.pluslock.model;

/**
 * Outcome of a PlusLock request: switching PlusLock on or off, or a video campaign's reward. The
 * code and message are the server's ResultCode and ResultMsg.
 */
public class PlusLockResult {
	private boolean success;
	private int code;
	private String message = "";

	public PlusLockResult() {
	}

	public PlusLockResult(boolean success, int code, String message) {
		this.success = success;
		this.code = code;
		this.message = message;
	}

	public boolean isSuccess() { return success; }
	public void setSuccess(boolean success) { this.success = success; }
	public int getCode() { return code; }
	public String getMessage() { return message; }
}
