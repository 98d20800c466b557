/*
 * MyBatis annotated SQL for base_branch: a status switch, a filtered list, single and bulk
 * lookups, insert, update and delete. It also provides a per-user branch list and a flat branch
 * and consignor list that the service nests into a tree. Each write returns its affected row
 * count.
 */
package com.melrelia.system.mapper;

import com.melrelia.common.core.domain.entity.*;
import com.melrelia.common.core.page.*;
import com.melrelia.system.domain.vo.*;

import java.util.*;

import org.apache.ibatis.annotations.*;

@Mapper
public interface BaseBranchMapper {
	/**
	 * Returns 1 when the id exists and 0 otherwise.
	 */
	@Update("update base_branch set status_flag = #{statusFlag} where id = #{id}")
	int switchStatus(Long id, Integer statusFlag);

	/**
	 * The where tag drops a leading "and" and is left out entirely when both filters are null. For
	 * example, branchName Zq alone gives branch_name like '%Zq%', and no filters list every row.
	 */
	@Select("<script>select * from base_branch <where>"
			+ "<if test='branchName != null'>branch_name like concat('%', #{branchName}, '%')</if>"
			+ "<if test='statusFlag != null'>and status_flag = #{statusFlag}</if></where></script>")
	List<BaseBranchResultVo> queryList(BaseBranch branch);

	@Select("select * from base_branch where id = #{branchId}")
	BaseBranch selectBranchById(Long branchId);

	/**
	 * ifnull makes a missing status default to 0.
	 */
	@Insert("insert into base_branch (branch_code, branch_name, status_flag) values (#{branchCode}, #{branchName}, ifnull(#{statusFlag}, 0))")
	int insertBranch(BaseBranch branch);

	/**
	 * A null statusFlag keeps the current value, while code and name are always overwritten.
	 */
	@Update("update base_branch set branch_code = #{branchCode}, branch_name = #{branchName}, "
			+ "status_flag = ifnull(#{statusFlag}, status_flag) where id = #{id}")
	int updateBranch(BaseBranch branch);

	/**
	 * Expands the array into an in list, so {1,3} becomes id in (1,3). MyBatis exposes a single
	 * unnamed array parameter as array.
	 */
	@Delete("<script>delete from base_branch where id in "
			+ "<foreach collection='array' item='id' open='(' separator=',' close=')'>#{id}</foreach></script>")
	int deleteBranchByIds(Long[] branchIds);

	@Select("select * from base_branch")
	List<BaseBranch> selectBranchAll();

	/**
	 * Joins through sys_user_branch, so only branches linked to the user appear. A null statusFlag
	 * returns them in any status.
	 */
	@Select("<script>select b.* from base_branch b join sys_user_branch on branch_id = id join sys_user using (user_id) "
			+ "where user_name = #{userName}<if test='statusFlag != null'> and status_flag = #{statusFlag}</if></script>")
	List<BaseBranch> selectBranchByUserName(String userName, Integer statusFlag);

	/**
	 * Branches become roots with parent 0 and their name as label. Each consignor becomes a node
	 * under its branch_id, labelled with its name.
	 */
	@Select("select id, 0 parent_id, branch_name label from base_branch "
			+ "union all select id, branch_id, consignor_name from base_consignor")
	List<BranchTree> selectBranchConsignor();

	/**
	 * Returns the consignor ids linked to the role in sys_role_consignor.
	 */
	@Select("select consignor_id from sys_role_consignor where role_id = #{roleId}")
	List<Long> selectConsignorListByRoleId(Long roleId);
}
