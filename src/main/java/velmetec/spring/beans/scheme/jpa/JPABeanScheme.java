/*
 * Contract for the parts a JPA setup needs: an entity manager factory bean, a vendor adapter, a
 * data source and persistence unit post-processors.
 */
package velmetec.spring.beans.scheme.jpa;

import javax.sql.DataSource;

import org.springframework.orm.jpa.AbstractEntityManagerFactoryBean;
import org.springframework.orm.jpa.JpaVendorAdapter;
import org.springframework.orm.jpa.persistenceunit.PersistenceUnitPostProcessor;

public interface JPABeanScheme {
    AbstractEntityManagerFactoryBean getLocalContainerEntityManagerFactoryBean();
    JpaVendorAdapter getJpaVendorAdapter();
    DataSource getDataSource();
    PersistenceUnitPostProcessor[] getPersistenceUnitPostProcessor();
}
