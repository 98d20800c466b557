/*
 * Builds a response as a map that holds a code and a message. Callers can put extra keys, which
 * serialize beside code and msg.
 */
package com.melrelia.common.core.domain;

import java.util.*;

public class AjaxResult extends HashMap<String, Object> {
	public AjaxResult(int code, String msg) {
		put("code", code);
		put("msg", msg);
	}

	public static AjaxResult success() {
		return new AjaxResult(200, "操作成功");
	}

	public static AjaxResult error(String msg) {
		return new AjaxResult(500, msg);
	}
}
