/*
 * Runs on each persistence unit it is registered for, reading the unit's properties and
 * overwriting hibernate.hbm2ddl.auto whatever value was configured before, then logging the value
 * read back.
 */
package velmetec.spring.jpa.persistenceunit;

import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.orm.jpa.persistenceunit.MutablePersistenceUnitInfo;
import org.springframework.orm.jpa.persistenceunit.PersistenceUnitPostProcessor;

/**
 * Sets hibernate.hbm2ddl.auto to "create" for the H2 dialect and to "none" otherwise.
 *
 * @see ManagedEntitiesPersistenceUnitPostProcessor
 */
public class ValidatePersistenceUnitPostProcessor implements PersistenceUnitPostProcessor {

    private static final Logger LOG = LoggerFactory.getLogger(ValidatePersistenceUnitPostProcessor.class);

    private final String DIALECT_KEY = "hibernate.dialect";
    private final String AUTO_DDL_KEY = "hibernate.hbm2ddl.auto";
    private final String H2_DIALECT = "H2Dialect";

    @Override
    public void postProcessPersistenceUnitInfo(MutablePersistenceUnitInfo pui) {

        Properties jpaProperties = pui.getProperties();
        String dialect = jpaProperties.getProperty(DIALECT_KEY);

        // Substring test: org.hibernate.dialect.H2Dialect gives create, and a missing dialect
        // property (null) or any other dialect gives none.
        if (dialect != null && dialect.contains(H2_DIALECT)) {
            pui.getProperties().setProperty(AUTO_DDL_KEY, "create");
        } else {
            pui.getProperties().setProperty(AUTO_DDL_KEY, "none");
        }
        LOG.info(AUTO_DDL_KEY + " is '" + pui.getProperties().getProperty(AUTO_DDL_KEY) + "'");
    }
}
