/*
 * Builds the JPA stack: the primary entity manager factory for the "renlanor" persistence unit,
 * its vendor adapter and its data source. A JPABeanScheme, which a configured class may replace,
 * supplies these objects. The factory receives the entity packages, a data source (a value set
 * through the setter, else the "dataSource" bean), and Hibernate properties merged from defaults,
 * then "hibernate."-prefixed settings, then enforced fixed values. The default dialect is found by
 * opening a connection and matching the JDBC driver name.
 */
package velmetec.config;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Properties;

import javax.sql.DataSource;

import org.apache.commons.lang3.ObjectUtils;
import org.hibernate.dialect.MariaDBDialect;
import org.hibernate.dialect.MySQLDialect;
import org.hibernate.dialect.OracleDialect;
import org.hibernate.dialect.PostgreSQLDialect;
import org.hibernate.dialect.SQLServerDialect;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.DependsOn;
import org.springframework.context.annotation.Primary;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.orm.jpa.AbstractEntityManagerFactoryBean;
import org.springframework.orm.jpa.JpaVendorAdapter;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.persistenceunit.PersistenceUnitPostProcessor;
import org.springframework.transaction.annotation.EnableTransactionManagement;

import velmetec.config.core.RenlanorConfiguration;
import velmetec.spring.beans.scheme.AutowiredBeanStrategy;
import velmetec.spring.beans.scheme.jpa.DefaultJPABeanScheme;
import velmetec.spring.beans.scheme.jpa.JPABeanScheme;
import velmetec.spring.jpa.persistenceunit.CheckDuplicateClassPersistenceUnitPostProcessor;

/**
 * Repositories and entities are looked up in packages one or two segments below velmetec, and
 * they must use the factory bean named by ENTITY_MANAGER_FACTORY_NAME.
 */
@Configuration
@EnableTransactionManagement
@EnableJpaRepositories(entityManagerFactoryRef = JPAConfiguration.ENTITY_MANAGER_FACTORY_NAME, basePackages = {"velmetec.*.persist.jpa.spring.repository",
														  "velmetec.*.*.persist.jpa.spring.repository",
														  "velmetec.*.persist.jpa.repository"})
public class JPAConfiguration extends RenlanorConfiguration implements InitializingBean{
	private static final Logger log = LoggerFactory.getLogger(JPAConfiguration.class);
	public static final String ENTITY_MANAGER_NAME = "entityManager";
	// Referenced by @EnableJpaRepositories, so the scanned repositories bind to the factory
	// registered under this name.
	public static final String ENTITY_MANAGER_FACTORY_NAME = "entityManagerFactory";
	public static final String JPA_QUERY_FACTORY_NAME = "jpaQueryFactory";
	public static final String JPA_VENDOR_ADAPTER_NAME = "jpaVendorAdapter";

	public static final String JPA_DATASOURCE_NAME = "jpaDataSource";
	public static final String JPA_PERSIST_NAME = "jpaPersist";
	// The same unit name appears in the @PersistenceContext of QuerydslConfiguration, so the
	// shared EntityManager injected there is tied to this factory.
	public static final String JPA_PERSISTENCE_UNIT_NAME = "renlanor";

	//Hibernate Properties
	private final String HIBERNATE_DIALECT_KEY = "hibernate.dialect";
	private final String HIBERNATE_SHOW_SQL_KEY = "hibernate.show_sql";
	private final String HIBERNATE_FORMAT_SQL_KEY = "hibernate.format_sql"; //Use pretty printing of SQL logging and DDL generation
	private final String HIBERNATE_USE_SQL_COMMENTS_KEY = "hibernate.use_sql_comments";  //주석 추가유무
	private final String HIBERNATE_HBM2DDL_AUTO_KEY = "hibernate.hbm2ddl.auto";
	private final String HIBERNATE_ALLOW_UPDATE_OUTSIDE_TRANSACTION_KEY = "hibernate.allow_update_outside_transaction";

	//Renlanor Properties For Hibernate Options
	private final String HIBERNATE_RENLANOR_FIXED_PROPERTIES_KEY = "hibernate.renlanor.fixed_properties";

	//Hibernate Propertis Default Value
	protected final String HIBERNATE_DIALECT = "org.hibernate.dialect.OracleDialect";
	// Values in this group are written by fixedJpaProperties and override whatever the properties
	// source holds for the same keys.
	protected final String HIBERNATE_SHOW_SQL = "false";
	protected final String HIBERNATE_FORMAT_SQL = "false";
	protected final String HIBERNATE_USE_SQL_COMMENTS = "false";
	protected final String HIBERNATE_HBM2DDL_AUTO = "none";
	private final String HIBERNATE_ALLOW_UPDATE_OUTSIDE_TRANSACTION = "true";

