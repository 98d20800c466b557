/*
 * Implements the branch service by passing each call to BaseBranchMapper and wrapping the result
 * in Result.success. Writes report the affected row count, so 0 signals an unmatched id rather
 * than an error. The only logic beyond delegation is the two option status filters and building
 * the two-level tree.
 */
package com.melrelia.system.service.impl;

import com.melrelia.common.core.domain.*;
import com.melrelia.common.core.domain.entity.*;
import com.melrelia.common.core.page.*;
import com.melrelia.system.domain.vo.*;
import com.melrelia.system.mapper.*;
import com.melrelia.system.service.*;

import java.util.*;
import java.util.stream.*;

import org.springframework.beans.factory.annotation.*;
import org.springframework.stereotype.*;

@Service
public class BaseBranchServiceImpl implements IBaseBranchService {
	@Autowired
	private BaseBranchMapper branchMapper;

	public Result<Boolean> switchStatus(Long id, Integer statusFlag) {
		// True when at least one row changed. An unknown id gives false.
		return Result.success(branchMapper.switchStatus(id, statusFlag) > 0);
	}

	public List<BaseBranchResultVo> queryList(BaseBranch branch) {
		// Returned as is, so a PageHelper page started by startPage keeps its total.
		return branchMapper.queryList(branch);
	}

	public Result<BaseBranch> selectBranchById(Long branchId) {
		return Result.success(branchMapper.selectBranchById(branchId));
	}

	public Result<Integer> insertBranch(BaseBranch branch) {
		return Result.success(branchMapper.insertBranch(branch));
	}

	public Result<Integer> updateBranch(BaseBranch branch) {
		return Result.success(branchMapper.updateBranch(branch));
	}

	public Result<Integer> deleteBranchByIds(Long[] branchIds) {
		// Counts the rows removed. Ids that are not present are simply not counted.
		return Result.success(branchMapper.deleteBranchByIds(branchIds));
	}

	public Result<List<BaseBranch>> selectBranchAll() {
		return Result.success(branchMapper.selectBranchAll());
	}

	public Result<BaseBranchVo> optionBranchByUserName(String userName) {
		// A null status filter lists every linked branch, enabled or not.
		return Result.success(new BaseBranchVo(userName, branchMapper.selectBranchByUserName(userName, null)));
	}

	public Result<BaseBranchVo> pdaOptionBranchByUserName(String userName) {
		// Status 0 keeps only enabled branches for the PDA variant.
		return Result.success(new BaseBranchVo(userName, branchMapper.selectBranchByUserName(userName, 0)));
	}

	public List<BranchTree> selectBranchConsignor() {
		return branchMapper.selectBranchConsignor();
	}

	public List<Long> selectConsignorListByRoleId(Long roleId) {
		return branchMapper.selectConsignorListByRoleId(roleId);
	}

	public List<BranchTree> buildTreeSelect(List<BranchTree> treeList) {
		// Roots are nodes with parent 0. That covers every branch and any consignor whose
		// branch_id is 0.
		List<BranchTree> branches = treeList.stream().filter(t -> t.getParentId() == 0).collect(Collectors.toList());
		// Each root scans the whole list for its children, so nesting is two levels deep. For
		// example, branch 1 and consignor 5 with parent 1 give [{id 1, children [{id 5}]}].
		// Children keep a null children list.
		branches.forEach(b -> b.setChildren(treeList.stream()
				.filter(t -> t.getParentId().equals(b.getId())).collect(Collectors.toList())));
		return branches;
	}
}
