/*
 * Server base address and the live list endpoint built from it.
 */
package com.ixdarix.utils;

public class Address {
	/** The course server: here, the stand-in stubs/CourseServer.java. */
	public static final String HOST = "http://localhost:8089";
	public static final String LIVE = HOST + "/webapp/live/list";
}
