/*
 * Spring Data JPA repository that inherits CRUD, paging and sorting for OrgEntity, keyed by
 * OrgEntity_PK identifiers.
 */
package velmetec.spring.persist.jpa.repository;

import org.springframework.data.jpa.repository.JpaRepository;

import velmetec.spring.persist.jpa.core.domain.entity.OrgEntity;
import velmetec.spring.persist.jpa.core.domain.entity.key.OrgEntity_PK;

public interface OrgEntityRepository extends JpaRepository<OrgEntity, OrgEntity_PK> {

}
