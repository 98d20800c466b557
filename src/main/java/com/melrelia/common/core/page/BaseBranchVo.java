/*
 * Pairs a user name with the branches linked to that user, as returned by the option lookups.
 */
package com.melrelia.common.core.page;

import com.melrelia.common.core.domain.entity.*;

import java.util.*;

import lombok.*;

@Data
@AllArgsConstructor
public class BaseBranchVo {
	private String userName;
	private List<BaseBranch> branchList;
}
