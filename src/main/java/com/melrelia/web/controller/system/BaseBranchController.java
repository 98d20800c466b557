/*
 * Exposes the warehouse (branch) endpoints under /system/branch, each handing its input straight
 * to IBaseBranchService and returning that service's Result or list, so the rules and storage live
 * in the service. Most endpoints carry a @PreAuthorize permission check and a @Log record. The
 * list and export endpoints share queryList with the same filter object and differ only in paging
 * and output format.
 */
package com.melrelia.web.controller.system;

import com.melrelia.common.annotation.Log;
import com.melrelia.common.core.controller.BaseController;
import com.melrelia.common.core.domain.AjaxResult;
import com.melrelia.common.core.domain.Result;
import com.melrelia.common.core.domain.entity.BaseBranch;
import com.melrelia.common.core.page.BaseBranchResultVo;
import com.melrelia.common.core.page.BaseBranchVo;
import com.melrelia.common.core.page.TableDataInfo;
import com.melrelia.common.enums.BusinessType;
import com.melrelia.common.utils.poi.ExcelUtil;
import com.melrelia.system.domain.vo.BranchTree;
import com.melrelia.system.service.IBaseBranchService;
import com.melrelia.web.controller.common.SwitchStatusEntity;

import java.util.List;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 *  仓库管理
 *  前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/system/branch")
public class BaseBranchController extends BaseController {

    /**
     * Set only by the constructor and never reassigned; every endpoint delegates to it.
     */
    private final IBaseBranchService iBaseBranchService;

    /**
     * 切换状态
     */
    @PreAuthorize("@ss.hasPermi('system:branch:edit')")
    @Log(title = "切换状态", businessType = BusinessType.UPDATE)
    @PostMapping("/switchStatus")
    public Result<Boolean> switchStatus(@Valid @RequestBody SwitchStatusEntity switchStatusEntity) {
        // Only the id and status flag are forwarded; @Valid applies any constraints declared on
        // SwitchStatusEntity before this body runs.
        return iBaseBranchService.switchStatus(switchStatusEntity.getId(), switchStatusEntity.getStatusFlag());
    }

    /**
     * 查询数据列表
     */
    @PreAuthorize("@ss.hasPermi('system:branch:list')")
    @GetMapping("/list")
    public TableDataInfo<BaseBranchResultVo> list(BaseBranch branch) {
        // Paging is set up first and the list is then wrapped by getDataTable, so keep queryList
        // directly after startPage.
        startPage();
        List<BaseBranchResultVo> list = iBaseBranchService.queryList(branch);
        return getDataTable(list);
    }

    /**
     * 导出仓库列表
     */
    @Log(title = "仓库管理",businessType = BusinessType.EXPORT)
    @PreAuthorize("@ss.hasPermi('system:branch:export')")
    @GetMapping("/export")
    public void export(HttpServletResponse response, BaseBranch branch) {
        // Same query and filter as list but without startPage, and the result is written to the
        // response as a spreadsheet.
        List<BaseBranchResultVo> list = iBaseBranchService.queryList(branch);
        ExcelUtil<BaseBranchResultVo> util = new ExcelUtil<BaseBranchResultVo>(BaseBranchResultVo.class);
        util.exportExcel(response, list, "仓库数据");
    }

    /**
     * 获取详细信息
     */
    @PreAuthorize("@ss.hasPermi('system:branch:query')")
    @GetMapping("/{branchId}")
    public Result<BaseBranch> getInfo(@PathVariable Long branchId) {
        return iBaseBranchService.selectBranchById(branchId);
    }

    /**
     * 新增仓库
     */
    @PreAuthorize("@ss.hasPermi('system:branch:add')")
    @Log(title = "仓库管理", businessType = BusinessType.INSERT)
    @PostMapping("/add")
    public Result add(@Validated @RequestBody BaseBranch branch) {
        return iBaseBranchService.insertBranch(branch);
    }

    /**
     * 修改保存仓库
     */
    @PreAuthorize("@ss.hasPermi('system:branch:edit')")
    @Log(title = "仓库管理", businessType = BusinessType.UPDATE)
    @PostMapping("/edit")
    public Result edit(@Validated @RequestBody BaseBranch branch) {
        return iBaseBranchService.updateBranch(branch);
    }

    /**
     * 删除仓库
     */
    @PreAuthorize("@ss.hasPermi('system:branch:remove')")
    @Log(title = "仓库管理", businessType = BusinessType.DELETE)
	@DeleteMapping("/remove/{branchIds}")
    public Result remove(@PathVariable Long[] branchIds) {
        // Spring splits a comma-separated path segment into the array, so /remove/3,5 deletes ids
        // 3 and 5 in one service call.
        return iBaseBranchService.deleteBranchByIds(branchIds);
    }

    /**
     * 查询机构列表
     */
    @GetMapping("/optionSelect")
    public Result<List<BaseBranch>> optionSelect() {
        return iBaseBranchService.selectBranchAll();
    }

    /**
     * 获取当前用户机构信息
     */
    @GetMapping("/optionBranchByUserName/{userName}")
    public Result<BaseBranchVo> optionBranchByUserName(@PathVariable String userName) {
        return iBaseBranchService.optionBranchByUserName(userName);
    }

    /**
     * pda端获取当前用户机构信息
     */
    @GetMapping("/pda/optionBranchByUserName/{userName}")
    public Result<BaseBranchVo> pdaOptionBranchByUserName(@PathVariable String userName) {
        // Same lookup as optionBranchByUserName but through the service's PDA variant; the user
        // name comes from the path.
        return iBaseBranchService.pdaOptionBranchByUserName(userName);
    }

    /**
     * 加载对应角色货主列表树
     */
    @GetMapping("/roleConsignorTreeSelect/{roleId}")
    public AjaxResult roleConsignorTreeSelect(@PathVariable("roleId") Long roleId) {
        // The tree is built without the role id, so every role gets the same tree; only
        // checkedKeys depends on roleId.
        List<BranchTree> treeList = iBaseBranchService.selectBranchConsignor();
        AjaxResult ajax = AjaxResult.success();
        ajax.put("checkedKeys", iBaseBranchService.selectConsignorListByRoleId(roleId));
        ajax.put("consignors", iBaseBranchService.buildTreeSelect(treeList));
        return ajax;
    }

    /**
     * Spring supplies the IBaseBranchService bean here, filling the final field.
     */
    @Autowired
    public BaseBranchController(IBaseBranchService iBaseBranchService) {
        this.iBaseBranchService = iBaseBranchService;
    }
}
