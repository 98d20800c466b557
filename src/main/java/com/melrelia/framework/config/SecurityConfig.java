/*
 * Configures stateless token security. A filter placed before the form-login filter reads the
 * Authorization header and looks the token up in SysLoginService. It puts the stored user into the
 * security context, and the URL rules then decide access. Login, the PDA branch lookups and the
 * error page are open; every other path needs a recognized token.
 */
package com.melrelia.framework.config;

import com.melrelia.framework.web.service.*;

import javax.servlet.http.*;

import org.springframework.context.annotation.*;
import org.springframework.security.config.annotation.method.configuration.*;
import org.springframework.security.config.annotation.web.builders.*;
import org.springframework.security.config.http.*;
import org.springframework.security.core.context.*;
import org.springframework.security.web.*;
import org.springframework.security.web.authentication.*;

@Configuration
@EnableGlobalMethodSecurity(prePostEnabled = true)
public class SecurityConfig {
	@Bean
	public SecurityFilterChain filterChain(HttpSecurity http, SysLoginService loginService) throws Exception {
		// CSRF is off and no session is created, so every request must carry its token again.
		return http.csrf().disable()
				.sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS).and()
				.authorizeRequests().antMatchers("/pda/login", "/system/branch/pda/**", "/error").permitAll()
				.anyRequest().authenticated().and()
				.addFilterBefore((request, response, chain) -> {
					// A missing header becomes the text null, which never matches a random UUID
					// token. The request then stays unauthenticated, and only the open paths pass.
					String header = String.valueOf(((HttpServletRequest) request).getHeader("Authorization"));
					// Strips the Bearer prefix, so Bearer abc becomes abc. An unknown token sets a
					// null authentication.
					SecurityContextHolder.getContext().setAuthentication(loginService.getLoginUser(header.replace("Bearer ", "")));
					// Continues the chain, so authorization runs with the user just set.
					chain.doFilter(request, response);
				}, UsernamePasswordAuthenticationFilter.class).build();
	}
}
