/*
 * Feeds the book list from the content manager's book info. initData copies each part's title into
 * groupList and that part's chapter titles into the matching slot of itemList, so both lists share
 * the same group index. Every other method reads these copies, so later changes to the book info
 * are not reflected. Rows reuse convertView and find their title TextView by the same id in both
 * layouts.
 */
package com.cyravan.ielts101;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cyravan.ielts101.entity.BookChapterInfoEntity;
import com.cyravan.ielts101.entity.BookPartInfoEntity;
import com.cyravan.ielts101.entity.MyBookInfoEntity;
import com.cyravan.ielts101.model.MyContentManager;

import java.util.ArrayList;
import java.util.List;

public class MyBookListAdapter extends BaseExpandableListAdapter {
	
	private Context mContext = null;
	private List<String> groupList = null;
	private List<List<String>> itemList = null;
	private LayoutInflater mInflater;

	public MyBookListAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		
		this.groupList = new ArrayList<String>();
		this.itemList = new ArrayList<List<String>>();
		initData();
	}

	private void initData() {
		MyContentManager cm = MyContentManager.getInstance();
		
		MyBookInfoEntity bookInfo = cm.theBookInfo;
		
		// For example, parts A (2 chapters) and B (1 chapter) give groupList [A, B] and itemList
		// [[a1, a2], [b1]].
		for(BookPartInfoEntity partInfo : bookInfo.partList) {
			groupList.add(partInfo.title);
			List<String> chTitleList = new ArrayList<String>();
			for(BookChapterInfoEntity chInfo:partInfo.chapterList){
				chTitleList.add(chInfo.title);
			}
			itemList.add(chTitleList);
		}
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return itemList.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// IDs are just positions; because hasStableIds returns false, the list does not rely on
		// them across data changes.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		TextView text;
		// A recycled view already carries the list_items layout, so only the title text needs
		// setting. A new view is inflated without attaching it to the parent, so the list can add
		// it itself.
		if (convertView == null) {
			System.out.println("convertView is null");
			convertView = mInflater.inflate(R.layout.list_items, null);
			System.out.println("convertView is null,inflate from list_items");
			text = (TextView) convertView.findViewById(R.id.itemTitle);
			if (text == null) {
				System.out.println("convertView is null,find textview fail");
			} else {
				System.out.println("convertView is null,find textview ok");
			}
		} else {
			text = (TextView) convertView.findViewById(R.id.itemTitle);
		}
		
		String name = itemList.get(groupPosition).get(childPosition);
		
		text.setText(name);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return itemList.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groupList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		TextView text;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_items_group, null);
			text = (TextView) convertView.findViewById(R.id.itemTitle);
			if (text == null) {
				System.out.println("convertView is null,find textview fail");
			} else {
				System.out.println("convertView is null,find textview ok");
			}
		} else {
			text = (TextView) convertView.findViewById(R.id.itemTitle);
		}
		
		String name = groupList.get(groupPosition);
		
		text.setText(name);
		return convertView;
	}

	/**
	 * Reports non-empty even when the book has no parts.
	 */
	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets chapter rows fire the child click handler.
		return true;
	}
}
