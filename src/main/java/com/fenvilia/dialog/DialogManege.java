/*
 * Holds a single static flag that the whole game shares for dialog state.
 */
package com.fenvilia.dialog;

public class DialogManege {
	/** 是否有对话框打开 */
	public static boolean isOpenDialog;
}
