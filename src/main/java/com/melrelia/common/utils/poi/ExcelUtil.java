/*
 * Writes a list of objects of one class to an xlsx response, with one column per declared field of
 * that class. Row 0 holds the field names. Each later row holds one object's values as text, read
 * by reflection.
 */
package com.melrelia.common.utils.poi;

import java.lang.reflect.*;
import java.util.*;

import javax.servlet.http.*;

import org.apache.poi.ss.usermodel.*;
import org.apache.poi.xssf.usermodel.*;

import lombok.*;

@AllArgsConstructor
public class ExcelUtil<T> {
	/**
	 * Its declared fields fix the columns and their order.
	 */
	private final Class<T> clazz;

	/**
	 * Rethrows reflective and I/O checked exceptions unchecked, so callers need no throws clause.
	 */
	@SneakyThrows
	public void exportExcel(HttpServletResponse response, List<T> list, String sheetName) {
		Field[] fields = clazz.getDeclaredFields();
		// Allows reading private fields.
		AccessibleObject.setAccessible(fields, true);
		try (XSSFWorkbook wb = new XSSFWorkbook()) {
			Sheet sheet = wb.createSheet(sheetName);
			// Runs list.size()+1 times because row 0 is the header. Two records give rows 0, 1 and
			// 2; an empty list gives only the header.
			for (int r = 0; r <= list.size(); r++) {
				Row row = sheet.createRow(r);
				for (int i = 0; i < fields.length; i++) {
					Object value = r == 0 ? fields[i].getName() : fields[i].get(list.get(r - 1));
					// Null field values become empty cells. Every other value is written through
					// toString.
					row.createCell(i).setCellValue(Objects.toString(value, ""));
				}
			}
			// Set before any output is written, while response headers can still change.
			response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
			// Streams the workbook into the response. try-with-resources then closes the workbook.
			wb.write(response.getOutputStream());
		}
	}
}
