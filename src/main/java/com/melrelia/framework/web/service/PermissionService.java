/*
 * Answers permission checks against the authorities of the user that the token filter put into the
 * security context.
 */
package com.melrelia.framework.web.service;

import org.springframework.security.core.context.*;
import org.springframework.stereotype.*;

/** 权限校验 ss，*:*:* 为全部权限 */
@Service("ss")
public class PermissionService {
	public boolean hasPermi(String permission) {
		// Matching is exact. A user holding system:branch:list passes that check but not
		// system:branch:add. The authorities are the perms strings loaded at login.
		return SecurityContextHolder.getContext().getAuthentication().getAuthorities().stream()
				.anyMatch(a -> a.getAuthority().equals("*:*:*") || a.getAuthority().equals(permission));
	}
}
