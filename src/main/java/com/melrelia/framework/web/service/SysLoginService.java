/*
 * Checks a password against the stored BCrypt hash, then issues a random UUID token. The token is
 * mapped in memory to an authenticated token carrying the user's permissions and chosen branch.
 * The security filter calls getLoginUser on every request, so a token works only while this
 * instance holds it. A restart drops every login.
 */
package com.melrelia.framework.web.service;

import com.melrelia.system.mapper.*;

import java.util.*;
import java.util.concurrent.*;

import org.springframework.beans.factory.annotation.*;
import org.springframework.http.*;
import org.springframework.security.authentication.*;
import org.springframework.security.core.authority.*;
import org.springframework.security.crypto.bcrypt.*;
import org.springframework.stereotype.*;
import org.springframework.web.server.*;

@Service
public class SysLoginService {
	/** 令牌 -> 登录用户，details为所选仓库 */
	private final Map<String, UsernamePasswordAuthenticationToken> tokens = new ConcurrentHashMap<>();

	@Autowired
	private SysUserMapper userMapper;

	public String login(String username, String password, String code, String uuid, Long branchId, boolean pda) {
		// Null means there is no such user.
		String hash = userMapper.selectPasswordByUserName(username);
		// Unknown users and wrong passwords get the same 401 and message, so callers cannot tell
		// which check failed.
		if (hash == null || !BCrypt.checkpw(password, hash)) {
			throw new ResponseStatusException(HttpStatus.UNAUTHORIZED, "用户不存在/密码错误");
		}
		// The three-argument constructor marks the token authenticated and keeps no password. Each
		// perms string becomes one authority.
		UsernamePasswordAuthenticationToken user = new UsernamePasswordAuthenticationToken(username, null,
				AuthorityUtils.createAuthorityList(userMapper.selectPermsByUserName(username).toArray(new String[0])));
		// The details carry the chosen branch id for code that reads the current user.
		user.setDetails(branchId);
		// Each login gets a fresh UUID, so logging in twice yields two valid tokens for the same
		// user.
		String token = UUID.randomUUID().toString();
		// The map is concurrent because logins and request filters run on many threads at once.
		tokens.put(token, user);
		return token;
	}

	public UsernamePasswordAuthenticationToken getLoginUser(String token) {
		// Returns null for an unknown token, and the filter passes that on as no authentication.
		return tokens.get(token);
	}
}
