package com.belratec.test;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Spring Boot entry point; component scanning starts from com.belratec, so it finds the controller.
 */
@SpringBootApplication(scanBasePackages = "com.belratec")
public class TestApplication {
	public static void main(String[] args) {
		SpringApplication.run(TestApplication.class, args);
	}
}
