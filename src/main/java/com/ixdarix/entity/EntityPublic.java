/*
 * Holds a list of courses and a PageEntity with the total page count.
 */
package com.ixdarix.entity;

import java.util.List;

public class EntityPublic {
	public List<EntityCourse> listCourseWeekLiveSum;
	public PageEntity page;

	public List<EntityCourse> getListCourseWeekLiveSum() {
		return listCourseWeekLiveSum;
	}

	public PageEntity getPage() {
		return page;
	}
}
