/*
 * Top level of a server answer: success flag, message text and the EntityPublic payload.
 */
package com.ixdarix.entity;

public class PublicEntity {
	public boolean success;
	public String message;
	public EntityPublic entity;

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public EntityPublic getEntity() {
		return entity;
	}
}
