/*
 * Holds a task result code, through Response, plus two strings: MyStateManager reads the first as
 * the server's version number, and the tests put the update file's URL in the second.
 */
package com.cyravan.ielts101.entity;

import com.cyravan.ielts101.task.Response;

/**
 * 版本检查结果：服务器上的版本号和升级文件地址
 */
public class VersionResponse extends Response {
	// 服务器版本号（versionCode）
	private String paramValue;
	// 升级文件的URL
	private String paramOperValue;

	public VersionResponse(int resultCode, String paramValue, String paramOperValue) {
		super(resultCode);
		this.paramValue = paramValue;
		this.paramOperValue = paramOperValue;
	}

	public String getParamValue() {
		return paramValue;
	}

	public String getParamOperValue() {
		return paramOperValue;
	}
}
