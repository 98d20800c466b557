/*
 * Paged list response. total counts all matches, while rows holds only the current page.
 */
package com.melrelia.common.core.page;

import java.util.*;

import lombok.*;

@Data
@AllArgsConstructor
public class TableDataInfo<T> {
	private long total;
	private List<T> rows;
	private int code;
	private String msg;
}
