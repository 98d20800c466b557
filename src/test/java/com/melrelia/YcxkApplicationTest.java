/*
 * Integration tests that run through MockMvc against the full context. They cover login and the
 * branch endpoints end to end, typed null serialization, and DDL printed from a spreadsheet.
 * @Transactional rolls back each test's data changes. The tests rely on seed data: branch 1, users
 * admin and pda with password admin123, role 1, and a consignor labelled Consignor A.
 */
package com.melrelia;

import com.jayway.jsonpath.*;
import com.melrelia.web.core.config.*;

import java.io.*;

import org.apache.poi.xssf.usermodel.*;
import org.junit.jupiter.api.*;
import org.springframework.beans.factory.annotation.*;
import org.springframework.boot.test.autoconfigure.web.servlet.*;
import org.springframework.boot.test.context.*;
import org.springframework.test.web.servlet.*;
import org.springframework.test.web.servlet.request.*;
import org.springframework.transaction.annotation.*;

import static org.junit.jupiter.api.Assertions.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

@SpringBootTest
@AutoConfigureMockMvc
@Transactional
class YcxkApplicationTest {
	@Autowired
	MockMvc mvc;

	/** user非null时先登录仓库1并带令牌 */
	ResultActions call(String user, MockHttpServletRequestBuilder request, String body) throws Exception {
		// The nested login call passes null as the user, so it does not try to log in again.
		if (user != null) {
			// Logs in with branch 1 and reads the token field from the JSON reply.
			String login = call(null, post("/pda/login"), "{'username':'" + user + "','password':'admin123','branchId':1}")
					.andReturn().getResponse().getContentAsString();
			request.header("Authorization", "Bearer " + JsonPath.read(login, "$.token"));
		}
		// Bodies are written with single quotes and turned into JSON double quotes here, so no
		// value may contain an apostrophe.
		return mvc.perform(request.contentType("application/json").content(body.replace('\'', '"')));
	}

	@Test
	void loginAndBranchJobs() throws Exception {
		// b is the branch endpoint prefix and a is the admin user.
		String b = "/system/branch/", a = "admin";
		// Login without a branchId is answered with a prompt to choose a warehouse instead of a
		// token.
		call(null, post("/pda/login"), "{'username':'admin','password':'admin123'}").andExpect(jsonPath("$.msg").value("请选择仓库"));
		// A wrong password gets the shared 401 from SysLoginService.
		call(null, post("/pda/login"), "{'username':'admin','password':'x','branchId':1}").andExpect(status().is(401));
		// With no token, the filter finds no user and a protected path answers 403.
		call(null, get(b + "list"), "").andExpect(status().is(403));
		// User pda logs in but lacks the permission to switch status.
		call("pda", post(b + "switchStatus"), "{'id':1,'statusFlag':1}").andExpect(status().is(403));
		// A blank name fails @NotBlank and gives 400 without inserting.
		call(a, post(b + "add"), "{'branchCode':'W2','branchName':' '}").andExpect(status().is(400));
		// Adds branch Zq2, so two branch names now contain Zq.
		call(a, post(b + "add"), "{'branchCode':'W2','branchName':'Zq2'}");
		// Renames branch 1 to Zq1.
		call(a, post(b + "edit"), "{'id':1,'branchCode':'W1','branchName':'Zq1'}");
		// With pageSize 1 and filter Zq, both Zq1 and Zq2 match. total is therefore 2, while rows
		// holds only the first page, Zq1.
		call(a, get(b + "list?pageSize=1&branchName=Zq"), "").andExpect(content().json("{total:2,rows:[{branchName:Zq1}]}"));
		// Reads branch 1 back to confirm the edit.
		call(a, get(b + "1"), "").andExpect(content().json("{data:{branchCode:W1}}"));
		call(a, get(b + "optionSelect"), "").andExpect(jsonPath("$.data[0].id").value(1));
		// Role 1's consignor ids are the checked keys, and the tree nests Consignor A under the
		// first branch.
		call(a, get(b + "roleConsignorTreeSelect/1"), "").andExpect(content().json("{checkedKeys:[1]}"))
				.andExpect(jsonPath("$.consignors[0].children[0].label").value("Consignor A"));
		// Exports only Zq2 as an xlsx body.
		byte[] xlsx = call(a, get(b + "export?branchName=Zq2"), "").andReturn().getResponse().getContentAsByteArray();
		// Row 0 holds field names, so row 1 is the exported record and cell 2 is its branchName
		// column.
		assertEquals("Zq2", new XSSFWorkbook(new ByteArrayInputStream(xlsx)).getSheet("仓库数据").getRow(1).getCell(2).toString());
		// One row updated yields data true, and branch 1 is now disabled.
		call(a, post(b + "switchStatus"), "{'id':1,'statusFlag':1}").andExpect(content().json("{data:true}"));
		// The unfiltered lookup still lists branch 1, now with status 1.
		call(a, get(b + "optionBranchByUserName/admin"), "").andExpect(content().json("{data:{branchList:[{statusFlag:1}]}}"));
		// The open PDA path needs no token. Its status 0 filter now drops the disabled branch,
		// leaving none for admin.
		call(null, get(b + "pda/optionBranchByUserName/admin"), "").andExpect(content().json("{data:{branchList:[]}}"));
		// Deleting id 1 reports one removed row.
		call(a, delete(b + "remove/1"), "").andExpect(content().json("{data:1}"));
	}

	/**
	 * These fields are left null so that nullsByType can serialize this test instance and see each
	 * typed empty value.
	 */
	public String[] a;
	public String s;
	public Integer n;
	public Boolean f;
	public Object o;

	@Test
	void nullsByType() throws Exception {
		// Serializes this instance with the shared mapper and expects one empty value per declared
		// type, in field order.
		assertEquals("{\"a\":[],\"s\":\"\",\"n\":0,\"f\":false,\"o\":{}}", CustomizeNullJsonSerializer.objectMapper.writeValueAsString(this));
	}

	@Test
	void ddlFromSpreadsheet() throws Exception {
		// A fixed path. The file exists only from its creation here until the delete after
		// DataSourceConfig.main runs.
		File file = new File("G:\\1_wms\\db\\base_goods.xlsx");
		try (XSSFWorkbook wb = new XSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
			XSSFSheet sheet = wb.createSheet();
			// Each string is one sheet row split on commas. The leading empty cell puts the column
			// name in column 1 and the type in column 2, and the second row's comment lands in
			// column 8.
			for (String cells : new String[] {",id,bigint", ",name,text,,,,,,Name"}) {
				// getPhysicalNumberOfRows()+1 puts the first row at index 1 and the second at
				// index 2, leaving row 0 empty.
				XSSFRow row = sheet.createRow(sheet.getPhysicalNumberOfRows() + 1);
				String[] values = cells.split(",");
				// split drops only trailing empty strings, so the inner empty cells are still
				// written.
				for (int j = 0; j < values.length; j++) {
					row.createCell(j).setCellValue(values[j]);
				}
			}
			wb.write(out);
		}
		// Swaps System.out for a buffer to capture what main prints, then restores it.
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		DataSourceConfig.main(null);
		System.setOut(stdout);
		file.delete();
		String ddl = printed.toString();
		// Checks for one column line per spreadsheet row, including the comment from column 8. The
		// whole printed output is the failure message.
		assertTrue(ddl.contains("(`id` bigint  NOT NULL AUTO_INCREMENT") && ddl.contains("`name` text  DEFAULT NULL COMMENT 'Name',"), ddl);
	}
}
