/*
 * Text helpers. One loads an internal asset as UTF-8 and turns any exception into null. The other
 * splits a string on a literal delimiter.
 */
package com.lee.planegame.tools;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

public class StringTools {

	/**
	 * 读取内部文件为UTF-8文本 读取失败返回null
	 */
	public static String loadText(String path) {
		try {
			return Gdx.files.internal(path).readString("UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 按分隔文字拆分字符串 分隔符按原文匹配 不作正则
	 */
	public static String[] split(String s, String delimiter) {
		ArrayList<String> list = new ArrayList<String>();
		int start = 0;
		int end;
		// For example, "a,,b" split on "," gives "a", "" and "b". Empty pieces are kept, and a
		// string with no delimiter comes back as one element.
		while ((end = s.indexOf(delimiter, start)) != -1) {
			list.add(s.substring(start, end));
			start = end + delimiter.length();
		}
		list.add(s.substring(start));
		return list.toArray(new String[list.size()]);
	}
}
