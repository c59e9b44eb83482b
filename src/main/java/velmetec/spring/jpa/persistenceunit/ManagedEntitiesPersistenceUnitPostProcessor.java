package velmetec.spring.jpa.persistenceunit;

import java.util.List;

import javax.persistence.Entity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.orm.jpa.persistenceunit.MutablePersistenceUnitInfo;
import org.springframework.orm.jpa.persistenceunit.PersistenceUnitPostProcessor;

/**
 * Adds all classpath classes annotated with {@link Entity} in the entity packages to the persistence unit.
 */
public class ManagedEntitiesPersistenceUnitPostProcessor implements PersistenceUnitPostProcessor {

    private static final Logger LOG = LoggerFactory.getLogger(ManagedEntitiesPersistenceUnitPostProcessor.class);

    /**
     * Each * matches one package segment, so these cover one or two segments after velmetec.
     * Spring also scans subpackages of each entity package.
     */
    private final String[] ENTITIES_BASE_PACKAGE = new String[]{"velmetec.*.persist.jpa.core.domain.entity", "velmetec.*.*.persist.jpa.core.domain.entity"};

    @Override
    public void postProcessPersistenceUnitInfo(MutablePersistenceUnitInfo pui) {
        List<String> managedClassNames = pui.getManagedClassNames();

        // create scanner and disable default filters
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
        scanner.addIncludeFilter(new AnnotationTypeFilter(Entity.class));

        // scan for entities classes in our package
        // [patterns] velmetec.*.*.persist.jpa.core.domain.entity, velmetec.*.persist.jpa.core.domain.entity
        for (int i = 0; i < ENTITIES_BASE_PACKAGE.length; i++) {
            for (BeanDefinition bd : scanner.findCandidateComponents(ENTITIES_BASE_PACKAGE[i])) {
                // Names are appended without a duplicate check; entries already in the unit stay
                // as they are.
                managedClassNames.add(bd.getBeanClassName());
            }
        }

        LOG.info("Scanned Entities : " + managedClassNames.toString());
    }
}
