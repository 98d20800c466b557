/*
 * Row shape returned by the filtered branch list query, one field per base_branch column.
 */
package com.melrelia.common.core.page;

import lombok.*;

@Data
public class BaseBranchResultVo {
	private Long id;
	private String branchCode;
	private String branchName;
	private Integer statusFlag;
}
