/*
 * A standalone main method reads the first sheet of an Excel file and prints a MySQL CREATE TABLE
 * statement for base_package, one column per row from row 1 on.
 */
package com.melrelia.web.core.config;

import java.io.FileInputStream;
import java.util.Objects;

import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.context.annotation.Configuration;

@Configuration
public class DataSourceConfig {

    public static void main(String[] args) throws Exception {
        String inputFilePath = "G:\\1_wms\\db\\base_goods.xlsx";
        int rowBegin = 1;

        //获取输入流
        FileInputStream fileInput = new FileInputStream(inputFilePath);
        //创建对应文档
        XSSFWorkbook wb = new XSSFWorkbook(fileInput);
        //创建一个代表sheet的对象
        XSSFSheet sheet = wb.getSheetAt(0);
        //返回最后一行的索引
        int lastRowNum = sheet.getLastRowNum();

        StringBuffer buffer = new StringBuffer();
        buffer.append("CREATE TABLE `base_package` (");

        //循环遍历每一行
        for (int i = rowBegin; i <= lastRowNum; i++) {
            //获取指定索引的row对象
            XSSFRow row = sheet.getRow(i);
            if (row == null) continue;
            int columnNum = row.getLastCellNum();
            for (int j = 0; j < columnNum; j++) {
                XSSFCell cell = row.getCell(j);
                // Cells 0 and 1 are skipped and the break ends the row at cell 2, which supplies
                // the type while cell 1 supplies the name.
                if (j <= 1) {
                    continue;
                } else {
                     if (row.getCell(j-1).getStringCellValue().equals("id")) {
                        buffer.append("`" + row.getCell(j-1).getStringCellValue() + "` "+cell.getStringCellValue()+"  NOT NULL AUTO_INCREMENT COMMENT \'主键\',");
                    }else {
                        // The comment comes from cell 8; a missing cell gives an empty string.
                        buffer.append("`" + row.getCell(j-1).getStringCellValue() +"` " +cell.getStringCellValue()+ "  DEFAULT NULL COMMENT \'"+ Objects.toString(row.getCell(j + 6), "") + "\',");
                    }
                    break;
                }
            }
        }
        // Each column ends with a comma, which this clause follows.
        buffer.append("  PRIMARY KEY (`id`) USING BTREE )");
        System.out.println(buffer.toString());
        //关闭资源
        wb.close();
        fileInput.close();
    }

}
