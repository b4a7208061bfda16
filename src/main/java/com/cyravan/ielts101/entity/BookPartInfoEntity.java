/*
 * Holds one part's index, title and ordered chapter list, with bounds-checked lookup and an append
 * that rejects null.
 */
package com.cyravan.ielts101.entity;

import java.util.Vector;

public class BookPartInfoEntity extends AbstractEntity{
	
	public int idx;
	public String title;
	public Vector<BookChapterInfoEntity> chapterList;
	
	public BookPartInfoEntity(int idx){
		this.idx = idx;
		chapterList = new Vector<BookChapterInfoEntity>(10);
	}
	
	/**
	 * An out-of-range index, e.g. 3 in a three-chapter list, returns null rather than throwing.
	 */
	public BookChapterInfoEntity getChapterInfoEntity(int idx){
		if(idx < 0 || idx >= this.chapterList.size())
			return null;
		return chapterList.get(idx);
	}
	
	public boolean addChapterInfoEntity(BookChapterInfoEntity entity){
		if(entity == null)
			return false;
		this.chapterList.add(entity);
		return true;
	}
	
}
