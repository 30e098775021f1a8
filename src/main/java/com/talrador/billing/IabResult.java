package com.talrador.billing;

/**
 * Outcome of a billing call: the Play response code (0 = ok) and a message.
 */
public class IabResult {
	int response;
	String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == 0;
	}
}
