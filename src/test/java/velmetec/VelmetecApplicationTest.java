/*
 * Starts the full application context and checks that the configured beans exist together: the
 * tenancy filter, the executor, the Querydsl factory, the transaction manager, the entity manager
 * factory and the JPA repositories.
 */
package velmetec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.querydsl.jpa.impl.JPAQueryFactory;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.hibernate.dialect.PostgreSQLDialect;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.transaction.PlatformTransactionManager;

import renlanor.spring.tenancy.web.filter.DefaultTenancyFilter;
import velmetec.config.JPAConfiguration;
import velmetec.spring.persist.jpa.repository.DeptEntityRepository;
import velmetec.spring.persist.jpa.repository.MenuEntityRepository;
import velmetec.spring.persist.jpa.repository.OrgEntityRepository;
import velmetec.spring.persist.jpa.repository.UserEntityRepository;
import velmetec.spring.persist.jpa.spring.repository.SystemAttributeRepository;

@SpringBootTest
class VelmetecApplicationTest {

	@Autowired
	ApplicationContext context;

	@Test
	void startsWithEveryConfigurationOnPostgreSQL() {
		// The tenancy filter is registered under the bean name tenantFilter.
		assertTrue(context.getBean("tenantFilter") instanceof DefaultTenancyFilter);
		// Four core threads come from the application's own settings; BeanSchemeTest's test
		// settings give 2 instead.
		assertEquals(4, context.getBean("executor", ThreadPoolExecutor.class).getCorePoolSize());
		assertNotNull(context.getBean(JPAConfiguration.JPA_QUERY_FACTORY_NAME, JPAQueryFactory.class));
		assertNotNull(context.getBean(PlatformTransactionManager.class));
		// The "&" prefix returns the factory bean itself rather than the EntityManagerFactory it
		// produces, so its JPA property map can be read.
		LocalContainerEntityManagerFactoryBean factory = context.getBean("&" + JPAConfiguration.ENTITY_MANAGER_FACTORY_NAME, LocalContainerEntityManagerFactoryBean.class);
		// The dialect is chosen from the data source's JDBC driver name, so this check holds only
		// when the configured database uses a PostgreSQL driver.
		assertEquals(PostgreSQLDialect.class.getName(), factory.getJpaPropertyMap().get("hibernate.dialect"));
		// Each listed repository must be found as a bean, which shows repository scanning covered
		// both the system and the entity repositories.
		for (Class<?> repository : List.of(SystemAttributeRepository.class, DeptEntityRepository.class, MenuEntityRepository.class,
				OrgEntityRepository.class, UserEntityRepository.class)) {
			assertNotNull(context.getBean(repository));
		}
	}
}
