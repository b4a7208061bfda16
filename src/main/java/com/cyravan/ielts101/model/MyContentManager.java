/*
 * Loads the book's table of contents once per process. The singleton's constructor parses an XML
 * asset into a MyBookInfoEntity, whose parts each hold chapters, and keeps it in the public
 * theBookInfo field. getInstance is synchronized, so the first caller builds it exactly once, even
 * from a background thread. Every later caller gets the same object, and the asset is never read
 * again. A missing asset or any parse failure leaves theBookInfo null for the whole process, so
 * readers must check it.
 */
package com.cyravan.ielts101.model;

import android.util.Log;
import android.util.Xml;

import com.cyravan.ielts101.MyApp;
import com.cyravan.ielts101.entity.BookChapterInfoEntity;
import com.cyravan.ielts101.entity.BookPartInfoEntity;
import com.cyravan.ielts101.entity.MyBookInfoEntity;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * 书的内容管理。第一次使用时从assets的book/book.xml读出书的部分和章节；
 * 文件不存在或无法解析时theBookInfo为null。
 */
public class MyContentManager {

	private static final String LogTag = "ContentManager";
	private static final String BOOK_FILE = "book/book.xml";

	private static MyContentManager instance = null;

	public MyBookInfoEntity theBookInfo = null;

	private MyContentManager() {
		theBookInfo = readBookInfo(BOOK_FILE);
	}

	// InitAppTask calls this first from its background thread.
	public static synchronized MyContentManager getInstance() {
		if (instance == null) {
			instance = new MyContentManager();
		}
		return instance;
	}

	// 格式：<book title=""><part title=""><chapter title=""/>...</part>...</book>
	private MyBookInfoEntity readBookInfo(String fileName) {
		InputStream is = MyApp.getInstance().readAssetsFile(fileName);
		if (is == null) {
			return null;
		}
		MyBookInfoEntity bookInfo = null;
		BookPartInfoEntity partInfo = null;
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(is, "UTF-8");
			// Only start tags are handled, so nesting comes from order alone: each part joins the
			// latest book, and each chapter joins the latest part.
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type != XmlPullParser.START_TAG) {
					continue;
				}
				// getAttributeValue gives null when a tag has no title attribute, so any title may
				// be null.
				String title = parser.getAttributeValue(null, "title");
				if ("book".equals(parser.getName())) {
					bookInfo = new MyBookInfoEntity();
					bookInfo.title = title;
				} else if ("part".equals(parser.getName())) {
					// The index is the number of parts already added, so it is 0 for the first
					// part and 1 for the second. A part before any book throws
					// NullPointerException, which the catch below turns into a null result.
					partInfo = new BookPartInfoEntity(bookInfo.partList.size());
					partInfo.title = title;
					bookInfo.addPartInfoEntity(partInfo);
				} else if ("chapter".equals(parser.getName())) {
					// Chapter indices count within the current part and restart at 0 for each new
					// part. A chapter before any part also ends the read with null.
					BookChapterInfoEntity chapterInfo = new BookChapterInfoEntity(partInfo.chapterList.size());
					chapterInfo.title = title;
					partInfo.addChapterInfoEntity(chapterInfo);
				}
			}
		} catch (Exception e) {
			// Any failure throws away a partly built book, so callers get either the full table or
			// null, never half a table.
			Log.e(LogTag, "read " + fileName + " fail", e);
			bookInfo = null;
		} finally {
			// The stream is closed on every path, and a failed close is ignored because the result
			// is already settled.
			try {
				is.close();
			} catch (IOException e) {
			}
		}
		return bookInfo;
	}
}
