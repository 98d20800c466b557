/*
 * Service contract for warehouse branches. Writes and lookups return Result wrappers, while
 * queryList and the tree methods return bare lists. queryList must stay unwrapped so getDataTable
 * can read the total that PageHelper recorded on it.
 */
package com.melrelia.system.service;

import com.melrelia.common.core.domain.*;
import com.melrelia.common.core.domain.entity.*;
import com.melrelia.common.core.page.*;
import com.melrelia.system.domain.vo.*;

import java.util.*;

public interface IBaseBranchService {
	Result<Boolean> switchStatus(Long id, Integer statusFlag);

	List<BaseBranchResultVo> queryList(BaseBranch branch);

	Result<BaseBranch> selectBranchById(Long branchId);

	Result<Integer> insertBranch(BaseBranch branch);

	Result<Integer> updateBranch(BaseBranch branch);

	Result<Integer> deleteBranchByIds(Long[] branchIds);

	Result<List<BaseBranch>> selectBranchAll();

	/**
	 * Returns every branch linked to the user, whatever its status.
	 */
	Result<BaseBranchVo> optionBranchByUserName(String userName);

	/**
	 * Returns only linked branches with status 0.
	 */
	Result<BaseBranchVo> pdaOptionBranchByUserName(String userName);

	List<BranchTree> selectBranchConsignor();

	List<Long> selectConsignorListByRoleId(Long roleId);

	/**
	 * Nests the flat list from selectBranchConsignor into roots with children.
	 */
	List<BranchTree> buildTreeSelect(List<BranchTree> treeList);
}
