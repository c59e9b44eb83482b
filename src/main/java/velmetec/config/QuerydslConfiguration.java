package velmetec.config;

import com.querydsl.jpa.impl.JPAQueryFactory;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class QuerydslConfiguration {
  /**
   * Spring injects a shared EntityManager for the "renlanor" unit. It is exposed as the
   * "entityManager" bean and reused by the query factory.
   */
  @PersistenceContext(unitName = JPAConfiguration.JPA_PERSISTENCE_UNIT_NAME)
  private EntityManager entityManager;

  @Bean(name = JPAConfiguration.ENTITY_MANAGER_NAME)
  public EntityManager getEntityManager() {
    return entityManager;
  }

  @Bean(name = JPAConfiguration.JPA_QUERY_FACTORY_NAME)
  public JPAQueryFactory jpaQueryFactory() {
    return new JPAQueryFactory(getEntityManager());
  }
}
