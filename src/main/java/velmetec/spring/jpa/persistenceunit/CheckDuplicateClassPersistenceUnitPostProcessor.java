/*
 * Works on the live list from getManagedClassNames, so clearing and refilling it changes what the
 * unit manages.
 */
package velmetec.spring.jpa.persistenceunit;

import java.util.HashSet;
import java.util.List;

import org.springframework.orm.jpa.persistenceunit.MutablePersistenceUnitInfo;
import org.springframework.orm.jpa.persistenceunit.PersistenceUnitPostProcessor;

/**
 * Eliminates duplicate entity class names managed by the persistence unit.
 *
 * @see org.springframework.orm.jpa.persistenceunit.PersistenceUnitPostProcessor
 */
public class CheckDuplicateClassPersistenceUnitPostProcessor implements PersistenceUnitPostProcessor {

    @Override
    public void postProcessPersistenceUnitInfo(MutablePersistenceUnitInfo pui) {
        List<String> managedClassNames = pui.getManagedClassNames();

        // HashSet order is unspecified, so [A, B, A] becomes A and B in either order.
        HashSet<String> uniqueList = new HashSet<>(managedClassNames);
        managedClassNames.clear();
        managedClassNames.addAll(uniqueList);
    }
}
