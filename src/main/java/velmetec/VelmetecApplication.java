/*
 * Spring Boot entry point that scans both the velmetec and renlanor packages and declares the
 * primary data source.
 */
package velmetec;

import com.zaxxer.hikari.HikariDataSource;

import javax.sql.DataSource;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Primary;

/**
 * Starts the back end; the data source is bound from the spring.datasource settings.
 */
@SpringBootApplication(scanBasePackages = {"velmetec", "renlanor"})
public class VelmetecApplication {

	public static void main(String[] args) {
		SpringApplication.run(VelmetecApplication.class, args);
	}

	@Bean(name = "dataSource")
	@Primary
	@ConfigurationProperties("spring.datasource")
	public DataSource dataSource() {
		// Returned unconfigured. @ConfigurationProperties fills its Hikari settings from the
		// spring.datasource properties after creation, and @Primary makes this the DataSource
		// injected when several exist.
		return new HikariDataSource();
	}
}