	// Used only when hibernate.renlanor.fixed_properties is absent, which means fixed values are
	// enforced by default.
	protected final boolean HIBERNATE_RENLANOR_FIXED_PROPERTIES = true;

 	@Autowired
	@Qualifier("dataSource")
	DataSource defaultDataSource;

	// Set through setDataSource; when it stays null, getDataSource returns the injected
	// "dataSource" bean instead.
	protected DataSource dataSource;

	JPABeanScheme jpaBeanScheme = new DefaultJPABeanScheme();
	// Passed to setPackagesToScan; each "*" matches one package segment, so entities are found one
	// or two levels below velmetec.
	protected String[] RENLANOR_JPA_ENTITIES_PACKAGE = {"velmetec.*.persist.jpa.core.domain.entity",
															"velmetec.*.*.persist.jpa.core.domain.entity"};

	private LocalContainerEntityManagerFactoryBean entityManagerFactory = null;

 	// Swaps in the scheme class named by the bean-scheme property before any bean method reads
 	// jpaBeanScheme.
 	public JPAConfiguration() {

 			if (existProperties(RENLANOR_BEAN_SCHEME)) {
				jpaBeanScheme = (JPABeanScheme)renlanorProperties.newInstance(RENLANOR_BEAN_SCHEME);
			}

	}
	// Gives an AutowiredBeanStrategy scheme the bean factory, then autowires the scheme.
	public void afterPropertiesSet() throws Exception {
		if (jpaBeanScheme instanceof AutowiredBeanStrategy) {
			((AutowiredBeanStrategy)jpaBeanScheme).setAutowireCapableBeanFactory(getAutowireCapableBeanFactory());
		}
		autowireBean(jpaBeanScheme);
	}

	@Override
	public String prefix() {
		return "hibernate";
	}

	//EntityManager Configuration
	@Primary
	@DependsOn("jpaVendorAdapter")
	@Bean(name = ENTITY_MANAGER_FACTORY_NAME)
	public AbstractEntityManagerFactoryBean getSpringLocalContainerEntityManagerFactoryBean(){
		// The scheme must return a LocalContainerEntityManagerFactoryBean for this cast to
		// succeed; the instance is also kept in the field.
		entityManagerFactory = (LocalContainerEntityManagerFactoryBean)jpaBeanScheme.getLocalContainerEntityManagerFactoryBean();
		entityManagerFactory.setPackagesToScan(RENLANOR_JPA_ENTITIES_PACKAGE);
		// Within this @Configuration class the call returns the "jpaVendorAdapter" singleton, and
		// @DependsOn makes sure that bean is created first.
		entityManagerFactory.setJpaVendorAdapter(getJpaVendorAdapter());
		entityManagerFactory.setDataSource(getDataSource());
		// Reading the properties opens a database connection to resolve the dialect, so the data
		// source must be reachable when this bean is created.
		entityManagerFactory.setJpaProperties(getJpaProperties());
		entityManagerFactory.setPersistenceUnitName(JPA_PERSISTENCE_UNIT_NAME);
		// Installs exactly one post-processor, replacing any processors the scheme's factory
		// already held.
		entityManagerFactory.setPersistenceUnitPostProcessors(new CheckDuplicateClassPersistenceUnitPostProcessor());
		return entityManagerFactory;
	}

	//Jpa Vendor Adapter Configuration
	@Bean(name = JPA_VENDOR_ADAPTER_NAME)
	public JpaVendorAdapter getJpaVendorAdapter() {
		return jpaBeanScheme.getJpaVendorAdapter();
	}

