/*
 * Holds one chapter's index and a title that is unset at construction.
 */
package com.cyravan.ielts101.entity;

public class BookChapterInfoEntity extends AbstractEntity {
	public int idx;
	public String title;

	public BookChapterInfoEntity(int idx) {
		super();
		this.idx = idx;
		title = null;
	}
}
