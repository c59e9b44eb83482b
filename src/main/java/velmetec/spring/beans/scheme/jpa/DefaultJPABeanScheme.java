/*
 * Default JPA scheme that returns new Spring JPA components, each passed through the inherited
 * autowiring helper, so the bean factory must be set beforehand. It supplies a container entity
 * manager factory bean, a Hibernate vendor adapter and the persistence unit post-processors, while
 * getDataSource returns null and leaves the data source to callers.
 */
package velmetec.spring.beans.scheme.jpa;

import javax.sql.DataSource;

import org.springframework.orm.jpa.AbstractEntityManagerFactoryBean;
import org.springframework.orm.jpa.JpaVendorAdapter;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.persistenceunit.PersistenceUnitPostProcessor;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;

import velmetec.spring.beans.scheme.AutowiredBeanStrategy;
import velmetec.spring.jpa.persistenceunit.ManagedEntitiesPersistenceUnitPostProcessor;
import velmetec.spring.jpa.persistenceunit.ValidatePersistenceUnitPostProcessor;

public class DefaultJPABeanScheme extends AutowiredBeanStrategy implements JPABeanScheme {

    @Override
    public AbstractEntityManagerFactoryBean getLocalContainerEntityManagerFactoryBean() {
        return autowireBean(new LocalContainerEntityManagerFactoryBean());
    }

    @Override
    public JpaVendorAdapter getJpaVendorAdapter() {
        return autowireBean(new HibernateJpaVendorAdapter());
    }

    @Override
    public DataSource getDataSource() {
        return null;
    }

    @Override
    public PersistenceUnitPostProcessor[] getPersistenceUnitPostProcessor() {
        // Order is managed entities first, then validation; each call creates new processors.
        PersistenceUnitPostProcessor[] persistenceUnitPostProcessors = {new ManagedEntitiesPersistenceUnitPostProcessor(), new ValidatePersistenceUnitPostProcessor()};
        return autowireBean(persistenceUnitPostProcessors);
    }
}
