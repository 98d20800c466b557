/*
 * Warehouse branch entity, bound from request bodies and mapped to base_branch rows. Its code and
 * name must be non-blank.
 */
package com.melrelia.common.core.domain.entity;

import javax.validation.constraints.*;

import lombok.*;

@Data
public class BaseBranch {
	/**
	 * Not written by insertBranch. It is the key for updateBranch and switchStatus.
	 */
	private Long id;
	@NotBlank
	private String branchCode;
	@NotBlank
	private String branchName;
	/** 0正常 1停用 */
	private Integer statusFlag;
}
