package com.cyravan.ielts101.task;

/**
 *AsyncUpdate.java
 *异步任务完成后主线程更新界面
 */
public interface AsyncUpdate {
		/**
		 * 异步更新界面
		 * @param where
		 * @param what
		 */
	    public  void  updateViews(int where, int what);
}
