/*
 * Tests the JPA configuration in four areas. The first is choosing the dialect from the JDBC
 * driver name. The second is the fixed Hibernate properties and the setting that turns them off.
 * The third is the persistence unit post-processors, which remove duplicate class names, add the
 * scanned entities and choose schema generation. The last is an entity manager factory bean that
 * is built but never initialized, and a Querydsl proxy over the renlanor persistence unit.
 */
package velmetec.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Properties;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.sql.DataSource;

import org.apache.commons.configuration2.Configuration;
import org.hibernate.dialect.MySQLDialect;
import org.hibernate.dialect.OracleDialect;
import org.hibernate.dialect.PostgreSQLDialect;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.orm.jpa.AbstractEntityManagerFactoryBean;
import org.springframework.orm.jpa.persistenceunit.MutablePersistenceUnitInfo;
import org.springframework.orm.jpa.persistenceunit.PersistenceUnitPostProcessor;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;

import velmetec.config.core.RenlanorJpaConfiguration;
import velmetec.spring.jpa.persistenceunit.CheckDuplicateClassPersistenceUnitPostProcessor;
import velmetec.spring.jpa.querydsl.JPAQueryFactoryProxy;
import velmetec.spring.persist.jpa.core.domain.entity.DeptEntity;
import velmetec.spring.persist.jpa.core.domain.entity.QTenantEntity;
import velmetec.spring.persist.jpa.core.domain.entity.TenantEntity;

@SpringBootTest
class JPAConfigurationTest {

	@Autowired
	DataSource dataSource;
	@Autowired
	JPAConfiguration jpaConfiguration;
	@PersistenceContext(unitName = "renlanor")
	EntityManager entityManager;

	@Test
	void dialectIsResolvedFromTheDriverName() {
		// The driver names map as shown: Tibero is given the Oracle dialect and H2 the MySQL
		// dialect.
		assertEquals(PostgreSQLDialect.class.getName(), JPAConfiguration.resolveDialect("PostgreSQL JDBC Driver"));
		assertEquals(OracleDialect.class.getName(), JPAConfiguration.resolveDialect("Tibero JDBC Driver"));
		assertEquals(MySQLDialect.class.getName(), JPAConfiguration.resolveDialect("H2 JDBC Driver"));
	}

	@Test
	void fixedPropertiesOverrideConfiguredOnesUnlessTurnedOff() {
		JPAConfiguration configuration = new JPAConfiguration();
		configuration.setDataSource(dataSource);
		// The next getJpaProperties call sees changes to this Configuration, which is how the test
		// switches settings between the two checks.
		Configuration settings = configuration.getRenlanorProperties().getPropertiesConfiguration();
		settings.setProperty("hibernate.show_sql", "true");

		Properties fixed = configuration.getJpaProperties();
		assertEquals(PostgreSQLDialect.class.getName(), fixed.get("hibernate.dialect"));
		// With fixed properties on, the configured show_sql of true is overridden to false and
		// hbm2ddl.auto is forced to none.
		assertEquals("false", fixed.get("hibernate.show_sql"));
		assertEquals("none", fixed.get("hibernate.hbm2ddl.auto"));

		// Turning fixed properties off lets the configured show_sql through and leaves
		// hbm2ddl.auto unset.
		settings.setProperty("hibernate.renlanor.fixed_properties", "false");
		Properties free = configuration.getJpaProperties();
		assertEquals("true", free.get("hibernate.show_sql"));
		assertNull(free.get("hibernate.hbm2ddl.auto"));
	}

	@Test
	void postProcessorsDeduplicateScanEntitiesAndChooseSchemaGeneration() {
		MutablePersistenceUnitInfo unit = new MutablePersistenceUnitInfo();
		unit.addManagedClassName("a.A");
		// The same name is added twice so that the duplicate check has something to remove.
		unit.addManagedClassName("a.A");
		new CheckDuplicateClassPersistenceUnitPostProcessor().postProcessPersistenceUnitInfo(unit);
		assertEquals(List.of("a.A"), unit.getManagedClassNames());

		// The offered post-processors are applied in order to the same unit that was already
		// de-duplicated above.
		PersistenceUnitPostProcessor[] offered = jpaConfiguration.getPersistenceUnitPostProcessor();
		for (PersistenceUnitPostProcessor postProcessor : offered) {
			postProcessor.postProcessPersistenceUnitInfo(unit);
		}
		// containsAll rather than equality, because the unit still holds a.A along with whatever
		// entities the scan added.
		assertTrue(unit.getManagedClassNames().containsAll(List.of(DeptEntity.class.getName(), TenantEntity.class.getName())));
		assertEquals("none", unit.getProperties().getProperty("hibernate.hbm2ddl.auto"));
		// With the dialect switched to H2, rerunning the second post-processor yields create, so
		// schema generation depends on the dialect in the unit's properties.
		unit.getProperties().setProperty("hibernate.dialect", "org.hibernate.dialect.H2Dialect");
		offered[1].postProcessPersistenceUnitInfo(unit);
		assertEquals("create", unit.getProperties().getProperty("hibernate.hbm2ddl.auto"));
	}

	@Test
	void unbuiltFactoryBeanAndQueryFactoryProxy() {
		RenlanorJpaConfiguration configuration = new RenlanorJpaConfiguration();
		// Keys in this configuration's settings carry the renlanor.jpa. prefix.
		assertEquals("renlanor.jpa.key", configuration.getRenlanorProperties().getKeyWithPrefix("key"));
		AbstractEntityManagerFactoryBean factory = configuration.getLocalContainerEntityManagerFactoryBean(dataSource,
				new String[] {"velmetec.*.persist.jpa.core.domain.entity"}, "unbuilt");
		// getObject is null because afterPropertiesSet was never called, so no
		// EntityManagerFactory was built.
		assertNull(factory.getObject());
		assertEquals("unbuilt", factory.getPersistenceUnitName());
		assertTrue(factory.getJpaVendorAdapter() instanceof HibernateJpaVendorAdapter);

		QTenantEntity tenant = QTenantEntity.tenantEntity;
		// Runs against the injected renlanor unit; no tenant has the id T_NONE, so the result list
		// is empty.
		assertTrue(new JPAQueryFactoryProxy(entityManager).query().select(tenant).from(tenant).where(tenant.tenId.eq("T_NONE")).fetch().isEmpty());
	}
}
