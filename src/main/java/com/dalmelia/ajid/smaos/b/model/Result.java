package com.dalmelia.ajid.smaos.b.model;

/**
 * Generic response wrapper with a success flag, a message and a typed payload. It has getters
 * only, and success is false unless it is populated.
 */
public class Result<T> {
	
   private boolean success;
	private String message;
	private T data;
	
	public boolean isSuccess() {
		return success;
	}
	public String getMessage() {
		return message;
	}
	public T getData() {
		return data;
	}
	
	
	
}
