/*
 * Paging data; only the total number of pages is kept.
 */
package com.ixdarix.entity;

public class PageEntity {
	public int totalPageSize;

	public int getTotalPageSize() {
		return totalPageSize;
	}
}
