/*
 * Gives controllers paging helpers. startPage stores paging values read from the current request,
 * so the next query is paged. getDataTable then wraps that query's list with the full match count.
 */
package com.melrelia.common.core.controller;

import com.github.pagehelper.*;
import com.melrelia.common.core.page.*;

import java.util.*;

import javax.servlet.http.*;

import org.springframework.beans.factory.annotation.*;
import org.springframework.web.bind.*;

public class BaseController {
	@Autowired
	private HttpServletRequest request;

	protected void startPage() {
		// Absent parameters default to page 1 with 10 rows. PageHelper applies them only to the
		// next query on this thread, so startPage must run directly before the query to be paged.
		PageHelper.startPage(ServletRequestUtils.getIntParameter(request, "pageNum", 1),
				ServletRequestUtils.getIntParameter(request, "pageSize", 10));
	}

	protected <T> TableDataInfo<T> getDataTable(List<T> list) {
		// PageInfo reads the full match count, so 2 matches with pageSize 1 give total 2 and one
		// row.
		return new TableDataInfo<>(new PageInfo<>(list).getTotal(), list, 200, "查询成功");
	}
}
