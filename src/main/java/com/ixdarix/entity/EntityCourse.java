/*
 * Course with an id and a name; toString gives the name as row text.
 */
package com.ixdarix.entity;

public class EntityCourse {
	public int id;
	public String name;

	public int getId() {
		return id;
	}

	@Override
	public String toString() {
		return name;
	}
}
