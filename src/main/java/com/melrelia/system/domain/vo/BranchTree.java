/*
 * Tree node for the branch and consignor selection. buildTreeSelect fills children for branch
 * roots only.
 */
package com.melrelia.system.domain.vo;

import java.util.*;

import lombok.*;

@Data
public class BranchTree {
	private Long id;
	private Long parentId;
	private String label;
	private List<BranchTree> children;
}
