/*
 * Reads login data for a user name: the stored password hash, and the permission strings reached
 * through the user's roles and their menus.
 */
package com.melrelia.system.mapper;

import java.util.*;

import org.apache.ibatis.annotations.*;

@Mapper
public interface SysUserMapper {
	@Select("select password from sys_user where user_name = #{userName}")
	String selectPasswordByUserName(String userName);

	/**
	 * A user with no roles gets an empty list. A menu shared by several of the user's roles
	 * appears once per role.
	 */
	@Select("select perms from sys_user join sys_user_role using (user_id) join sys_role_menu using (role_id) "
			+ "join sys_menu using (menu_id) where user_name = #{userName}")
	List<String> selectPermsByUserName(String userName);
}
