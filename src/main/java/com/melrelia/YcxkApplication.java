/*
 * Starts the Spring Boot application and scans com.melrelia and its subpackages for components.
 */
package com.melrelia;

import org.springframework.boot.*;
import org.springframework.boot.autoconfigure.*;

@SpringBootApplication
public class YcxkApplication {
	public static void main(String[] args) {
		SpringApplication.run(YcxkApplication.class, args);
	}
}
