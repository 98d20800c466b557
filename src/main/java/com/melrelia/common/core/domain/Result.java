/*
 * Generic response body that carries a status code, a message and a data payload. success always
 * uses code 200.
 */
package com.melrelia.common.core.domain;

import lombok.*;

@Data
@AllArgsConstructor
public class Result<T> {
	private int code;
	private String msg;
	private T data;

	public static <T> Result<T> success(T data) {
		return new Result<>(200, "操作成功", data);
	}
}
