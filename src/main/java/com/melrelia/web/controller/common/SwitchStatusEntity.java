/*
 * Request body for changing a branch's status. Both the id and the new flag are required.
 */
package com.melrelia.web.controller.common;

import javax.validation.constraints.*;

import lombok.*;

@Data
public class SwitchStatusEntity {
	@NotNull
	private Long id;
	@NotNull
	private Integer statusFlag;
}
