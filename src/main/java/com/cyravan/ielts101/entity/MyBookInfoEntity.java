/*
 * Describes a book as a title plus ordered parts, each holding chapters; a chapter title is
 * resolved through both levels, and each page maps to a bundled asset HTML file.
 */
package com.cyravan.ielts101.entity;

import java.util.Vector;

public class MyBookInfoEntity extends AbstractEntity
{
	public String title;
	
	public Vector<BookPartInfoEntity> partList;
	
	public MyBookInfoEntity(){
		super();
		title = null;
		partList = new Vector<BookPartInfoEntity>(10);
	}
	
	public BookPartInfoEntity getPartInfoEntity(int idx){
		if(idx < 0 || idx >= partList.size())
			return null;
		return this.partList.get(idx);
	}
	
	public boolean addPartInfoEntity(BookPartInfoEntity entity){
		if(entity == null)
			return false;
		this.partList.add(entity);
		return true;
	}
	
	
	/**
	 * Returns null when either index is out of range for its list.
	 */
	public String getTitle(int partIdx,int chapterIdx){
		BookPartInfoEntity partInfo = this.getPartInfoEntity(partIdx);
		if(partInfo == null)
			return null;
		BookChapterInfoEntity chapterInfo = partInfo.getChapterInfoEntity(chapterIdx);
		if(chapterInfo == null)
			return null;
		return chapterInfo.title;
	}
	public String getLocalHtmlUrl(int partIdx,int chapterIdx){

		// Indexes are zero-based but file names are one-based: part 0, chapter 2 gives c1_t3.html.
		return "file:///android_asset/book/c"+(partIdx+1)+"_t"+(chapterIdx+1)+".html";		 
	}
}
