/*
 * Configuration bound to the "renlanor.jpa" prefix that assembles a container-managed entity
 * manager factory bean from a data source, the packages to scan and a persistence unit name.
 */
package velmetec.config.core;

import javax.sql.DataSource;

import org.springframework.orm.jpa.AbstractEntityManagerFactoryBean;
import org.springframework.orm.jpa.JpaVendorAdapter;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;

public class RenlanorJpaConfiguration extends RenlanorConfiguration{

    protected static final String RENLANOR_PREFIX = "renlanor.jpa";

    @Override
    public String prefix(){
        return RENLANOR_PREFIX;
    }

	public AbstractEntityManagerFactoryBean getLocalContainerEntityManagerFactoryBean(DataSource dataSource, String[] packagesToScan, String persistenceUnitName) {
		LocalContainerEntityManagerFactoryBean entityManagerFactory = new LocalContainerEntityManagerFactoryBean();
        entityManagerFactory.setPersistenceUnitName(persistenceUnitName);
        entityManagerFactory.setPackagesToScan(packagesToScan);
        // getJpaVendorAdapter can be overridden to swap the vendor; each call returns a new
        // Hibernate adapter.
        entityManagerFactory.setJpaVendorAdapter(getJpaVendorAdapter());
        entityManagerFactory.setDataSource(dataSource);
        // Only setters have run; the entity manager factory itself is built when Spring or the
        // caller initializes this factory bean.
        return entityManagerFactory;
	}

	public JpaVendorAdapter getJpaVendorAdapter() {
		return new HibernateJpaVendorAdapter();
	}

}
