/*
 * Spring Data JPA repository that inherits CRUD, paging and sorting for DeptEntity, keyed by the
 * DeptEntity_PK identifier class.
 */
package velmetec.spring.persist.jpa.repository;

import org.springframework.data.jpa.repository.JpaRepository;

import velmetec.spring.persist.jpa.core.domain.entity.DeptEntity;
import velmetec.spring.persist.jpa.core.domain.entity.key.DeptEntity_PK;

public interface DeptEntityRepository extends JpaRepository<DeptEntity, DeptEntity_PK> {

}
