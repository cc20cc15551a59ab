package com.jalnetor.edu.gardener.api;

/**
 * 后台响应码
 */
public final class ApiCode {
	/**
	 * Only success has a stated meaning; the other codes are named by value.
	 */
	public static final int CODE_SUCCESS = 0;//成功
	public static final int CODE_1003 = 1003;
	public static final int CODE_1111 = 1111;
	public static final int CODE_4003 = 4003;
	public static final int CODE_4002 = 4002;
	public static final int CODE_4001 = 4001;
	public static final int CODE_4000 = 4000;
	public static final int CODE_3002 = 3002;
	public static final int CODE_3001 = 3001;
	public static final int CODE_3000 = 3000;
	public static final int CODE_6000 = 6000;
}
