/*
 * Plain holder for one learning-record row, with part index, item index and state, which the
 * database helper copies to and from MY_LEARN_STATE_TABLE columns.
 */
package com.cyravan.ielts101.entity;

/**
 * 学习状态实体类
 */

public class MyLearnStateEntity {
	// 定义表中partIdx列
	private int partIdx;
	// 定义表中ItemIdx列
	private int itemIdx;
	// 定义表中state列
	private int state;
	
	public int getPartIdx() {
		return partIdx;
	}

	public void setPartIdx(int partIdx) {
		this.partIdx = partIdx;
	}

	public int getItemIdx() {
		return itemIdx;
	}

	public void setItemIdx(int itemIdx) {
		this.itemIdx = itemIdx;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
