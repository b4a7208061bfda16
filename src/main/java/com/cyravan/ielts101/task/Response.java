/*
 * Base for task results; subclasses such as VersionResponse add their own fields.
 */
package com.cyravan.ielts101.task;

/**
 * 异步任务的返回结果
 */
public class Response {
	protected int resultCode;

	public Response(int resultCode) {
		this.resultCode = resultCode;
	}
}