	//Jpa DataSource Configuration
	@Bean(name = JPA_DATASOURCE_NAME)
	public DataSource getDataSource(){
		// The local variable keeps the field untouched when the fallback is used.
		DataSource dataSource = this.dataSource;
		if (dataSource == null) {
			dataSource = defaultDataSource;
		}
		return dataSource;
	}

 	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	//JPA Properties Configuration
	public Properties getJpaProperties(){
		// Keys come from the source filtered by the "hibernate" prefix.
		Iterator<String> jpaPropsKeys = getRenlanorProperties().withPrefix(prefix()).getKeys();
		// Defaults go in first, so a configured hibernate.dialect overwrites the dialect detected
		// from the connection.
		Properties jpaProperties = getDefalutJpaProperties();

		// Skips the loop when no key iterator is returned.
		if(ObjectUtils.isNotEmpty(jpaPropsKeys)) {
			while (jpaPropsKeys.hasNext()) {
				String jpaPropsKey = jpaPropsKeys.next();     // 키값을 가져옵니다.
				// Only keys containing "hibernate." are copied, for example
				// hibernate.jdbc.batch_size; the copied value is read again by its full key.
				if (jpaPropsKey.contains(prefix() + ".")) {
					jpaProperties.put(jpaPropsKey, getRenlanorProperties().getString(jpaPropsKey));
				}
			}
		}

		//준수해야할 Properties Setting
		if (useFixedJpaProperties()) {
			// Runs after the copy loop, so a configured hibernate.show_sql=true still ends up as
			// "false" while fixed properties are on.
			fixedJpaProperties(jpaProperties);
		}
		return jpaProperties;
	}

	protected Properties getDefalutJpaProperties(){
		Properties jpaProperties = new Properties();
		jpaProperties.put(HIBERNATE_DIALECT_KEY, getHibernateDialect());
		return jpaProperties;
	}

	public String getHibernateDialect() {
			// Uses the JDBC driver name from connection metadata. A SQLException is logged and falls
			// back to the Oracle dialect constant, and the connection is always closed.
			try (Connection connection = getDataSource().getConnection()) {
				// The connection is used only to read the driver name for resolveDialect.
				return JPAConfiguration.resolveDialect(connection.getMetaData().getDriverName());
			} catch (SQLException e) {
				log.warn("Dialect not read from the data source, using " + HIBERNATE_DIALECT, e);
			}
			// Reached only after a SQLException, so a failed connection yields the Oracle dialect,
			// while an unrecognized driver name yields MySQL.
			return HIBERNATE_DIALECT;
	}

	public static String resolveDialect(String driverName)
	{
		// Matching uses case-sensitive substrings in this order. For example, "PostgreSQL JDBC
		// Driver" returns the PostgreSQL dialect, a name containing "Tibero" maps to Oracle, and
		// "MySQL Connector/J" fails the "MySql" test but still reaches the MySQL default at the
		// end.
		if (driverName.contains("MySql"))
		{
			return MySQLDialect.class.getName();
		}
		else if (driverName.contains("Oracle") || driverName.contains("Tibero"))
		{
			return OracleDialect.class.getName();
		}
		else if (driverName.contains("PostgreSQL"))
		{
			return PostgreSQLDialect.class.getName();
		}
		else if (driverName.contains("SQL Server"))
		{
			return SQLServerDialect.class.getName();
		}
		else if (driverName.contains("MariaDB"))
		{
			return MariaDBDialect.class.getName();
		}

		return MySQLDialect.class.getName();
	}

	// An explicit hibernate.renlanor.fixed_properties value wins; if it is absent, fixed values
	// are enforced.
	protected boolean useFixedJpaProperties(){
		// The existence check separates an explicit false from a missing key, which would
		// otherwise fall through to the default.
		boolean exist = getRenlanorProperties().exists(HIBERNATE_RENLANOR_FIXED_PROPERTIES_KEY);
		if(exist)
			return getRenlanorProperties().getBoolean(HIBERNATE_RENLANOR_FIXED_PROPERTIES_KEY);

		return HIBERNATE_RENLANOR_FIXED_PROPERTIES;
	}

	// Mutates and returns the same Properties object that it is given.
	protected Properties fixedJpaProperties(Properties jpaProperties) {
		jpaProperties.put(HIBERNATE_SHOW_SQL_KEY, HIBERNATE_SHOW_SQL);
		jpaProperties.put(HIBERNATE_FORMAT_SQL_KEY, HIBERNATE_FORMAT_SQL);
		jpaProperties.put(HIBERNATE_USE_SQL_COMMENTS_KEY, HIBERNATE_USE_SQL_COMMENTS);
		jpaProperties.put(HIBERNATE_HBM2DDL_AUTO_KEY, HIBERNATE_HBM2DDL_AUTO);
		jpaProperties.put(HIBERNATE_ALLOW_UPDATE_OUTSIDE_TRANSACTION_KEY, HIBERNATE_ALLOW_UPDATE_OUTSIDE_TRANSACTION);
		return jpaProperties;
	}

 	// Delegates to the scheme; the factory bean method installs its own post-processor instead of
 	// using this array.
 	public PersistenceUnitPostProcessor[] getPersistenceUnitPostProcessor() {
		return jpaBeanScheme.getPersistenceUnitPostProcessor();
	}

}
