/*
 * Handles PDA login: a request without a chosen warehouse is rejected, otherwise the username,
 * password, code, uuid and branch id go to SysLoginService.login and the returned token is sent
 * back under "token".
 */
package com.melrelia.web.controller.system.pda;

import com.melrelia.common.core.domain.AjaxResult;
import com.melrelia.common.core.domain.model.LoginBody;
import com.melrelia.framework.web.service.SysLoginService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 登录验证
 *
 */
@RestController
@RequestMapping(value = "/pda")
public class PdaSysLoginController
{
    @Autowired
    private SysLoginService loginService;

    @PostMapping(value = "/login")
    public AjaxResult login(@RequestBody LoginBody loginBody)
    {
        // Both a missing id and 0 count as no warehouse chosen, so login is never attempted for
        // them.
        if (loginBody.getBranchId() == null || loginBody.getBranchId().equals(0L)) {
            return AjaxResult.error("请选择仓库");
        }
        AjaxResult ajax = AjaxResult.success();
        // 生成令牌
        String token = loginService.login(loginBody.getUsername(), loginBody.getPassword(), loginBody.getCode(),
                loginBody.getUuid(), loginBody.getBranchId(), true);
        // If login throws, this line is not reached and the exception propagates instead of an
        // error result.
        ajax.put("token", token);
        return ajax;
    }
}
