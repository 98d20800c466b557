/*
 * Login request body. SysLoginService.login keeps a branchId as the details of the token it
 * issues.
 */
package com.melrelia.common.core.domain.model;

import lombok.*;

@Data
public class LoginBody {
	private String username;
	private String password;
	private String code;
	private String uuid;
	private Long branchId;
}
